// Stand-in for the media library's SubRip subtitle parser (renamed package).
package subrip

class SubRipCaptionParser : caption.CaptionParser
