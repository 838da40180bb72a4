/*
 * Two environments, SANDBOX and PRODUCTION, with raw codes 0 and 1 read through getRaw;
 * EnvironmentTypeLookup serves as the companion, and entries are cached.
 */
package app.payment;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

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

    private static final EnumEntries<EnvironmentType> entries = EnumEntriesKt.enumEntries(values());
}
