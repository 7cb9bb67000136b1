/*
 * Holds a single int constant, beep, set to 2131099648 and inlined into callers at compile time.
 */
package com.garsator.MooMa3G;

public final class R$raw {
    public static final int beep = 2131099648;
}
