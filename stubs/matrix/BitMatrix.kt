// Stand-in name for zxing's BitMatrix.
package matrix

typealias BitMatrix = com.google.zxing.common.BitMatrix
