/*
 * Scans ComponentEventType.values() for the entry whose raw equals raw; unknown codes give null.
 */
package app.payment;

public final class ComponentEventTypeLookup {

    public static ComponentEventType fromRaw(int raw) {
        for (ComponentEventType type : ComponentEventType.values()) {
            if (type.getRaw() == raw) return type;
        }
        return null;
    }
}
