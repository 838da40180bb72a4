// Stand-in for the media library's SSA subtitle parser (renamed package).
package ssa

class SsaCaptionParser(val initializationData: List<ByteArray>) : caption.CaptionParser
