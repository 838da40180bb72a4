// Stand-in for the media player's RTSP header names: a name in any case becomes its standard spelling.
package rtsp

object HeaderNormalizer {
    private val STANDARD = listOf(
        "Accept", "Allow", "Authorization", "Bandwidth", "Blocksize", "Cache-Control", "Connection",
        "Content-Base", "Content-Encoding", "Content-Language", "Content-Length", "Content-Location",
        "Content-Type", "CSeq", "Date", "Expires", "Location", "Proxy-Authenticate", "Proxy-Require",
        "Public", "Range", "RTP-Info", "RTCP-Interval", "Scale", "Session", "Speed", "Supported",
        "Timestamp", "Transport", "User-Agent", "Via", "WWW-Authenticate",
    )

    @JvmStatic
    fun normalize(name: String): String = STANDARD.firstOrNull { it.equals(name, ignoreCase = true) } ?: name
}
