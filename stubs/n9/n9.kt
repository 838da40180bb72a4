// Stand-in for renamed helpers of several libraries (camera, futures, the sign-in plugin, the payment SDK's field errors,
// channels and sdk data), and the payment SDK's HTTP call: POST a serialized model, parse the answer.
package n9

import P4.h_2
import android.content.Context
import android.os.Looper
import android.util.Log
import com.google.android.material.textfield.TextInputLayout
import java.io.IOException
import java.util.concurrent.Executor
import kotlinx.coroutines.channels.Channel
import model.ModelSerializer
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/** Fails unless called on the main thread. */
object V0_2 {
    @JvmStatic
    fun a() = check(Looper.myLooper() == Looper.getMainLooper()) { "Not in application's main thread" }
}

/** Logs a warning. */
object p5_2 {
    @JvmStatic
    fun k(tag: String, message: String) {
        Log.w(tag, message)
    }
}

/** The executor that runs each task at once on the calling thread. */
object e1_2 {
    @JvmStatic
    fun a(): Executor = Executor { it.run() }
}

/** Completes a sign-in callback: [a] with an error, [b] with a value. */
object q7_2 {
    @JvmStatic
    fun a(callback: ((Result<Any?>) -> Unit)?, error: Throwable) = callback!!(Result.failure(error))

    @JvmStatic
    fun b(callback: ((Result<Any?>) -> Unit)?, value: Any?) = callback!!(Result.success(value))
}

object b3_2 {
    /** Shows the string [resId] of [context] as [layout]'s error ([expression] names it for null checks). */
    @JvmStatic
    fun v(context: Context, resId: Int, expression: String, layout: TextInputLayout) {
        layout.error = context.getString(resId)
    }
}

/** A buffered channel. */
object o5 {
    @JvmStatic
    fun <E> a() = Channel<E>(Channel.BUFFERED)
}

/** The sdk data of a repository: Kotlin's default-arguments form, [mask] marking the arguments left at null. */
object X0_2 {
    @JvmStatic
    fun a(repository: G4.b_2, threeDS2SdkVersion: String?, createdAt: Long?, mask: Int) = repository.a(threeDS2SdkVersion, createdAt)
}

object C6_2 {
    /**
     * Posts [request], as [requestSerializer] writes it, to [path] under the client's base URL with
     * [queryParameters], and reads the answer with [responseSerializer]. A status other than 2xx throws.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T, R> e(
        client: h_2,
        path: String,
        request: T,
        requestSerializer: ModelSerializer<T>,
        responseSerializer: ModelSerializer<R>,
        queryParameters: Map<String, String>,
    ): R {
        val url = client.baseUrl.toHttpUrl().newBuilder(path)!!
        queryParameters.forEach { (name, value) -> url.addQueryParameter(name, value) }
        val body = requestSerializer.toJson(request).toString().toRequestBody("application/json".toMediaType())
        client.client.newCall(Request.Builder().url(url.build()).post(body).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} from $path")
            return responseSerializer.fromJson(JSONObject(response.body!!.string())) as R
        }
    }
}
