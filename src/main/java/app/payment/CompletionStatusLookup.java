/*
 * Scans CompletionStatus.values() for the entry whose raw equals raw; unknown codes give null.
 */
package app.payment;

public final class CompletionStatusLookup {

    public static CompletionStatus fromRaw(int raw) {
        for (CompletionStatus type : CompletionStatus.values()) {
            if (type.getRaw() == raw) return type;
        }
        return null;
    }
}
