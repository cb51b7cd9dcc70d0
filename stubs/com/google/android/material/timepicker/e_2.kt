// Stand-in for Material's time picker text-input presenter (obfuscated name).
package com.google.android.material.timepicker

class e_2 {
    fun m() {}
}
