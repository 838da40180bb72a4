/*
 * Scans ValidityStatus.values() for the entry whose raw equals raw; unknown codes give null.
 */
package app.payment;

public final class ValidityStatusLookup {

    public static ValidityStatus fromRaw(int raw) {
        for (ValidityStatus type : ValidityStatus.values()) {
            if (type.getRaw() == raw) return type;
        }
        return null;
    }
}
