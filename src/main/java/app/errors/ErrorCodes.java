package app.errors;

import kotlin.collections.SetsKt;

import java.util.Set;

public final class ErrorCodes {

    /**
     * Holds the single code "A005", built through setOf.
     */
    public static final Set codes = SetsKt.setOf("A005");
}
