/*
 * Nine component event kinds, from SUBMIT to BIN_VALUE, carrying raw codes 0 to 8 in declaration
 * order; ComponentEventTypeLookup serves as the companion for reverse lookup, and entries are
 * cached.
 */
package app.payment;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ComponentEventType {
    SUBMIT(0),
    ADDITIONAL_DETAILS(1),
    RESULT(2),
    DELETE_STORED_PAYMENT_METHOD(3),
    BALANCE_CHECK(4),
    REQUEST_ORDER(5),
    CANCEL_ORDER(6),
    BIN_LOOKUP(7),
    BIN_VALUE(8);

    private final int raw;

    ComponentEventType(int raw) {
        this.raw = raw;
    }

    /**
     * @return the number corresponding with this entity.
     */
    public final int getRaw() {
        return raw;
    }

    /** The static "Companion". */
    public static final ComponentEventTypeLookup Companion = new ComponentEventTypeLookup();

    private static final EnumEntries<ComponentEventType> entries = EnumEntriesKt.enumEntries(values());
}
