// Stand-in name for Play services' ResolvableApiException.
package resolution

typealias ResolvableStatusException = com.google.android.gms.common.api.ResolvableApiException
