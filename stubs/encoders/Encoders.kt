// Stand-in names for Glide's Options and ResourceEncoder contract.
package encoders

import java.io.File

typealias EncodeOptions = com.bumptech.glide.load.Options

interface FileEncoder {
    fun encodeStrategy(options: EncodeOptions): Int
    fun encode(resource: Any, file: File, options: EncodeOptions): Boolean
}
