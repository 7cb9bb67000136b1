/*
 * Holds four fixed integer values named for dialog margins, in static fields that are not final
 * and so can be reassigned.
 */
package com.taldador.lib.core;

public final class DialogDimenIds {
    public static int weibosdk_dialog_top_margin = 2130968577;
    public static int weibosdk_dialog_right_margin = 2130968578;
    public static int weibosdk_dialog_left_margin = 2130968576;
    public static int weibosdk_dialog_bottom_margin = 2130968579;
}
