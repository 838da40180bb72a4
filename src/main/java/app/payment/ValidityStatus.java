package app.payment;

import o9.b4;

/**
 * Raw numbers 0 and 1 follow declaration order. ValidityStatusLookup.fromRaw maps them back.
 */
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

    private static final mc.a_2 entries = b4.a(values());
}
