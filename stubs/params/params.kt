// Stand-in for the payment SDK's component parameter inputs (renamed package).
package params

/** Parameters that drop-in sets over a component's own. */
class OverrideParams

/** Parameters that a session gives a component. */
class SessionParams
