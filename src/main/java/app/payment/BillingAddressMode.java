package app.payment;

import o9.b4;

/**
 * Raw numbers 0 to 2 follow declaration order. The companion is BillingAddressModeCompanion, not a
 * fromRaw lookup.
 */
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

    private static final mc.a_2 entries = b4.a(values());
}
