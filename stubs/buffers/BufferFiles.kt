// Stand-in name for Glide's ByteBufferUtil.toFile.
package buffers

import com.bumptech.glide.util.ByteBufferUtil
import java.io.File
import java.nio.ByteBuffer

object BufferFiles {
    fun write(buffer: ByteBuffer, file: File) = ByteBufferUtil.toFile(buffer, file)
}
