/*
 * Four processing event kinds, FINISHED, ACTION, ERROR and UPDATE, with raw codes 0 to 3;
 * ProcessingEventTypeLookup serves as the companion, and entries are cached.
 */
package app.payment;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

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

    private static final EnumEntries<ProcessingEventType> entries = EnumEntriesKt.enumEntries(values());
}
