// Stand-in for the media library's MP4 WebVTT subtitle parser (renamed package).
package mp4vtt

class Mp4VttCaptionParser(val kind: Int) : caption.CaptionParser
