/*
 * Eight component lifecycle events with raw codes 0 to 7 in declaration order, read through
 * getRaw; ComponentLifecycleEventLookup serves as the companion for reverse lookup, and entries
 * are cached.
 */
package app.payment;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ComponentLifecycleEvent {
    ON_SUBMIT(0),
    ADDITIONAL_DETAILS(1),
    LOADING(2),
    RESULT(3),
    RESIZE(4),
    BIN_LOOKUP(5),
    BIN_VALUE(6),
    AVAILABILITY(7);

    private final int raw;

    ComponentLifecycleEvent(int raw) {
        this.raw = raw;
    }

    /**
     * @return the number corresponding with this entity.
     */
    public final int getRaw() {
        return raw;
    }

    /** The static "Companion". */
    public static final ComponentLifecycleEventLookup Companion = new ComponentLifecycleEventLookup();

    private static final EnumEntries<ComponentLifecycleEvent> entries = EnumEntriesKt.enumEntries(values());
}
