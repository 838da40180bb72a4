// Stand-in for the media player library's buffer allocator.
package l

/** Hands out media buffers; the code only passes it on. */
class U0_2
