/*
 * Three completion outcomes with raw codes 0 to 2 in declaration order, read through getRaw;
 * CompletionStatusLookup serves as the companion, and entries are cached.
 */
package app.payment;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CompletionStatus {
    CANCELLED_BY_USER(0),
    ERROR(1),
    FINISHED(2);

    private final int raw;

    CompletionStatus(int raw) {
        this.raw = raw;
    }

    /**
     * @return the number corresponding with this entity.
     */
    public final int getRaw() {
        return raw;
    }

    /** The static "Companion". */
    public static final CompletionStatusLookup Companion = new CompletionStatusLookup();

    private static final EnumEntries<CompletionStatus> entries = EnumEntriesKt.enumEntries(values());
}
