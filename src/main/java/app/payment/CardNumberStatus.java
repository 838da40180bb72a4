/*
 * Six card number check outcomes, VALID or a specific invalid reason, with raw codes 0 to 5 in
 * declaration order; CardNumberStatusLookup serves as the companion, and entries are cached.
 */
package app.payment;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CardNumberStatus {
    VALID(0),
    INVALID_ILLEGAL_CHARACTERS(1),
    INVALID_LUHN_CHECK(2),
    INVALID_TOO_SHORT(3),
    INVALID_TOO_LONG(4),
    INVALID_OTHER_REASON(5);

    private final int raw;

    CardNumberStatus(int raw) {
        this.raw = raw;
    }

    /**
     * @return the number corresponding with this entity.
     */
    public final int getRaw() {
        return raw;
    }

    /** The static "Companion". */
    public static final CardNumberStatusLookup Companion = new CardNumberStatusLookup();

    private static final EnumEntries<CardNumberStatus> entries = EnumEntriesKt.enumEntries(values());
}
