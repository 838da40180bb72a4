// Stand-in for the image picker Flutter plugin (renamed package Vb).
package Vb

import java.io.File

/** Told of a picked file's path. */
interface r_2 {
    fun a(s: String?)
}

/** A pick's options: [a] the largest width, [b] the largest height, [c] the quality (0 to 100). */
class w_2(@JvmField val a: Double?, @JvmField val b: Double?, @JvmField val c: Int)

/** Writes a scaled copy of an image where the options ask for one. */
class ImageResizer {
    /** The copy's path, [path] itself when nothing is to change, or null when the image can't be read. */
    fun b(path: String?, maxWidth: Double?, maxHeight: Double?, quality: Int): String? =
        if (maxWidth == null && maxHeight == null && quality >= 100) path
        else runCatching { File(path!!).let { it.copyTo(File(it.parentFile, "scaled_" + it.name), true).path } }.getOrNull()
}

/** A pick: [Y] its last request (options in b), read under [Z]; [f] finishes it with a [path]. */
class s_2(@JvmField val c: ImageResizer) {
    @JvmField val Z = Any()
    @JvmField var Y: E7.M_2? = null
    @JvmField var path: String? = null

    fun f(path: String?) {
        this.path = path
    }
}
