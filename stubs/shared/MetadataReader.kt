// Stand-in for emoji2's MetadataListReader.
package shared

import java.nio.ByteBuffer

object MetadataReader {
    fun read(buffer: ByteBuffer): Any? = null
}
