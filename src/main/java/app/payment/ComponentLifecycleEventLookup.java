/*
 * Scans ComponentLifecycleEvent.values() for the entry whose raw equals raw; unknown codes give
 * null.
 */
package app.payment;

public final class ComponentLifecycleEventLookup {

    public static ComponentLifecycleEvent fromRaw(int raw) {
        for (ComponentLifecycleEvent type : ComponentLifecycleEvent.values()) {
            if (type.getRaw() == raw) return type;
        }
        return null;
    }
}
