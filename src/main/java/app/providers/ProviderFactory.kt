package app.providers

/** Builds a configured provider; [kind] says which (ConfigProvider case 3). */
class ProviderFactory(@JvmField val kind: Int)
