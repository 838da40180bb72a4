// Stand-in for a picker widget library (renamed package).
package picker

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

interface Picker

class PickerView(context: Context, attrs: AttributeSet?, val kind: Int, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr), Picker
