/*
 * Holds one crew member's display strings and builds either one fixed sample or a random-length
 * list of generated members, so screens can be shown without real data.
 */
package app.ui.model

import kotlin.random.Random
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

data class CrewData(
   val name: String,
   val roleName: String,
   val postTitle: String,
   val avatar: String,
   val linkKey: String
) {
   /**
    * Joins three fields with colons, for example "name3:role3:post3" for the generated member at
    * index 3.
    */
   val summary: String
      get() = "$name:$roleName:$postTitle"

   companion object {
      fun createRandomCrew(): ImmutableList<CrewData> {
         val list = mutableListOf<CrewData>()
         // The upper bound is exclusive, so the list has 100 to 199 members, and each one's fields
         // carry its index.
         repeat(Random.nextInt(100, 200)) {
            list.add(
               CrewData(
                  "name${it}",
                  "role${it}",
                  "post${it}",
                  "avatar${it}",
                  "link${it}"
               )
            )
         }
         // Callers get an immutable list and cannot change it.
         return list.toList().toImmutableList()
      }

      /**
       * Builds a new instance on each access.
       */
      val sample
         get() = CrewData(
            "علی شادمان",
            "جاوید",
            "بازیگر",
            "https://static.cdn.media.example/img/rvw_cast_1317_384-b.jpg?width=220&quality=85&secret=SECRET_PLACEHOLDER",
            "linkKey"
         )
   }
}
