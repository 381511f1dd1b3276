/*
 * The callback LineColorPicker calls after a tap, with the newly selected color value.
 */
package com.hd.flashlled.ShiftColorPicker;

public interface OnColorChangedListener {
    void onColorChanged(int c);
}
