// Stand-in name for Material's ShapePath (obfuscated).
package w4

typealias s_2 = com.google.android.material.shape.ShapePath
