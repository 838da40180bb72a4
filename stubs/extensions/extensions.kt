// Stand-in for the payment SDK's UI core view extensions and Kotlin reflection's module helpers (one renamed package).
package extensions

import android.content.Context
import android.widget.TextView

object ToggleStyler {
    /** Applies the text appearance of [styleRes] to the toggle. */
    fun style(view: TextView, styleRes: Int, localizedContext: Context, formatHyperLink: Boolean) {
        view.setTextAppearance(styleRes)
    }
}

object ModuleUtils {
    /** The type table's entry that [type] refers to. */
    @JvmStatic
    fun resolve(type: proto.TypeProto, typeTable: scribe.ScribeChannelHandler): Any? =
        (typeTable.first as List<*>).getOrNull(type.typeId)
}
