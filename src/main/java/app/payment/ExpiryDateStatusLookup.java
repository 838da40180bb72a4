/*
 * Scans ExpiryDateStatus.values() for the entry whose raw equals raw; unknown codes give null.
 */
package app.payment;

public final class ExpiryDateStatusLookup {

    public static ExpiryDateStatus fromRaw(int raw) {
        for (ExpiryDateStatus type : ExpiryDateStatus.values()) {
            if (type.getRaw() == raw) return type;
        }
        return null;
    }
}
