// Stand-in for the media library's TTML subtitle parser (renamed package).
package ttml

class TtmlCaptionParser : caption.CaptionParser
