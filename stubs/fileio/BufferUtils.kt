// Stand-in for androidx.core's TypefaceCompatUtil.mmap.
package fileio

import android.content.Context
import android.net.Uri
import java.nio.ByteBuffer

object BufferUtils {
    /**
     * Always null here; androidx maps the file the uri names.
     */
    fun mmap(context: Context, uri: Uri?): ByteBuffer? = null
}
