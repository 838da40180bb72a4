// Stand-in for a byte-string library's charset constant.
package charset

import java.nio.charset.Charset

object CharsetConstants {
    @JvmField
    val charset: Charset = Charsets.UTF_8
}
