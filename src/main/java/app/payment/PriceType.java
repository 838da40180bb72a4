package app.payment;

import o9.b4;

/**
 * Raw numbers 0 to 2 follow declaration order. No fromRaw exists to map them back.
 */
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

    private static final mc.a_2 entries = b4.a(values());
}
