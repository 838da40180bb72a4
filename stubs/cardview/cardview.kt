// Stand-in for AndroidX CardView: the card, its shadowed background and the shadow's padding.
package cardview

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.widget.FrameLayout
import card.CardFrame

/** A rounded card; [frame] is what it hands to its shadow code. */
open class CompatCardView(context: Context) : FrameLayout(context) {
    private var useCompatPadding = false
    private var preventCornerOverlap = true

    fun getUseCompatPadding(): Boolean = useCompatPadding
    fun setUseCompatPadding(value: Boolean) { useCompatPadding = value }
    fun getPreventCornerOverlap(): Boolean = preventCornerOverlap
    fun setPreventCornerOverlap(value: Boolean) { preventCornerOverlap = value }

    val frame: CardFrame = object : CardFrame {
        override val background: Drawable? get() = this@CompatCardView.background
        override val cardView = this@CompatCardView
        override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) =
            this@CompatCardView.setPadding(left, top, right, bottom)
    }
}

/** A rounded rectangle in [color], with corners of [radius], inside a shadow of [maxElevation]. */
class CardDrawable(color: Int, var maxElevation: Float, var radius: Float) : Drawable() {
    var compatPadding = false
    var preventOverlap = true
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
    private val card = RectF()

    /** Places the card inside [bounds] (the drawable's own bounds when null), leaving room for the shadow. */
    fun updateRect(bounds: Rect?) {
        card.set(bounds ?: getBounds())
        card.inset(maxElevation, maxElevation * 1.5f)
    }

    override fun onBoundsChange(bounds: Rect) = updateRect(bounds)
    override fun draw(canvas: Canvas) = canvas.drawRoundRect(card, radius, radius, paint)
    override fun setAlpha(alpha: Int) { paint.alpha = alpha }
    override fun setColorFilter(colorFilter: ColorFilter?) { paint.colorFilter = colorFilter }
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}

/** The padding a card's shadow needs on each side; a rounded corner adds its cut when overlap is prevented. */
object CardShadowHelper {
    private fun cornerCut(radius: Float) = (1 - Math.cos(Math.PI / 4)).toFloat() * radius

    @JvmStatic
    fun calculateHorizontalPadding(maxElevation: Float, radius: Float, addCorner: Boolean): Float =
        maxElevation + if (addCorner) cornerCut(radius) else 0f

    @JvmStatic
    fun calculateVerticalPadding(maxElevation: Float, radius: Float, addCorner: Boolean): Float =
        maxElevation * 1.5f + if (addCorner) cornerCut(radius) else 0f
}
