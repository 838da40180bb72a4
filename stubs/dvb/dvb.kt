// Stand-in for the media library's DVB subtitle parser (renamed package).
package dvb

class DvbCaptionParser(val initializationData: List<ByteArray>) : caption.CaptionParser
