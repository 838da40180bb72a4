// Stand-in for the payment SDK's Drop-in entry point (renamed package a5): a host, not rebuilt.
package a5

import android.content.Context
import android.os.Bundle

/** Drop-in: [c] starts it; this stand-in keeps what it was last started with. */
object f_2 {
    var context: Context? = null
    var launcher: Any? = null
    var options: Bundle? = null
    var params: f5.m_2? = null

    @JvmStatic
    fun c(context: Context, launcher: Any, options: Bundle, params: f5.m_2) {
        this.context = context
        this.launcher = launcher
        this.options = options
        this.params = params
    }
}
