/*
 * Holds one object whose role depends on the constructor that set kind and target, and every
 * method casts target to the type it needs. A call on an instance built for another role fails
 * with a ClassCastException. The roles are: building request headers in a HeaderStore, keeping a
 * capped event queue, checking a stack of scopes, running a butterfly transform over an array of
 * InnerMatrix, and applying window insets to an AppBarLayout or an AppCompatDelegateImpl. It also
 * reports profile-install results, posts status and fingerprint requests, and resolves Java
 * classes into descriptors. The companion object turns back events into maps and image mime types
 * into packed capability flags.
 */
package app.core

import callbacks.MessageCallback
import capabilities.CapabilityFlags
import channel.MethodChannelWrapper
import codecs.ChannelName
import codecs.DispatcherName
import collect.Checks
import collect.HeaderMap
import collect.ValueCollection
import collect.ValueList
import crypto.Authenticator
import descriptors.ClassDescriptor
import app.media.Listener
import fingerprint.FingerprintCompleted
import fingerprint.RedirectResult
import fingerprint.Threeds2Result
import finder.ClassFinder
import headers.HeaderStore
import http.HttpClient
import insets.Handler
import lattice.Params
import lattice.Transform
import logging.LogLevel
import logging.LoggerHolder
import lookup.LookupLocation
import media.Constants
import media.MediaInfo
import media.MimeTypes
import messaging.BinaryMessenger
import modules.ModuleClassDescriptor
import names.Name
import polynomial.InnerMatrix
import profile.Observer
import recorder.RecordedEvent
import reflection.JavaClassWrapper
import rtsp.HeaderNormalizer
import scribe.ScribeChannelHandler
import session.Consumer
import sources.SourceKind
import support.IntArrayUtils
import support.post
import transport.Transport
import app.checkout.util.CheckoutSupport
import widget.ViewGroupUtils
import widget.ViewGroupUtilsApi29

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.Log
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.window.BackEvent

import androidx.appcompat.R
import androidx.appcompat.app.AppCompatDelegateImpl
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.profileinstaller.ProfileInstallReceiver

import com.adyen.checkout.adyen3ds2.internal.data.model.SubmitFingerprintRequest
import com.adyen.checkout.adyen3ds2.internal.data.model.SubmitFingerprintResponse
import com.adyen.checkout.components.core.action.RedirectAction
import com.adyen.checkout.components.core.action.Threeds2Action
import com.adyen.checkout.components.core.internal.data.model.StatusRequest
import com.adyen.checkout.components.core.internal.data.model.StatusResponse
import com.google.android.material.appbar.AppBarLayout

import java.io.IOException
import java.lang.reflect.Method
import java.util.ArrayDeque
import java.util.HashMap
import java.util.LinkedList
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.withContext

import org.json.JSONObject

/**
 * Implements the inset Handler, the profile Observer and the session Consumer, and each interface
 * method relies on the matching role's target.
 */
class MultiRoleAdapter :
    Handler,
    Observer,
    Consumer {

    /**
     * Set by every constructor. onApplyWindowInsets uses it to pick the branch: 2 for an app bar
     * layout, anything else for the AppCompat delegate. toString prints matrices only for 4.
     */
    @JvmField
    var kind: Int = 0

    /**
     * Single payload that each method casts to its own type. It stays null for
     * constructor(messenger, 8) and for mode 16.
     */
    @JvmField
    var target: Any? = null

    /**
     * Creates params.size matrices, each built from the same params. Kind 4 lets toString print
     * them, and transformBlocks walks them in order.
     */
    constructor(params: Params) {
        kind = 4
        target = Array(params.size) { InnerMatrix(params) }
    }

    /**
     * Only constructor that accepts an outside object, so a layout, delegate, receiver, transport,
     * HTTP client, class finder or fingerprint service can reach target only through it.
     */
    constructor(value: Any?, mode: Int) {
        kind = mode
        target = value
    }

    /**
     * Registers a handler on a method channel over the messenger. Mode 8 wires the scribe channel
     * and leaves target null. Any other mode stores the back-gesture channel wrapper in target.
     */
    constructor(messenger: BinaryMessenger?, mode: Int) {
        kind = mode
        when (mode) {
            8 -> {
                // The handler is given this adapter, so calls on the scribe channel can reach back
                // into it.
                val adapter = ScribeChannelHandler(this, 5)
                MethodChannelWrapper(messenger, "flutter/scribe", ChannelName.SCRIBE, null, 12).setHandler(adapter)
            }
            else -> {
                val adapter = MessageCallback(13)
                val wrapper = MethodChannelWrapper(messenger, "flutter/backgesture", DispatcherName.BACK_GESTURE, null, 12)
                target = wrapper
                wrapper.setHandler(adapter)
            }
        }
    }

    /**
     * Keeps the context as target under kind 21.
     */
    constructor(context: Context) {
        kind = 21
        target = context
    }

    /**
     * The mode picks a fresh container. The LinkedList serves recordEvent, and the ArrayDeque
     * serves currentScope, expectScope and assertStackEmpty. Every unlisted mode, including 1,
     * gets a HeaderStore for addHeader, and mode 16 leaves target null.
     */
    constructor(mode: Int) {
        kind = mode
        when (mode) {
            5 -> target = CheckoutSupport(24)
            9 -> target = AtomicInteger(0)
            14 -> target = LinkedList<Any>()
            // 16 is only the initial capacity; the deque grows as entries are pushed.
            15 -> target = ArrayDeque<Any>(16)
            16 -> {}
            20 -> target = SparseArray<Any>()
            else -> target = HeaderStore(18)
        }
    }

    /**
     * Goes through this(1), which falls into the else branch and creates the HeaderStore that
     * addHeader needs. Headers are then added in the order User-Agent, CSeq, Session; cSeq 3 is
     * stored as "3", and a null session omits that header.
     */
    constructor(cSeq: Int, userAgent: String, session: String?) : this(1) {
        addHeader("User-Agent", userAgent)
        addHeader("CSeq", cSeq.toString())
        if (session != null) {
            addHeader("Session", session)
        }
    }

    /**
     * Listener additions are ignored, as are stop events in onStop.
     */
    override fun onListenerAdded(event: Listener?) {
    }

    override fun logCompressedProfile() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Maps the result code to its name, logs it and stores the code on the ProfileInstallReceiver
     * held in target.
     */
    override fun reportInstallResult(code: Int, cause: Any?) {
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }

        // Codes 6, 7 and 8 are logged as errors with cause as the throwable, so cause must be null
        // or a Throwable. Every other code goes to debug, and an unlisted one such as 9 logs an
        // empty message.
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", message, cause as Throwable?)
        } else {
            Log.d("ProfileInstaller", message)
        }

        (target as ProfileInstallReceiver).resultCode = code
    }

    /**
     * A null target gives null; a target of any other type throws.
     */
    override fun getTransport(): Transport? {
        return target as Transport?
    }

    /**
     * Trims both the key and the value, then normalizes the key, so " cseq " and "CSeq" reach the
     * normalizer as the same trimmed text. Values are appended to that key's list, so a repeated
     * key keeps every value in insertion order.
     */
    fun addHeader(key: String, value: String) {
        val store = target as HeaderStore
        val normalizedKey = HeaderNormalizer.normalize(key.trim())
        val headerValue = value.trim()
        Checks.requireEntry(normalizedKey, headerValue)

        // The map is created lazily when the first header arrives.
        var headersMap = store.headers as HeaderMap?
        if (headersMap == null) {
            headersMap = HeaderMap.create()
            store.headers = headersMap
        }

        // The first value for a key creates its list with starting capacity 4 and puts it into the
        // store's map.
        var headerList = headersMap.get(normalizedKey) as ValueCollection?
        if (headerList == null) {
            // Starting capacity of 4
            Checks.requireNonNegative(4, "expectedSize")
            headerList = ValueList(4)
            var currentHeaders = store.headers as HeaderMap?
            if (currentHeaders == null) {
                currentHeaders = HeaderMap.create()
                store.headers = currentHeaders
            }
            currentHeaders.put(normalizedKey, headerList)
        }

        // Duplicate values are not filtered and are stored again.
        headerList.add(headerValue)
    }

    /**
     * Each line is split at its first colon plus at most one following whitespace character. For
     * example, "Range: npt=0:30" gives key "Range" and value "npt=0:30". Lines without a colon are
     * skipped, and a non-String element fails the cast.
     */
    fun addHeaders(headers: List<*>) {
        for (i in headers.indices) {
            val line = headers[i] as String
            val headerLines = line.split(":\\s?".toRegex(), limit = 2).toTypedArray()
            if (headerLines.size == 2) {
                addHeader(headerLines[0], headerLines[1])
            }
        }
    }

    /**
     * Posts the request to the status path with the token as the only query parameter, using the
     * HTTP client in target. The reply is decoded with the StatusResponse serializer.
     */
    suspend fun checkStatus(token: String, request: StatusRequest): StatusResponse {
        val httpClient = target as HttpClient
        val queryParameters = mapOf("token" to token)
        return httpClient.post(
            "services/PaymentInitiation/v1/status",
            request,
            StatusRequest.SERIALIZER,
            StatusResponse.SERIALIZER,
            queryParameters
        )
    }

    /**
     * Reports no authenticator, the shared identifier from Constants and version 1. isSupported
     * answers false for every uuid.
     */
    override fun getAuthenticator(): Authenticator? {
        return null
    }

    override fun getIdentifier(): UUID {
        return Constants.IDENTIFIER
    }

    override fun getVersion(): Int {
        return 1
    }

    /**
     * Target must be the LinkedList from mode 14. Once a new event pushes the size past 5000, the
     * oldest is dropped, so after each call at most 5000 events remain.
     */
    fun recordEvent(event: RecordedEvent) {
        val queue = target as LinkedList<Any?>
        queue.add(event)
        if (queue.size > 5000) {
            queue.removeFirst()
        }
    }

    // Butterfly transform of every inner matrix, replacing its values with the transformed copy
    fun transformBlocks() {
        // Target must be the array from the Params constructor, and each matrix is transformed
        // independently.
        for (i in 0 until (target as Array<InnerMatrix>).size) {
            val innerMatrix = (target as Array<InnerMatrix>)[i]

            val values = innerMatrix.values as IntArray

            // Half-width starts at 128 and halves after each pass, giving 8 passes (128, 64, … 1)
            // over 256 coefficients, so values must hold at least 256 ints.
            var bitSize = 256 / 2
            // Because of the pre-increment, the first factor read has index 1. The passes use 1 +
            // 2 + … + 128 = 255 factors, which are consumed in order from index 1 through 255.
            var twiddleOffset = 0

            // Works on a copy, so the matrix keeps its old values until the finished copy replaces
            // them.
            val copy = IntArrayUtils.copyOf(values, values.size)

            while (bitSize > 0) {
                var j = 0
                while (j < 256) {
                    // One factor per block: every block of 2*bitSize coefficients shares a single
                    // twiddle.
                    val twiddle = Transform.factors[++twiddleOffset].toLong()
                    for (k in j until j + bitSize) {
                        // The upper slot is written first from the old copy[k], then copy[k] gains
                        // v. Reversing the two writes would subtract from an already updated
                        // value.
                        val v = Transform.reduce(twiddle * copy[(k + bitSize)])
                        copy[(k + bitSize)] = copy[k] - v
                        copy[k] += v
                    }

                    // Moves to the next block: a pass at bitSize 128 has one block, and a pass at
                    // bitSize 1 has 128.
                    j += bitSize shl 1
                }
                bitSize = bitSize ushr 1
            }

            innerMatrix.values = copy
        }
    }

    override fun onStop(event: Listener) {
    }

    override fun isSupported(uuid: String?): Boolean {
        return false
    }

    /**
     * Kind 2 treats target as an AppBarLayout; every other kind treats it as an
     * AppCompatDelegateImpl.
     */
    override fun onApplyWindowInsets(v: View, originalInsets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            2 -> {
                val layout = target as AppBarLayout
                // Insets are kept only when the layout fits system windows; otherwise null is
                // stored.
                val applied = ViewCompat.getFitsSystemWindows(layout)
                val insets = if (applied) originalInsets else null
                // Work happens only when the stored insets change. Drawing is enabled only with a
                // status bar foreground and a positive top inset, then a layout pass is requested.
                // The insets are returned unconsumed either way.
                if (layout.lastInsets != insets) {
                    layout.lastInsets = insets
                    layout.setWillNotDraw(!(layout.statusBarForeground != null && layout.getTopInset() > 0))
                    layout.requestLayout()
                }
                return originalInsets
            }

            else -> {
                // The original top inset is kept so that a change made by the status guard logic
                // can be detected at the end.
                val heightBeforeInsets = originalInsets.systemWindowInsetTop
                val delegate = target as AppCompatDelegateImpl

                var heightAfterInsets = originalInsets.systemWindowInsetTop
                var showStatusGuard = false
                // Without an action mode view, no margins change, any existing guard is hidden,
                // and the insets pass through untouched.
                if (delegate.mActionModeView != null) {
                    val params = delegate.mActionModeView.layoutParams
                    var layoutChanged = false

                    if (params is ViewGroup.MarginLayoutParams) {
                        if (delegate.mActionModeView.isShown) {
                            // Both scratch rects are created together on first use and reused on
                            // later calls.
                            if (delegate.mTempRect1 == null) {
                                delegate.mTempRect1 = Rect()
                                delegate.mTempRect2 = Rect()
                            }
                            val localRect: Rect = delegate.mTempRect1
                            val contentRect: Rect = delegate.mTempRect2
                            // localRect starts as the system window insets.
                            // computeFitSystemWindows on the sub decor may rewrite it, and the
                            // action mode margins are read from it afterward.
                            localRect.set(
                                originalInsets.systemWindowInsetLeft,
                                originalInsets.systemWindowInsetTop,
                                originalInsets.systemWindowInsetRight,
                                originalInsets.systemWindowInsetBottom
                            )

                            val subDecor = delegate.mSubDecor
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                ViewGroupUtilsApi29.computeFitSystemWindows(subDecor, localRect, contentRect)
                            } else {
                                // Older platforms: look up View.computeFitSystemWindows once via reflection
                                if (!ViewGroupUtils.initialized) {
                                    // Set before the lookup, so a missing method is searched for
                                    // only once and later calls just find it null.
                                    ViewGroupUtils.initialized = true
                                    try {
                                        val found = View::class.java.getDeclaredMethod(
                                            "computeFitSystemWindows",
                                            Rect::class.java,
                                            Rect::class.java
                                        )
                                        ViewGroupUtils.computeFitSystemWindowsMethod = found
                                        if (!found.isAccessible) {
                                            ViewGroupUtils.computeFitSystemWindowsMethod.isAccessible = true
                                        }
                                    } catch (e: NoSuchMethodException) {
                                        Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.")
                                    }
                                }
                                // With no method, or a failed invoke that is only logged,
                                // localRect keeps the raw insets.
                                val method: Method? = ViewGroupUtils.computeFitSystemWindowsMethod
                                if (method != null) {
                                    try {
                                        method.invoke(subDecor, localRect, contentRect)
                                    } catch (e: Exception) {
                                        Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e)
                                    }
                                }
                            }

                            // The margins come from the adjusted rect. For example, a top inset of
                            // 63 left unchanged gives topMargin 63.
                            val newTopMargin = delegate.mTempRect1.top
                            val newLeftMargin = delegate.mTempRect1.left
                            val newRightMargin = delegate.mTempRect1.right

                            // Guard side margins use the sub decor's root insets, or 0 when none
                            // are available yet.
                            val baseRootInsets = ViewCompat.getRootWindowInsets(delegate.mSubDecor)
                            val baseLeftInset = if (baseRootInsets == null) 0 else baseRootInsets.systemWindowInsetLeft
                            val baseRightInset = if (baseRootInsets == null) 0 else baseRootInsets.systemWindowInsetRight

                            // Margins are written only on change. layoutChanged makes the params
                            // get reassigned once, at the end.
                            if (params.topMargin != newTopMargin || params.leftMargin != newLeftMargin || params.rightMargin != newRightMargin) {
                                layoutChanged = true
                                params.topMargin = newTopMargin
                                params.leftMargin = newLeftMargin
                                params.rightMargin = newRightMargin
                            }

                            // The guard is only created once a positive top margin exists. It
                            // starts GONE and spans the full width at that margin's height,
                            // pinned top-left.
                            if (newTopMargin > 0 && delegate.mStatusGuard == null) {
                                delegate.mStatusGuard = View(delegate.mContext)
                                delegate.mStatusGuard.visibility = View.GONE

                                val spacerParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, params.topMargin, Gravity.TOP or Gravity.LEFT)
                                spacerParams.leftMargin = baseLeftInset
                                spacerParams.rightMargin = baseRightInset
                                delegate.mSubDecor.addView(delegate.mStatusGuard, -1, spacerParams)
                            } else if (delegate.mStatusGuard != null) {
                                val spacerParams = delegate.mStatusGuard.layoutParams as ViewGroup.MarginLayoutParams

                                if (spacerParams.height != params.topMargin || spacerParams.leftMargin != baseLeftInset || spacerParams.rightMargin != baseRightInset) {
                                    spacerParams.height = params.topMargin
                                    spacerParams.leftMargin = baseLeftInset
                                    spacerParams.rightMargin = baseRightInset
                                    delegate.mStatusGuard.layoutParams = spacerParams
                                }
                            }

                            // The color is picked only while the guard is not yet visible: the
                            // light variant when the light status bar flag is set, otherwise the
                            // default.
                            val isSpacerReady = (delegate.mStatusGuard != null)
                            if (isSpacerReady && delegate.mStatusGuard.visibility != View.VISIBLE) {
                                val isLightTheme = (ViewCompat.getWindowSystemUiVisibility(delegate.mStatusGuard) and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0
                                delegate.mStatusGuard.setBackgroundColor(
                                    if (isLightTheme) delegate.mContext.getColor(R.color.abc_decor_view_status_guard_light)
                                    else delegate.mContext.getColor(R.color.abc_decor_view_status_guard)
                                )
                            }

                            // Unless the action mode overlays the content, the guard takes over
                            // the top inset, so the top passed on drops to 0 (for example, from 63
                            // to 0).
                            if (!delegate.mOverlayActionMode && isSpacerReady) {
                                heightAfterInsets = 0
                            }
                            showStatusGuard = isSpacerReady
                        } else if (params.topMargin != 0) {
                            layoutChanged = true
                            params.topMargin = 0
                        }

                        if (layoutChanged) {
                            delegate.mActionModeView.layoutParams = params
                        }
                    }
                }

                // The guard is shown only when this call found it ready; every other path sets it
                // to GONE.
                if (delegate.mStatusGuard != null) {
                    delegate.mStatusGuard.visibility = if (showStatusGuard) View.VISIBLE else View.GONE
                }

                // New insets are built only when the top changed, keeping left, right and bottom.
                // The result is passed to the view's default inset handling.
                val resolvedInsets = if (heightBeforeInsets != heightAfterInsets) {
                    originalInsets.replaceSystemWindowInsets(
                        originalInsets.systemWindowInsetLeft,
                        heightAfterInsets,
                        originalInsets.systemWindowInsetRight,
                        originalInsets.systemWindowInsetBottom
                    )
                } else {
                    originalInsets
                }

                return ViewCompat.onApplyWindowInsets(v, resolvedInsets)
            }
        }
    }

    /**
     * Nested classes recurse through their declaring class and look up their simple name in the
     * outer descriptor's member scope. Top-level classes go through the ClassFinder in target by
     * package name. Any step that finds nothing yields null, and so does a null SourceKind.SOURCE.
     */
    fun resolveClass(javaClass: JavaClassWrapper): ClassDescriptor? {
        val jClass = javaClass.jClass
        val id = javaClass.classId()

        if (SourceKind.SOURCE == null) {
            return null
        }

        // Recursion ends at a top-level class, which has no declaring class.
        val outerClass = if (jClass.declaringClass != null) JavaClassWrapper(jClass.declaringClass) else null
        if (outerClass != null) {
            val outerDescriptor = resolveClass(outerClass)
            val memberScope = if (outerDescriptor == null) null else outerDescriptor.unsubstitutedMemberScope
            val classifier = if (memberScope == null) null else memberScope.getContributedClassifier(
                Name.identifier(jClass.simpleName),
                LookupLocation.FROM_JAVA_LOADER
            )
            // A classifier that is not a ClassDescriptor gives null.
            return classifier as? ClassDescriptor
        }

        val finder = target as ClassFinder
        val fqName = id.packageFqName()
        // The finder result is wrapped in a one-element list and its first element taken, so a
        // null result gives null.
        val lookupFragment = listOf(finder.findClass(fqName)).firstOrNull() as ModuleClassDescriptor?

        if (lookupFragment != null) {
            return lookupFragment.components.packageFragmentProvider.getClassDescriptor(
                Name.identifier(jClass.simpleName),
                javaClass
            )
        }
        return null
    }

    /**
     * Submits the fingerprint and maps the response to a completed result, a redirect or a new 3DS2 action.
     * Any failure other than cancellation is returned as a failed [Result].
     */
    suspend fun submitFingerprint(encodedFingerprint: String, clientKey: String, paymentData: String): Result<Any> {
        return try {
            logDebug { "Submitting fingerprint automatically" }
            val request = SubmitFingerprintRequest(encodedFingerprint, paymentData)
            val service = target as FingerprintService
            // The submit call runs on the service's own dispatcher, and the coroutine resumes here
            // with the response.
            val response: SubmitFingerprintResponse = withContext(service.dispatcher) {
                service.submit(clientKey, request)
            }

            // "completed" needs non-null details, which are parsed as JSON. "action" is accepted
            // only for redirect or 3DS2 actions. Anything else throws, and the catch below turns
            // that into a failed Result.
            if (response.type == "completed" && response.details != null) {
                logDebug { "submitFingerprint: challenge completed" }
                Result.success(FingerprintCompleted(JSONObject(response.details)))
            } else if (response.type == "action" && response.action is RedirectAction) {
                logDebug { "submitFingerprint: received new RedirectAction" }
                Result.success(RedirectResult(response.action as RedirectAction))
            } else if (response.type == "action" && response.action is Threeds2Action) {
                logDebug { "submitFingerprint: received new Threeds2Action" }
                Result.success(Threeds2Result(response.action as Threeds2Action))
            } else {
                logDebug { "submitFingerprint: unexpected response $response" }
                throw IllegalStateException("Failed to retrieve 3DS2 fingerprint result")
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    // Debug log tagged "CO." plus the outer class's simple name without a "Kt" suffix
    private inline fun logDebug(message: () -> String) {
        val level = LogLevel.DEBUG
        // The message lambda runs only when debug logging is enabled, so the text is never built
        // otherwise.
        if (LoggerHolder.logger.isLoggable(level)) {
            val fullName = javaClass.name
            val outerName = fullName.substringBefore('$')
            val simpleName = outerName.substringAfterLast('.', outerName)
            // "app.core.MultiRoleAdapter" gives "CO.MultiRoleAdapter". "app.core.FooKt$bar" is cut
            // at '$' and after the last dot, then loses "Kt", giving "CO.Foo".
            val tag = "CO." + if (simpleName.isNotEmpty()) simpleName.removeSuffix("Kt") else fullName
            LoggerHolder.logger.log(level, tag, message(), null)
        }
    }

    /**
     * Target must be the ArrayDeque from mode 15. Any remaining entry throws, and the message
     * reports the depth and the top scope.
     */
    @Throws(IOException::class)
    fun assertStackEmpty() {
        val stack: ArrayDeque<*> = target as ArrayDeque<*>
        if (!stack.isEmpty()) {
            throw IOException("data item not completed, stackSize: ${stack.size} scope: ${currentScope()}")
        }
    }

    // Fails only when the current scope differs from the expected one and is -1 or -2
    @Throws(IOException::class)
    fun expectScope(expected: Long) {
        val current: Long = currentScope()
        if (current != expected) {
            if (current == -1L || current == -2L) {
                throw IOException("expected non-string scope or scope $expected but found $current")
            }
        }
    }

    /**
     * Kind 4 prints each matrix inside brackets, putting a comma and a newline between entries, so
     * two matrices give "[Inner Matrix 0 …,", a newline, then "Inner Matrix 1 …]". Every other
     * kind uses the default text.
     */
    override fun toString(): String {
        when (kind) {
            4 -> {
                var items: String = "\n["
                for (i in 0 until (target as Array<InnerMatrix>).size) {
                    items += "Inner Matrix $i ${(target as Array<InnerMatrix>)[i]}"
                    if (i != (target as Array<InnerMatrix>).size - 1) {
                        items += ",\n"
                    }
                }
                items += "]"
                return items
            }

            else -> return super.toString()
        }
    }

    /**
     * peek reads the head without removing it. An empty stack reports 0, so expectScope(0) passes
     * on an empty stack.
     */
    fun currentScope(): Long {
        val stack = target as ArrayDeque<Long>
        return if (stack.isEmpty()) 0L else stack.peek() as Long
    }

    companion object {

        @JvmStatic
        fun backEventToMap(event: BackEvent): HashMap<String, Any?> {
            val map = HashMap<String, Any?>(3)

            val touchX = event.touchX
            val touchY = event.touchY

            val touchValid = !touchX.isNaN() && !touchY.isNaN()
            map["touchOffset"] = if (touchValid) listOf(touchX, touchY) else null
            map["progress"] = event.progress
            map["swipeEdge"] = event.swipeEdge

            return map
        }

        @JvmStatic
        fun supportsFormat(info: MediaInfo): Int {
            val mimeType = info.mimeType
            if (mimeType != null && MimeTypes.isImage(mimeType)) {
                when (mimeType) {
                    "image/avif" -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        return CapabilityFlags.pack(4, 0, 0, 0)
                    }
                    "image/heic", "image/heif" -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        return CapabilityFlags.pack(4, 0, 0, 0)
                    }
                    "image/jpeg", "image/webp", "image/bmp", "image/png" -> return CapabilityFlags.pack(4, 0, 0, 0)
                }
                return CapabilityFlags.pack(1, 0, 0, 0)
            }
            return CapabilityFlags.pack(0, 0, 0, 0)
        }
    }
}
