/*
 * Turns the fc.m_2 handed to invoke into a reply list for continuation.e. Each branch reads its
 * field a and asks fc.m_2.a for a Throwable. On failure it sends an error list; on success it
 * sends a one-element list holding the cast value, or null when the value is an fc.l_2 or the
 * branch ignores it. Branches differ only in that cast and in whether BridgeError or
 * ComponentBridgeError supplies code and message.
 */
package app.payment;

import android.util.Log;

import app.bridge.BridgeError;
import app.bridge.ReplyPayload;
import app.bridge.ReplyValue;
import app.componentbridge.ComponentBridgeError;
import app.replies.ErrorReplies;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * One handler serves eight reply kinds, picked by caseIndex. Every branch sends exactly one value
 * through continuation.e and returns Unit.
 */
public final class CallbackResultHandler implements Function1<Object, Object> {

    /**
     * Values 0 to 7 pick a case; any other value, including negatives, falls to default.
     */
    public final int caseIndex;
    public final L.a_2 continuation;

    public CallbackResultHandler(L.a_2 continuation, int caseIndex) {
        this.caseIndex = caseIndex;
        this.continuation = continuation;
    }

    /**
     * obj must be an fc.m_2, and a success value must fit its branch's cast; otherwise a
     * ClassCastException is thrown and nothing is sent.
     */
    @Override
    public final Object invoke(Object obj) {
        int index = this.caseIndex;
        Object value = ((fc.m_2) obj).a;
        switch (index) {
            // Errors are shaped by ErrorReplies.wrapError; a success value is sent as a
            // ReplyResult.
            case 0: {
                Throwable error = fc.m_2.a(value);
                L.a_2 reply = this.continuation;
                if (error != null) {
                    reply.e(ErrorReplies.wrapError(error));
                } else {
                    ReplyResult result = (ReplyResult) (value instanceof fc.l_2 ? null : value);
                    reply.e(CollectionsKt.listOf(result));
                }
                return Unit.INSTANCE;
            }
            // A BridgeError gives code, message, null; any other throwable gives its simple class
            // name, toString, and a string with its cause and Log.getStackTraceString. On success
            // a list holding only null is sent, whatever the value.
            case 1: {
                Throwable error = fc.m_2.a(value);
                L.a_2 reply = this.continuation;
                if (error != null) {
                    // Example: an IllegalStateException with no cause yields its simple name, its
                    // toString, and a string starting "Cause: null, Stacktrace: ".
                    List errorList = error instanceof BridgeError ? CollectionsKt.listOf(new Object[]{((BridgeError) error).code, ((BridgeError) error).message, null}) : CollectionsKt.listOf(new String[]{error.getClass().getSimpleName(), error.toString(), "Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error)});
                    reply.e(errorList);
                } else {
                    reply.e(CollectionsKt.listOf((Object) null));
                }
                return Unit.INSTANCE;
            }
            // Same error shape as case 1; a success value is sent as a ReplyValue, or null for an
            // fc.l_2.
            case 2: {
                Throwable error = fc.m_2.a(value);
                L.a_2 reply = this.continuation;
                if (error != null) {
                    List errorList = error instanceof BridgeError ? CollectionsKt.listOf(new Object[]{((BridgeError) error).code, ((BridgeError) error).message, null}) : CollectionsKt.listOf(new String[]{error.getClass().getSimpleName(), error.toString(), "Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error)});
                    reply.e(errorList);
                } else {
                    ReplyValue result = (ReplyValue) (value instanceof fc.l_2 ? null : value);
                    reply.e(CollectionsKt.listOf(result));
                }
                return Unit.INSTANCE;
            }
            // Behaves like case 1: the success value is dropped.
            case 3: {
                Throwable error = fc.m_2.a(value);
                L.a_2 reply = this.continuation;
                if (error != null) {
                    List errorList = error instanceof BridgeError ? CollectionsKt.listOf(new Object[]{((BridgeError) error).code, ((BridgeError) error).message, null}) : CollectionsKt.listOf(new String[]{error.getClass().getSimpleName(), error.toString(), "Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error)});
                    reply.e(errorList);
                } else {
                    reply.e(CollectionsKt.listOf((Object) null));
                }
                return Unit.INSTANCE;
            }
            // Also behaves like case 1.
            case 4: {
                Throwable error = fc.m_2.a(value);
                L.a_2 reply = this.continuation;
                if (error != null) {
                    List errorList = error instanceof BridgeError ? CollectionsKt.listOf(new Object[]{((BridgeError) error).code, ((BridgeError) error).message, null}) : CollectionsKt.listOf(new String[]{error.getClass().getSimpleName(), error.toString(), "Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error)});
                    reply.e(errorList);
                } else {
                    reply.e(CollectionsKt.listOf((Object) null));
                }
                return Unit.INSTANCE;
            }
            // BridgeError errors as in case 1; a success value is sent as a ReplyPayload.
            case 5: {
                Throwable error = fc.m_2.a(value);
                L.a_2 reply = this.continuation;
                if (error != null) {
                    List errorList = error instanceof BridgeError ? CollectionsKt.listOf(new Object[]{((BridgeError) error).code, ((BridgeError) error).message, null}) : CollectionsKt.listOf(new String[]{error.getClass().getSimpleName(), error.toString(), "Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error)});
                    reply.e(errorList);
                } else {
                    ReplyPayload result = (ReplyPayload) (value instanceof fc.l_2 ? null : value);
                    reply.e(CollectionsKt.listOf(result));
                }
                return Unit.INSTANCE;
            }
            // Code and message now come from ComponentBridgeError; a success List is wrapped
            // again, so the reply is a list containing that list.
            case 6: {
                Throwable error = fc.m_2.a(value);
                L.a_2 reply = this.continuation;
                if (error != null) {
                    List errorList = error instanceof ComponentBridgeError ? CollectionsKt.listOf(new Object[]{((ComponentBridgeError) error).code, ((ComponentBridgeError) error).message, null}) : CollectionsKt.listOf(new String[]{error.getClass().getSimpleName(), error.toString(), "Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error)});
                    reply.e(errorList);
                } else {
                    List list = (List) (value instanceof fc.l_2 ? null : value);
                    reply.e(CollectionsKt.listOf(list));
                }
                return Unit.INSTANCE;
            }
            // Behaves exactly like case 6.
            case 7: {
                Throwable error = fc.m_2.a(value);
                L.a_2 reply = this.continuation;
                if (error != null) {
                    List errorList = error instanceof ComponentBridgeError ? CollectionsKt.listOf(new Object[]{((ComponentBridgeError) error).code, ((ComponentBridgeError) error).message, null}) : CollectionsKt.listOf(new String[]{error.getClass().getSimpleName(), error.toString(), "Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error)});
                    reply.e(errorList);
                } else {
                    List list = (List) (value instanceof fc.l_2 ? null : value);
                    reply.e(CollectionsKt.listOf(list));
                }
                return Unit.INSTANCE;
            }
            // Reached by any caseIndex outside 0 to 7; behaves like cases 6 and 7.
            default: {
                Throwable error = fc.m_2.a(value);
                L.a_2 reply = this.continuation;
                if (error != null) {
                    List errorList = error instanceof ComponentBridgeError ? CollectionsKt.listOf(new Object[]{((ComponentBridgeError) error).code, ((ComponentBridgeError) error).message, null}) : CollectionsKt.listOf(new String[]{error.getClass().getSimpleName(), error.toString(), "Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error)});
                    reply.e(errorList);
                } else {
                    List list = (List) (value instanceof fc.l_2 ? null : value);
                    reply.e(CollectionsKt.listOf(list));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
