package app.payment;

import o9.b4;

/**
 * Raw numbers 0 to 2 follow declaration order. CompletionStatusLookup.fromRaw maps them back.
 */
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

    private static final mc.a_2 entries = b4.a(values());
}
