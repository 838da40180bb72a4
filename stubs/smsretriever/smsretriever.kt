// Stand-in for Google Play services' SMS retriever: its client, service proxy and result callback.
package smsretriever

import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import com.google.android.gms.common.internal.a_2
import com.google.android.gms.tasks.TaskCompletionSource

/** The SMS retriever API (only passed in). */
class SmsRetrieverApi

/** The client of the SMS retriever service, connected to the binder that Play services hands in. */
class SmsRetrieverClientImpl(binder: IBinder) : a_2(binder) {
    override fun createServiceInterface(binder: IBinder): Any = SmsRetrieverService(binder)
}

/** The service interface: calls go to [remote]. */
class SmsRetrieverService(@JvmField val remote: IBinder)

object SmsParcels {
    @JvmField
    val marker: ClassLoader? = SmsParcels::class.java.classLoader
}

/** The binder the service answers on, with a status code: 0 completes the task, any other fails it. */
class SmsResultCallback(private val source: TaskCompletionSource<*>) : Binder() {
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        val status = data.readInt()
        if (status == 0) source.setResult(null) else source.setException(IllegalStateException("SMS retriever status $status"))
        return true
    }
}
