// Stand-in for the colour-picker library's selection listener.
package com.example.colorpicker;

public interface OnColorSelectedListener {
    void colorSelected(int color);
}
