// Stand-in for androidx.core's ContentInfoCompat builder internals (API 31 ContentInfo.Builder calls).
package compat

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo
import content.ContentInfoHolder

interface ContentBuilder {
    fun setSource(value: Int)
    fun setLinkUri(uri: Uri?)
    fun setExtras(data: Bundle?)
    fun build(): ContentPayload
}

class ContentPayload(val holder: ContentInfoHolder)

object ContentInfoHelper {
    fun createBuilder(clip: ClipData, source: Int) = ContentInfo.Builder(clip, source)
    fun setSource(builder: ContentInfo.Builder, value: Int) { builder.setSource(value) }
    fun setLinkUri(builder: ContentInfo.Builder, uri: Uri?) { builder.setLinkUri(uri) }
    fun setExtras(builder: ContentInfo.Builder, data: Bundle?) { builder.setExtras(data) }
}
