// Stand-in for Dhaval2404 ColorPicker's ColorShape.
package com.github.dhaval2404.colorpicker.model;

public enum ColorShape {
    SQAURE
}
