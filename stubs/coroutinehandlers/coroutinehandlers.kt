// Stand-in for kotlinx-coroutines-android's internal handler dispatcher.
package coroutinehandlers

import android.os.Handler

class HandlerDispatcher(@JvmField val handler: Handler)
