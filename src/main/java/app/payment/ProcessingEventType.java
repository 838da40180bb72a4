package app.payment;

import o9.b4;

/**
 * Raw numbers 0 to 3 follow declaration order. ProcessingEventTypeLookup.fromRaw maps them back
 * and gives null otherwise.
 */
public enum ProcessingEventType {
    FINISHED(0),
    ACTION(1),
    ERROR(2),
    UPDATE(3);

    private final int raw;

    ProcessingEventType(int raw) {
        this.raw = raw;
    }

    /**
     * @return the number corresponding with this entity.
     */
    public final int getRaw() {
        return raw;
    }

    /** The static "Companion". */
    public static final ProcessingEventTypeLookup Companion = new ProcessingEventTypeLookup();

    private static final mc.a_2 entries = b4.a(values());
}
