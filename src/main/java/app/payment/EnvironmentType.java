package app.payment;

import o9.b4;

/**
 * Raw numbers 0 and 1 follow declaration order. EnvironmentTypeLookup.fromRaw maps them back.
 */
public enum EnvironmentType {
    SANDBOX(0),
    PRODUCTION(1);

    private final int raw;

    EnvironmentType(int raw) {
        this.raw = raw;
    }

    /**
     * @return the number corresponding with this entity.
     */
    public final int getRaw() {
        return raw;
    }

    /** The static "Companion". */
    public static final EnvironmentTypeLookup Companion = new EnvironmentTypeLookup();

    private static final mc.a_2 entries = b4.a(values());
}
