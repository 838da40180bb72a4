package app.componentbridge;

/** An error a bridge call fails with: its code and message are replied to the host. */
public class ComponentBridgeError extends Throwable {

    public final String code;
    public final String message;

    public ComponentBridgeError(String code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }
}
