/*
 * Two card data modes with raw codes 0 and 1 in declaration order, read through getRaw, plus a
 * companion instance and a cached entries list.
 */
package app.payment;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CardDataMode {
    PAN_ONLY(0),
    CRYPTOGRAM3DS(1);

    private final int raw;

    CardDataMode(int raw) {
        this.raw = raw;
    }

    /**
     * @return the number corresponding with this entity.
     */
    public final int getRaw() {
        return raw;
    }

    /** The static "Companion". */
    public static final CardDataModeCompanion Companion = new CardDataModeCompanion();

    private static final EnumEntries<CardDataMode> entries = EnumEntriesKt.enumEntries(values());
}
