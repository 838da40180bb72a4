// Stand-in for the media library's WebVTT subtitle parser (renamed package).
package webvtt

class WebVttCaptionParser(val kind: Int) : caption.CaptionParser
