/*
 * Holds two named int constants, 2131296256 and 2131296257, which are compile-time constants
 * inlined into any class that reads them.
 */
package com.garsator.MooMa3G;

public final class R$dimen {
    /**
     * Declared first but holds the larger value, 2131296257, one above standard_padding.
     */
    public static final int half_padding = 2131296257;
    public static final int standard_padding = 2131296256;
}
