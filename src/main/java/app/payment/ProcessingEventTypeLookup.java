/*
 * Scans ProcessingEventType.values() for the entry whose raw equals raw; unknown codes give null.
 */
package app.payment;

public final class ProcessingEventTypeLookup {

    public static ProcessingEventType fromRaw(int raw) {
        for (ProcessingEventType type : ProcessingEventType.values()) {
            if (type.getRaw() == raw) return type;
        }
        return null;
    }
}
