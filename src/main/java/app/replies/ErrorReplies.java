package app.replies;

import android.util.Log;

import app.bridge.BridgeError;

import java.util.Arrays;
import java.util.List;

public final class ErrorReplies {

    private ErrorReplies() {}

    /**
     * The three-element error reply: code, message and null for a BridgeError, else the simple
     * class name, toString and a cause-and-stack-trace string.
     */
    public static List<Object> wrapError(Throwable error) {
        if (error instanceof BridgeError) {
            return Arrays.asList(((BridgeError) error).code, ((BridgeError) error).message, null);
        }
        return Arrays.asList(error.getClass().getSimpleName(), error.toString(),
                "Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error));
    }
}
