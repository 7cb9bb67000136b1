/*
 * Holds seventeen named int constants that together take every value from 2131230720 to 2131230736
 * exactly once, declared in name order rather than value order. Like all static final int fields
 * set to literals, they are inlined into callers at compile time, so renumbering one means
 * rebuilding every class that uses it.
 */
package com.garsator.MooMa3G;

public final class R$color {
    /**
     * The first two declared constants carry the two highest values, 2131230735 and 2131230736, so
     * declaration order is no guide to numeric order.
     */
    public static final int chaxunss = 2131230735;
    public static final int chaxunssed = 2131230736;
    public static final int contents_text = 2131230720;
    public static final int encode_view = 2131230721;
    public static final int listview_select = 2131230732;
    public static final int mapquan = 2131230733;
    public static final int mapquanLan = 2131230734;
    public static final int possible_result_points = 2131230722;
    public static final int result_minor_text = 2131230723;
    public static final int result_points = 2131230724;
    public static final int result_text = 2131230725;
    public static final int result_view = 2131230726;
    public static final int setting_xian = 2131230731;
    public static final int status_text = 2131230727;
    public static final int transparent = 2131230728;
    public static final int viewfinder_laser = 2131230729;
    public static final int viewfinder_mask = 2131230730;
}
