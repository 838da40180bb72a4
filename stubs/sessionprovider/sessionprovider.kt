// Stand-in for the payment SDK's provider of checkout sessions.
package sessionprovider

interface ComponentSessionProvider
