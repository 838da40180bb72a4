package app.payment;

/**
 * Empty, so BillingAddressMode has no fromRaw lookup, like PriceType.
 */
public final class BillingAddressModeCompanion {}
