// Stand-in for AndroidX CardView's delegate: what the card's shadow code may touch of the card.
package card

import android.graphics.drawable.Drawable
import android.view.View

interface CardFrame {
    val background: Drawable?
    val cardView: View
    fun setPadding(left: Int, top: Int, right: Int, bottom: Int)
}
