// Stand-in for Firebase's user agent publisher (renamed package Xa).
package Xa

/** Publishes the user agent. */
interface b_2
