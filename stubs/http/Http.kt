// Stand-in names for Volley's Request, Header and AuthFailureError as HurlStack uses them.
package http

typealias Request = com.android.volley.Request<*>
typealias Header = com.android.volley.Header
typealias AuthError = com.android.volley.AuthFailureError
