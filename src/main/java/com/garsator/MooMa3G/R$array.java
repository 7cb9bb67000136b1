/*
 * Holds six named int constants that take the values 2131165184 through 2131165189 once each,
 * though not in declaration order, so no code can step from one constant to the next by adding
 * one. As compile-time constants they are inlined into every class that reads them and can serve
 * as switch case labels.
 */
package com.garsator.MooMa3G;

public final class R$array {
    public static final int UMageList = 2131165188;
    public static final int UMgenderList = 2131165189;
    public static final int country_codes = 2131165184;
    public static final int preferences_front_light_options = 2131165186;
    /**
     * Numerically one below preferences_front_light_options even though it is declared after it:
     * 2131165185 versus 2131165186.
     */
    public static final int preferences_front_light_values = 2131165185;
    public static final int create_code = 2131165187;
}
