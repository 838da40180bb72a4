// Stand-in for Firebase and camera library components: the app handle, a context holder and quirk settings.
package db

import android.content.Context
import quirks.QuirkSet

class AppHandle

class ContextComponent(@JvmField val context: Context)

class QuirkConfig(@JvmField val quirks: QuirkSet)
