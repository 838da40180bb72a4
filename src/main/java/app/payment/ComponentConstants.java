/*
 * Exposes the shared ComponentDefaultValues instance as the interface constant defaults.
 */
package app.payment;

public interface ComponentConstants {

    ComponentDefaultValues defaults = ComponentDefaultValues.INSTANCE;
}
