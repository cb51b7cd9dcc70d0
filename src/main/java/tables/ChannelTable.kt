/*
 * Plain holder for a single integer kind, with no behaviour.
 */
package tables

class ChannelTable(val kind: Int)
