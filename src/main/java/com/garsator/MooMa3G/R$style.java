/*
 * Holds eight named int constants that take each value from 2131492864 to 2131492871 once, in an
 * order unrelated to their names. As compile-time constants they are inlined wherever they are
 * used.
 */
package com.garsator.MooMa3G;

public final class R$style {
    public static final int CustomWindowTitleBackground = 2131492864;
    public static final int CustomizeTitlebar = 2131492868;
    public static final int EncodeactivityTitlebar = 2131492865;
    public static final int LoginActivityTitlebar = 2131492867;
    public static final int MyCheckBox = 2131492870;
    public static final int MyCheckBoxStar = 2131492871;
    public static final int WeiboShareActivityTitlebar = 2131492866;
    public static final int myDialogTheme = 2131492869;
}
