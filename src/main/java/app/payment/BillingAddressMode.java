/*
 * Three billing address modes, each carrying a fixed raw code from 0 to 2 in declaration order,
 * exposed through getRaw alongside a companion instance and a cached entries list.
 */
package app.payment;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BillingAddressMode {
    FULL(0),
    POSTAL_CODE(1),
    NONE(2);

    private final int raw;

    BillingAddressMode(int raw) {
        this.raw = raw;
    }

    /**
     * @return the number corresponding with this entity.
     */
    public final int getRaw() {
        return raw;
    }

    /** The static "Companion". */
    public static final BillingAddressModeCompanion Companion = new BillingAddressModeCompanion();

    private static final EnumEntries<BillingAddressMode> entries = EnumEntriesKt.enumEntries(values());
}
