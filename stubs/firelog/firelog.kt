// Stand-in for Firebase's event log transport: the transport factory and its settings.
package firelog

/** What the transport sends; both required properties (enableFirelog, firelogEventType) set. */
class TransportConfig

/** Sends events under [config]. */
class Transport(@JvmField val config: TransportConfig)

class TransportFactoryImpl(@JvmField val kind: Int) {
    fun create(config: TransportConfig): Any = Transport(config)
}
