/*
 * Three price certainty levels with raw codes 0 to 2 in declaration order, read through getRaw;
 * the companion is an instance of PriceTypeCompanion, and entries are cached.
 */
package app.payment;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PriceType {

    NOT_CURRENTLY_KNOWN(0),
    ESTIMATED(1),
    FINAL_PRICE(2);

    private final int raw;

    PriceType(int raw) {
        this.raw = raw;
    }

    /**
     * @return the number corresponding with this entity.
     */
    public final int getRaw() {
        return raw;
    }

    /** The static "Companion". */
    public static final PriceTypeCompanion Companion = new PriceTypeCompanion();

    private static final EnumEntries<PriceType> entries = EnumEntriesKt.enumEntries(values());
}
