/*
 * Holds six named int constants, 2131558400 to 2131558405, rising by one in declaration order.
 * They are compile-time constants copied into any class that uses them.
 */
package com.garsator.MooMa3G;

public final class R$menu {
    public static final int capture = 2131558400;
    public static final int encode = 2131558401;
    public static final int history = 2131558402;
    public static final int login = 2131558403;
    public static final int menu_weibo_share = 2131558404;
    public static final int share_add_site = 2131558405;
}
