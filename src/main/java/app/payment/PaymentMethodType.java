/*
 * Three payment method kinds with raw codes 0 to 2 in declaration order, read through getRaw;
 * PaymentMethodTypeLookup serves as the companion for reverse lookup, and entries are cached.
 */
package app.payment;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PaymentMethodType {
    GOOGLE_PAY(0),
    APPLE_PAY(1),
    INSTANT(2);

    private final int raw;

    PaymentMethodType(int raw) {
        this.raw = raw;
    }

    /**
     * @return the number corresponding with this entity.
     */
    public final int getRaw() {
        return raw;
    }

    /** The static "Companion". */
    public static final PaymentMethodTypeLookup Companion = new PaymentMethodTypeLookup();

    private static final EnumEntries<PaymentMethodType> entries = EnumEntriesKt.enumEntries(values());
}
