/*
 * A read-only integer value, which InputState implements.
 */
package app.input

interface Source {
    val value: Int
}
