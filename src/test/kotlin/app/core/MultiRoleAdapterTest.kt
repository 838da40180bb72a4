/*
 * Checks MultiRoleAdapter, a single class whose constructor arguments decide what it wraps
 * (exposed as target) and which of its methods apply. An integer argument picks the role, or the
 * argument is a value such as Params. Each test builds the adapter for one role: RTSP headers,
 * fingerprint and status calls against MockWebServer, window insets for AppBarLayout and
 * AppCompatDelegateImpl, profile-install results, a bounded event queue, a transform over inner
 * matrices, CBOR scope checks, back-event and image-format helpers, channel registration, and
 * class resolution. The mock server is shut down after every test.
 */
package app.core

import P4.h_2
import android.app.Activity
import android.graphics.Insets
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import android.window.BackEvent
import androidx.appcompat.app.AppCompatDelegateImpl
import androidx.core.view.WindowInsetsCompat
import androidx.profileinstaller.ProfileInstallReceiver
import callbacks.MessageCallback
import channel.MethodChannelWrapper
import com.adyen.checkout.components.core.internal.data.model.StatusRequest
import com.google.android.material.appbar.AppBarLayout
import finder.ClassFinder
import fingerprint.FingerprintCompleted
import fingerprint.RedirectResult
import fingerprint.Threeds2Result
import headers.HeaderStore
import java.io.IOException
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.runTest
import lattice.Params
import lattice.Transform
import media.MediaInfo
import messaging.BinaryMessenger
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import polynomial.InnerMatrix
import recorder.RecordedEvent
import reflection.JavaClassWrapper
import scribe.ScribeChannelHandler

@RunWith(RobolectricTestRunner::class)
class MultiRoleAdapterTest {
    /**
     * JUnit makes a new test instance per test, so each test gets its own server and its own
     * response queue.
     */
    private val server = MockWebServer()

    @After
    fun stopServer() = server.shutdown()

    /**
     * Passes the server's /checkout/ URL, which is why the recorded request paths below start with
     * /checkout/.
     */
    private fun client() = h_2(server.url("/checkout/").toString())

    /**
     * Left, right and bottom stay fixed at 3, 4 and 5. Only the top inset varies between calls.
     */
    private fun insets(top: Int) =
        WindowInsetsCompat(WindowInsets.Builder().setSystemWindowInsets(Insets.of(3, top, 4, 5)).build())

    @Test
    fun rtspHeadersKeepEveryValueInOrder() {
        // The adapter starts with CSeq 7, the user agent and session s1. Added lines are trimmed
        // and matched to the canonical name, so " cseq " joins CSeq as a second value. A line
        // without a colon is skipped. Splitting at the first colon keeps "npt=0:10" whole. A null
        // session adds no Session header.
        val adapter = MultiRoleAdapter(7, "agent", "s1")
        adapter.addHeaders(listOf(" cseq :  8 ", "no colon", "Range: npt=0:10"))
        assertEquals("{User-Agent=[agent], CSeq=[7, 8], Session=[s1], Range=[npt=0:10]}", (adapter.target as HeaderStore).headers.toString())
        assertEquals("{User-Agent=[a], CSeq=[1]}", (MultiRoleAdapter(1, "a", null).target as HeaderStore).headers.toString())
    }

    @Test
    fun submitFingerprintMapsEachAnswerAndRethrowsCancellation() = runTest {
        // Fingerprint role: the service wraps the client built above.
        val adapter = MultiRoleAdapter(FingerprintService(ServiceContext(client(), 0)), 0)
        listOf(
            """{"type":"completed","details":{"threeDSResult":"ok"}}""",
            """{"type":"action","action":{"type":"redirect","url":"https://x"}}""",
            """{"type":"action","action":{"type":"threeDS2","token":"t"}}""",
            """{"type":"completed"}""",
        ).forEach { server.enqueue(MockResponse().setBody(it)) }
        // The fifth queued answer is an HTTP 500.
        server.enqueue(MockResponse().setResponseCode(500))
        // The five calls consume the responses in order. Each outcome comes back as a Result
        // instead of being thrown.
        val results = List(5) { adapter.submitFingerprint("fp", "key1", "pd") }
        // Only the first request is checked: the token goes in the query string, and the body
        // carries fingerprintResult and paymentData.
        val sent = server.takeRequest()
        assertEquals("/checkout/v1/submitThreeDS2Fingerprint?token=key1 {\"fingerprintResult\":\"fp\",\"paymentData\":\"pd\"}", sent.path + " " + sent.body.readUtf8())
        assertEquals("ok", (results[0].getOrThrow() as FingerprintCompleted).details.getString("threeDSResult"))
        assertEquals("https://x", (results[1].getOrThrow() as RedirectResult).action.url)
        assertEquals("t", (results[2].getOrThrow() as Threeds2Result).action.token)
        // A "completed" answer without details fails with IllegalStateException. The 500 response
        // fails with IOException.
        assertTrue(results[3].exceptionOrNull() is IllegalStateException)
        assertTrue(results[4].exceptionOrNull() is IOException)

        // The 300 ms header delay keeps the call in flight long enough to be cancelled.
        server.enqueue(MockResponse().setBody("{}").setHeadersDelay(300, TimeUnit.MILLISECONDS))
        var outcome: Any? = null
        // Runs on Dispatchers.IO so a real blocking call is running when cancel arrives.
        // runCatching catches whatever submitFingerprint throws.
        val job = launch(Dispatchers.IO) { outcome = runCatching { adapter.submitFingerprint("fp", "key", "pd") } }
        // Takes the four unread earlier requests plus the new one, so the new call has surely
        // reached the server before the job is cancelled.
        repeat(5) { server.takeRequest() }
        job.cancel()
        job.join()
        // Unlike IOException, cancellation must be thrown out of submitFingerprint rather than
        // returned as a failed Result.
        assertTrue((outcome as Result<*>).exceptionOrNull() is CancellationException)
    }

    @Test
    fun checkStatusPostsRequestAndParsesResponse() = runTest {
        server.enqueue(MockResponse().setBody("""{"type":"complete","payload":"p","resultCode":"Authorised"}"""))
        // The status request is posted under services/PaymentInitiation/v1/status, with the token
        // as a query parameter.
        val response = MultiRoleAdapter(client(), 0).checkStatus("tok", StatusRequest("pd"))
        val sent = server.takeRequest()
        assertEquals("/checkout/services/PaymentInitiation/v1/status?token=tok {\"paymentData\":\"pd\"}", sent.path + " " + sent.body.readUtf8())
        assertEquals("Authorised", response.resultCode)
    }

    @Test
    fun appBarKeepsInsetsOnlyWhileFittingAndRedrawsOnChange() {
        var redraws = 0
        // Counts setWillNotDraw calls, which is how the test sees whether the layout changed its
        // drawing state.
        val layout = object : AppBarLayout(Robolectric.buildActivity(Activity::class.java).get()) {
            override fun setWillNotDraw(willNotDraw: Boolean) { redraws++; super.setWillNotDraw(willNotDraw) }
        }
        layout.statusBarForeground = ColorDrawable(0)
        layout.fitsSystemWindows = true
        val adapter = MultiRoleAdapter(layout, 2)
        val given = insets(24)
        // Resets the count after setup, so only calls made by onApplyWindowInsets are counted.
        redraws = 0
        // The given insets object is returned unchanged.
        assertSame(given, adapter.onApplyWindowInsets(layout, given))
        // A second, equal insets object leaves lastInsets as the first one and causes no further
        // setWillNotDraw call. Changes are therefore detected by equality, not identity.
        adapter.onApplyWindowInsets(layout, insets(24))
        assertEquals(listOf(given, false, 1), listOf(layout.lastInsets, layout.willNotDraw(), redraws))
        // Once the layout no longer fits system windows, lastInsets is cleared, willNotDraw
        // becomes true and one more call is counted.
        layout.fitsSystemWindows = false
        adapter.onApplyWindowInsets(layout, given)
        assertEquals(listOf(null, true, 2), listOf(layout.lastInsets, layout.willNotDraw(), redraws))
    }

    @Test
    fun statusGuardSitsAboveShownActionModeAndTakesTopInset() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val subDecor = object : FrameLayout(activity) {
            // Reports empty local insets and returns the given ones, so the full top inset reaches
            // the adapter.
            override fun computeSystemWindowInsets(given: WindowInsets, outLocalInsets: Rect): WindowInsets {
                outLocalInsets.setEmpty()
                return given
            }
        }
        val actionModeView = View(activity)
        // Action mode view, 40 px high and parent width.
        subDecor.addView(actionModeView, FrameLayout.LayoutParams(-1, 40))
        activity.setContentView(subDecor)
        val delegate = AppCompatDelegateImpl(activity, subDecor)
        delegate.mActionModeView = actionModeView
        val adapter = MultiRoleAdapter(delegate, 0)
        // With the action mode view shown and overlay off, the top inset is consumed (0 is
        // returned). The status guard becomes visible, 50 high and opaque black, and the action
        // mode view is pushed down by a 50 top margin.
        assertEquals(0, adapter.onApplyWindowInsets(subDecor, insets(50)).systemWindowInsetTop)
        val guard = delegate.mStatusGuard
        val margins = actionModeView.layoutParams as ViewGroup.MarginLayoutParams
        assertEquals(listOf(View.VISIBLE, 50, 0xFF000000.toInt(), 50), listOf(guard.visibility, guard.layoutParams.height, (guard.background as ColorDrawable).color, margins.topMargin))

        // In overlay mode the top inset passes through. The existing guard is reused and only
        // resized.
        delegate.mOverlayActionMode = true
        assertEquals(60, adapter.onApplyWindowInsets(subDecor, insets(60)).systemWindowInsetTop)
        assertSame(guard, delegate.mStatusGuard)
        assertEquals(60, guard.layoutParams.height)
        // Hiding the action mode view hides the guard and resets the margin to 0.
        actionModeView.visibility = View.GONE
        adapter.onApplyWindowInsets(subDecor, insets(60))
        assertEquals(listOf(View.GONE, 0), listOf(guard.visibility, margins.topMargin))
    }

    @Test
    fun profileResultsAndEventQueue() {
        val receiver = ProfileInstallReceiver()
        val adapter = MultiRoleAdapter(receiver, 0)
        val cause = IOException("disk")
        // Code 7 with a cause is logged at error level as RESULT_IO_EXCEPTION, with the throwable
        // attached. Code 1 is logged at debug level as RESULT_INSTALL_SUCCESS. The receiver's
        // result code ends as 1.
        adapter.reportInstallResult(7, cause)
        adapter.reportInstallResult(1, null)
        assertEquals(1, receiver.resultCode)
        val logs = ShadowLog.getLogsForTag("ProfileInstaller")
        assertEquals(listOf(Log.ERROR, "RESULT_IO_EXCEPTION", cause, Log.DEBUG, "RESULT_INSTALL_SUCCESS", null), logs.flatMap { listOf(it.type, it.msg, it.throwable) })

        // Role 14 queue: after 5001 events it holds only the newest 5000, dropping from the oldest
        // end.
        val queue = MultiRoleAdapter(14)
        val events = List(5001) { RecordedEvent("e$it") }
        events.forEach(queue::recordEvent)
        assertEquals(events.drop(1), queue.target)
    }

    @Test
    fun butterflyTransformEvaluatesAtOddRootsOfUnity() {
        // Params(2) yields two inner matrices. Matrix 0 is set to the polynomial x (coefficient 1
        // at index 1). Matrix 1 gets 256 coefficients; for example index 1 is (7919 + 3) % 1000 =
        // 922.
        val adapter = MultiRoleAdapter(Params(2))
        val matrices = adapter.target as Array<InnerMatrix>
        matrices[0].values[1] = 1
        val poly = IntArray(256) { (it * 7919 + 3) % 1000 }
        matrices[1].values = poly.copyOf()
        // toString lists each matrix as "Inner Matrix i [...]" on its own line, checked before the
        // transform changes the values.
        assertTrue(adapter.toString().matches(Regex("\n\\[Inner Matrix 0 \\[0, 1, 0.*0],\nInner Matrix 1 \\[3, 922.*]]")))
        adapter.transformBlocks()

        val q = Transform.Q.toLong()
        // Results may be negative or unreduced, so every value is reduced with floorMod into
        // 0..q-1 before comparing.
        fun mod(v: Int) = Math.floorMod(v.toLong(), q)
        val points = matrices[0].values.map(::mod)
        // Since matrix 0 held x, its transformed values are the evaluation points themselves. They
        // must be 256 distinct values, each of which gives q - 1, that is -1 mod q, when raised to
        // the 256th power.
        assertEquals(256, points.distinct().size)
        for (i in 0 until 256) {
            assertEquals(q - 1, (1..256).fold(1L) { acc, _ -> acc * points[i] % q })
            // Each transformed entry of matrix 1 must equal the polynomial evaluated at the same
            // point by Horner's rule mod q. So every block is evaluated at the same points in the
            // same order.
            assertEquals(poly.indices.reversed().fold(0L) { acc, j -> (acc * points[i] + poly[j]) % q }, mod(matrices[1].values[i]))
        }
    }

    @Test
    fun cborScopeChecks() {
        // Role 15 keeps a stack of Long scopes. An empty stack passes assertStackEmpty and accepts
        // an expectation of 0. A top of 5 accepts 3. A top of -1 accepts only -1.
        val adapter = MultiRoleAdapter(15)
        adapter.assertStackEmpty()
        adapter.expectScope(0)
        val stack = adapter.target as ArrayDeque<Long>
        stack.push(5L)
        adapter.expectScope(3)
        stack.push(-1L)
        adapter.expectScope(-1)
        assertThrows(IOException::class.java) { adapter.expectScope(3) }
        val error = assertThrows(IOException::class.java) { adapter.assertStackEmpty() }
        // The failure message reports the stack size and the top scope.
        assertEquals("data item not completed, stackSize: 2 scope: -1", error.message)
    }

    @Test
    fun backEventsAndImageFormats() {
        // The map holds the touch point as an [x, y] list, plus progress and the swipe edge.
        val map = MultiRoleAdapter.backEventToMap(BackEvent(1f, 2f, 0.5f, BackEvent.EDGE_RIGHT))
        assertEquals(mapOf("touchOffset" to listOf(1f, 2f), "progress" to 0.5f, "swipeEdge" to BackEvent.EDGE_RIGHT), map)
        // A NaN touch coordinate leaves touchOffset null.
        assertNull(MultiRoleAdapter.backEventToMap(BackEvent(Float.NaN, 2f, 0f, 0))["touchOffset"])

        val formats = listOf("image/png", "image/avif", "image/heic", "image/gif", "video/mp4", null)
        // png, avif and heic give 4, gif gives 1, and a video type or a null type gives 0.
        assertEquals(listOf(4, 4, 4, 1, 0, 0), formats.map { MultiRoleAdapter.supportsFormat(MediaInfo(it)) })
    }

    @Test
    fun channelsRegisterOnTheMessenger() {
        val registered = HashMap<String, MethodChannelWrapper?>()
        // Fake messenger that records the handler registered for each channel name. send does
        // nothing.
        val messenger = object : BinaryMessenger {
            override fun send(channel: String, message: ByteBuffer?, callback: ((ByteBuffer?) -> Unit)?) {}
            override fun setMessageHandler(channel: String, handler: MethodChannelWrapper?) { registered[channel] = handler }
        }
        // Role 8 registers on "flutter/scribe" and role 0 on "flutter/backgesture", both at
        // construction.
        val scribe = MultiRoleAdapter(messenger, 8)
        val backGesture = MultiRoleAdapter(messenger, 0)
        assertNull(scribe.target)
        // The scribe adapter keeps no target. Its registered handler wraps a ScribeChannelHandler
        // whose first is the adapter itself.
        assertSame(scribe, (registered["flutter/scribe"]!!.callHandler as ScribeChannelHandler).first)
        assertSame(backGesture.target, registered["flutter/backgesture"])
        assertTrue(registered["flutter/backgesture"]!!.callHandler is MessageCallback)
    }

    @Test
    fun resolveClassThroughDeclaringClassesAndFinder() {
        // Map.Entry is a nested interface. resolveClass must give back a wrapper around that same
        // class.
        val adapter = MultiRoleAdapter(ClassFinder(javaClass.classLoader!!), 0)
        assertSame(Map.Entry::class.java, adapter.resolveClass(JavaClassWrapper(Map.Entry::class.java))!!.jClass)
    }
}
