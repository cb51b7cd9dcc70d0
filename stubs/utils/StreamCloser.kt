// Stand-in for the quiet stream closer of emoji2's font loader.
package utils

import java.io.IOException
import java.io.InputStream

object StreamCloser {
    fun closeQuietly(stream: InputStream) {
        try {
            stream.close()
        } catch (e: IOException) {
        }
    }
}
