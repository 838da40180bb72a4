// Stand-in for Kotlin reflection internals: the eraser of type parameters' bounds (only passed in).
package erasure

class UpperBoundEraser
