/*
 * Empty class; PriceType.Companion is an instance of it, offering no fromRaw.
 */
package app.payment;

public final class PriceTypeCompanion {}
