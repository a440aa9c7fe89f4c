/*
 * Contract for types that expose a String id.
 */
package model

interface Identifiable {
    val id: String
}
