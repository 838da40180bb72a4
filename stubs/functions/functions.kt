// Stand-in for Kotlin's function types under a renamed package: Transformation is a one-argument function.
package functions

typealias Transformation<P, R> = (P) -> R
