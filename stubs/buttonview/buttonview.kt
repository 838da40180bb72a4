// Stand-in for the payment SDK's UI core: the base of its pay button views.
package buttonview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import componentview.ButtonState

abstract class BaseButtonView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr) {

    abstract fun bind(delegate: ButtonState, owner: LifecycleOwner)

    abstract fun setText(text: String?)
}
