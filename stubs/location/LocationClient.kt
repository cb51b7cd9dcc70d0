// Stand-in for Play services' fused location client as the cancel hook uses it.
package location

class LocationClient {
    fun removeListener(key: Any) {}
}
