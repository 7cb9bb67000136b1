/*
 * Receives the ARGB colour chosen in ColorPickerView when the press is released on its centre
 * disc.
 */
package com.garsator.MooMa3G.client.android.UI;

public interface OnColorPickedListener {
    void onColorPicked(int color);
}
