/*
 * Plain holder that keeps a graph view together with a legend mode and a theme mode; it has no
 * behaviour.
 */
package control

import chart.GraphView
import core.LegendMode
import core.ThemeMode

class GraphController(val graphView: GraphView, val seriesMode: LegendMode, val themeMode: ThemeMode)
