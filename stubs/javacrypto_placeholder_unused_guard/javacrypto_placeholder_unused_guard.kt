// Stand-in for a placeholder package that ModelJsonAdapter imports and never uses.
package javacrypto_placeholder_unused_guard

class Unused
