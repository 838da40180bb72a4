/*
 * Five expiry date check outcomes, VALID or a specific invalid reason, with raw codes 0 to 4 in
 * declaration order; ExpiryDateStatusLookup serves as the companion, and entries are cached.
 */
package app.payment;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ExpiryDateStatus {
    VALID(0),
    INVALID_TOO_FAR_IN_THE_FUTURE(1),
    INVALID_TOO_OLD(2),
    NON_PARSEABLE_DATE(3),
    INVALID_OTHER_REASON(4);

    private final int raw;

    ExpiryDateStatus(int raw) {
        this.raw = raw;
    }

    /**
     * @return the number corresponding with this entity.
     */
    public final int getRaw() {
        return raw;
    }

    /** The static "Companion". */
    public static final ExpiryDateStatusLookup Companion = new ExpiryDateStatusLookup();

    private static final EnumEntries<ExpiryDateStatus> entries = EnumEntriesKt.enumEntries(values());
}
