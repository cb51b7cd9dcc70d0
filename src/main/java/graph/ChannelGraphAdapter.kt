/*
 * Gives app.dalnelix.ChannelGraphList the name ChannelGraphAdapter; both names refer to the same
 * class.
 */
package graph

typealias ChannelGraphAdapter = app.dalnelix.ChannelGraphList
