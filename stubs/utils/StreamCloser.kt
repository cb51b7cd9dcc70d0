// Stand-in for the quiet stream closer of emoji2's font loader (io.IoUtils.closeQuietly).
package utils

import io.IoUtils
import java.io.InputStream

object StreamCloser {
    fun closeQuietly(stream: InputStream) = IoUtils.closeQuietly(stream)
}
