// Stand-in for the payment SDK's HTTP client: the same client as P4.h_2.
package http

typealias HttpClient = P4.h_2
