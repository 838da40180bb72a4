/*
 * Exposes the shared ApiDefaultValues instance as the interface constant endpoints.
 */
package app.payment;

public interface ApiConstants {

    ApiDefaultValues endpoints = ApiDefaultValues.INSTANCE;
}
