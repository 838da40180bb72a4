/*
 * Scans ValidationErrorType.values() for the entry whose raw equals raw; unknown codes give null.
 */
package app.payment;

public final class ValidationErrorTypeLookup {

    public static ValidationErrorType fromRaw(int raw) {
        for (ValidationErrorType type : ValidationErrorType.values()) {
            if (type.getRaw() == raw) return type;
        }
        return null;
    }
}
