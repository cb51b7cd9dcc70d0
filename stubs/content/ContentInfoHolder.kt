// Stand-in for androidx.core's ContentInfoCompat wrapper around a platform ContentInfo.
package content

import android.view.ContentInfo

class ContentInfoHolder(val info: ContentInfo)
