/*
 * Scans CardNumberStatus.values() for the entry whose raw equals raw; unknown codes give null.
 */
package app.payment;

public final class CardNumberStatusLookup {

    public static CardNumberStatus fromRaw(int raw) {
        for (CardNumberStatus type : CardNumberStatus.values()) {
            if (type.getRaw() == raw) return type;
        }
        return null;
    }
}
