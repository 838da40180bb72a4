/*
 * Scans FundingType.values() for the entry whose raw equals raw; unknown codes give null.
 */
package app.payment;

public final class FundingTypeLookup {

    public static FundingType fromRaw(int raw) {
        for (FundingType type : FundingType.values()) {
            if (type.getRaw() == raw) return type;
        }
        return null;
    }
}
