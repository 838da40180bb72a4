// Stand-in for the media library's Tx3g subtitle parser (renamed package).
package tx3g

class Tx3gCaptionParser(val initializationData: List<ByteArray>) : caption.CaptionParser
