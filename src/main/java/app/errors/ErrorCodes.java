package app.errors;

import gc.L_2;

import java.util.Set;

public final class ErrorCodes {

    /**
     * Holds the single code "A005", built through L_2.a.
     */
    public static final Set codes = L_2.a("A005");
}
