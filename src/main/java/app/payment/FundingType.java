/*
 * Two funding types, DEBIT and CREDIT, with raw codes 0 and 1 read through getRaw;
 * FundingTypeLookup serves as the companion, and entries are cached.
 */
package app.payment;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FundingType {
    DEBIT(0),
    CREDIT(1);

    private final int raw;

    FundingType(int raw) {
        this.raw = raw;
    }

    /**
     * @return the number corresponding with this entity.
     */
    public final int getRaw() {
        return raw;
    }

    /** The static "Companion". */
    public static final FundingTypeLookup Companion = new FundingTypeLookup();

    private static final EnumEntries<FundingType> entries = EnumEntriesKt.enumEntries(values());
}
