/*
 * Seven validation error categories, ending with UNKNOWN, with raw codes 0 to 6 in declaration
 * order; ValidationErrorTypeLookup serves as the companion for reverse lookup, and entries are
 * cached.
 */
package app.payment;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ValidationErrorType {
    BILLING_ADDRESS(0),
    SHIPPING_ADDRESS(1),
    CONTACT(2),
    COUPON_CODE(3),
    SHIPPING_ADDRESS_UNSERVICEABLE(4),
    COUPON_CODE_EXPIRED(5),
    UNKNOWN(6);

    private final int raw;

    ValidationErrorType(int raw) {
        this.raw = raw;
    }

    /**
     * @return the number corresponding with this entity.
     */
    public final int getRaw() {
        return raw;
    }

    /** The static "Companion". */
    public static final ValidationErrorTypeLookup Companion = new ValidationErrorTypeLookup();

    private static final EnumEntries<ValidationErrorType> entries = EnumEntriesKt.enumEntries(values());
}
