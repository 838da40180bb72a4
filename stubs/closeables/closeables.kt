// Stand-in for the media library's close helper (renamed package).
package closeables

import java.io.Closeable
import java.io.IOException

object Closeables {
    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (ignored: IOException) {
        }
    }
}
