/*
 * Exposes the shared SettingsHolder instance as the interface constant settings.
 */
package app.payment;

public interface PaymentConstants {

    SettingsHolder settings = SettingsHolder.INSTANCE;
}
