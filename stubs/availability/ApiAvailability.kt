// Stand-in for Play services' GoogleApiAvailabilityLight instance holder.
package availability

class ApiAvailability {
    companion object {
        val instance = ApiAvailability()
    }
}
