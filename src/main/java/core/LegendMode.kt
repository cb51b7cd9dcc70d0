/*
 * Legend display setting with a single value, HIDE.
 */
package core

enum class LegendMode { HIDE }
