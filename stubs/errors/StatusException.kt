// Stand-in name for Play services' ApiException.
package errors

typealias StatusException = com.google.android.gms.common.api.ApiException
