// Stand-in for the media library's track formats.
package media

/** Only passed in. */
class TrackFormat

class MediaInfo(val mimeType: String?, val initializationData: List<ByteArray> = emptyList())
