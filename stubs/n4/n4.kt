// Stand-in for the payment SDK's renamed card view.
package n4

import android.content.Context
import android.view.View
import common.FieldState

/** The card view: its binding (f, the card number layout), its delegate and its localized context. */
class p_2(@JvmField val a: CardViewBinding, @JvmField val cardDelegate: CardDelegate, @JvmField val localizedContext: Context)

class CardViewBinding(@JvmField val f: View)

fun interface CardDelegate { fun b(): CardOutputData }

/** c holds the card number's field state. */
class CardOutputData(@JvmField val c: FieldState<*>)
