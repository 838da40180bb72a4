package app.playservices.actions

import android.content.Intent
import android.os.ResultReceiver

object ControllerIntents {
    /** Tells the hidden activity where to send its result and which request it serves. */
    @JvmStatic
    fun fillHiddenActivityIntent(resultReceiver: ResultReceiver, intent: Intent, type: String) {
        intent.putExtra("RESULT_RECEIVER", resultReceiver)
        intent.putExtra("TYPE", type)
    }
}
