// Stands in for GraphView's internal data point (com.jjoe64:graphview), built with named arguments.
package core

class ChannelPoint(val x: Int, val outValue: Int)
