// Stand-in for Volley's HurlStack.UrlConnectionInputStream (obfuscated name).
package com.android.volley.toolbox

import java.io.FilterInputStream
import java.net.HttpURLConnection

class e_2(val connection: HttpURLConnection, val kind: Int) : FilterInputStream(connection.inputStream)
