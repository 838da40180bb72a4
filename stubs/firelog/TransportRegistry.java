// Stand-in for Firebase's event log transport: the shared factory (a Java field, so Kotlin reads it unchecked).
package firelog;

public final class TransportRegistry {
    public static TransportFactoryImpl factory;

    private TransportRegistry() {
    }
}
