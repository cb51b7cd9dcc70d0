package graph

typealias LabelFormatter = com.jjoe64.graphview.LabelFormatter
typealias Viewport = com.jjoe64.graphview.Viewport
typealias ChannelGraphHelper = app.dalnelix.ChannelGraphNavigation
