/*
 * Channel width enum with one entry, 40 MHz, carrying its width as an integer.
 */
package network

enum class ChannelWidth(val width: Int) { MHZ_40(40) }
