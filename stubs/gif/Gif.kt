// Stand-in for Glide's GifDrawable state and frame loader as the GIF encoder reads them.
package gif

import java.nio.ByteBuffer

class FrameLoader(val decoder: Decoder) {
    class Decoder(val data: ByteBuffer)
}

class GifImage(val state: State) {
    class State(val frameLoader: Any?)
}
