// Stand-in for Glide's VideoDecoder.MediaInitializer contract.
package video

import android.media.MediaExtractor
import android.media.MediaMetadataRetriever

interface MediaSourceInitializer {
    fun initExtractor(extractor: MediaExtractor, source: Any)
    fun initRetriever(retriever: MediaMetadataRetriever, source: Any)
}
