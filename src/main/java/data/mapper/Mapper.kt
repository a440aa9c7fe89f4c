/*
 * Marker interface with no members, linking a mapper's input and output types.
 */
package data.mapper

interface Mapper<I, O>
