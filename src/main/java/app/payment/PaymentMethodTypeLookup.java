/*
 * Scans PaymentMethodType.values() for the entry whose raw equals raw; unknown codes give null.
 */
package app.payment;

public final class PaymentMethodTypeLookup {

    public static PaymentMethodType fromRaw(int raw) {
        for (PaymentMethodType type : PaymentMethodType.values()) {
            if (type.getRaw() == raw) return type;
        }
        return null;
    }
}
