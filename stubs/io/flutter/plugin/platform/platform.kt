// Stand-in for the Flutter engine's platform views: the engine asks a factory for a view by id.
package io.flutter.plugin.platform

import android.content.Context
import android.view.View
import io.flutter.plugin.common.MessageCodec

interface PlatformView {
    fun getView(): View?

    fun dispose()
}

/** [createArgsCodec] decodes the creation params that the engine hands to [create]. */
abstract class PlatformViewFactory(val createArgsCodec: MessageCodec<Any?>?) {
    abstract fun create(context: Context, viewId: Int, args: Any?): PlatformView
}
