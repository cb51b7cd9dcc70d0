/*
 * Marker interface with no members.
 */
package listeners

interface WifiMapClick
