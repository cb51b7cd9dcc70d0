/*
 * Gives app.dalnelix.ChannelGraphNavigation the name ChannelGraphHelper; both names refer to one
 * class.
 */
package graph

typealias ChannelGraphHelper = app.dalnelix.ChannelGraphNavigation
