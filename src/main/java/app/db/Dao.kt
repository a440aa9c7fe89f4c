/*
 * Marks an empty interface as a Room data access object that declares no queries.
 */
package app.db

@androidx.room.Dao
interface Dao {

}
