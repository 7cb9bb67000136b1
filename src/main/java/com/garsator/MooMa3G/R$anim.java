/*
 * Holds six named int constants whose values run from 2130968576 to 2130968581, rising by one in
 * declaration order. They are static final ints set to literals, so javac copies each value into
 * every class that reads it, and a changed value reaches callers only after they are recompiled
 * too.
 */
package com.garsator.MooMa3G;

public final class R$anim {
    public static final int animgone = 2130968576;
    public static final int animvisible = 2130968577;
    public static final int rotate = 2130968578;
    public static final int tobottom = 2130968579;
    public static final int toright = 2130968580;
    public static final int totop = 2130968581;
}
