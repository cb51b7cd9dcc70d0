// Stands in for LifecycleOwner under its R8 name.
package androidx.lifecycle

typealias B_2 = LifecycleOwner
