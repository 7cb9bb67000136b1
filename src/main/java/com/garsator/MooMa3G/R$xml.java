/*
 * Holds one int constant, preferences, set to 2131034112 and inlined into callers at compile time.
 */
package com.garsator.MooMa3G;

public final class R$xml {
    public static final int preferences = 2131034112;
}
