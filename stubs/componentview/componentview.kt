// Stand-in for the payment SDK's UI core: component and button view types.
package componentview

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import delegates.CheckoutDelegate

/** The state a pay button is bound to. */
interface ButtonState

interface ComponentView {
    fun attach(delegate: CheckoutDelegate, lifecycleOwner: LifecycleOwner, localizedContext: Context)

    fun getView(): View?

    fun dispose()
}
