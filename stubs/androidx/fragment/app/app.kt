// Stand-in for AndroidX Fragment: the activity that hosts components.
package androidx.fragment.app

import android.app.Activity

open class FragmentActivity : Activity()
