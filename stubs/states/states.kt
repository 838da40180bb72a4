// Stand-in for the payment SDK's component state.
package states

interface ComponentState
