// Stand-in name for Glide's ResourceEncoder contract.
package encoders

import com.bumptech.glide.load.Options
import java.io.File

interface FileEncoder {
    fun encodeStrategy(options: Options): Int
    fun encode(resource: Any, file: File, options: Options): Boolean
}
