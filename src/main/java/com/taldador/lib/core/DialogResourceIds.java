/*
 * Holds one fixed integer value named for a dialog background, in a static field that can be
 * reassigned.
 */
package com.taldador.lib.core;

public final class DialogResourceIds {
    public static int weibosdk_dialog_bg = 2130837504;
}
