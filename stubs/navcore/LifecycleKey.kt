// Stands in for navigation's NavBackStackEntry under the name the decompiled callers use.
package navcore

typealias LifecycleKey = androidx.navigation.NavBackStackEntry
