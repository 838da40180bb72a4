/*
 * Scans EnvironmentType.values() for the entry whose raw equals raw; unknown codes give null.
 */
package app.payment;

public final class EnvironmentTypeLookup {

    public static EnvironmentType fromRaw(int raw) {
        for (EnvironmentType type : EnvironmentType.values()) {
            if (type.getRaw() == raw) return type;
        }
        return null;
    }
}
