// Stand-in for a byte-string library's immutable bytes, with the text they were made from.
package bytes

class ImmutableBytes(@JvmField val data: ByteArray) {
    @JvmField
    var text: String? = null
}
