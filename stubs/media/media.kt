// Stand-in for the media library's track formats, its constants and MIME type helpers.
package media

import java.util.UUID

/** Only passed in. */
class TrackFormat

class MediaInfo(val mimeType: String?, val initializationData: List<ByteArray> = emptyList())

object Constants {
    /** The nil UUID, of a session with no DRM scheme. */
    @JvmField val IDENTIFIER: UUID = UUID(0L, 0L)
}

object MimeTypes {
    @JvmStatic fun isImage(mimeType: String?) = mimeType?.substringBefore('/') == "image"
}
