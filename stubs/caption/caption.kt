// Stand-in for the media library's subtitle parser interfaces (renamed package).
package caption

import media.MediaInfo

interface CaptionParser

interface CaptionParserFactory {
    fun isSubtitleMimeType(mediaInfo: MediaInfo): Boolean
    fun getSubtitleTrackType(mediaInfo: MediaInfo): Int
    fun createSubtitleDecoder(mediaInfo: MediaInfo): CaptionParser
}
