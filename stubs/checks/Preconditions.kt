// Stand-in name for Play services' Preconditions.
package checks

typealias Preconditions = com.google.android.gms.common.internal.Preconditions
