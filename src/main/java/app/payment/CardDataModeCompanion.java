package app.payment;

/**
 * Empty, so CardDataMode has no fromRaw lookup, like PriceType.
 */
public final class CardDataModeCompanion {}
