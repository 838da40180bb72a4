/*
 * Two validity states, VALID and INVALID, with raw codes 0 and 1 read through getRaw;
 * ValidityStatusLookup serves as the companion, and entries are cached.
 */
package app.payment;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ValidityStatus {
    VALID(0),
    INVALID(1);

    private final int raw;

    ValidityStatus(int raw) {
        this.raw = raw;
    }

    /**
     * @return the number corresponding with this entity.
     */
    public final int getRaw() {
        return raw;
    }

    /** The static "Companion". */
    public static final ValidityStatusLookup Companion = new ValidityStatusLookup();

    private static final EnumEntries<ValidityStatus> entries = EnumEntriesKt.enumEntries(values());
}
