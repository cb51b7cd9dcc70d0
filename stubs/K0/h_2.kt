// Stand-in name for androidx.savedstate's SavedStateRegistryOwner (obfuscated).
package K0

typealias h_2 = androidx.savedstate.SavedStateRegistryOwner
