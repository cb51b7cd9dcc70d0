// Stand-in name for Play services' ApiException.
package status

typealias StatusException = com.google.android.gms.common.api.ApiException
