/*
 * Groups a gallery of media items, each an image or a video with a title, large cover and link,
 * and provides placeholder content.
 */
package app.ui.model

import androidx.compose.runtime.Stable
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

data class ImageAndVideos(
   val medias: ImmutableList<Media>? = null
){
   @Stable
   sealed interface Media{
      val title: String
      val bigCover:String
      val link:String

      data class Image(
         override val title: String,
         override val bigCover: String,
         val smallCover: String,
         override val  link: String
      ) :Media
      data class Video(
         override val title: String,
         override val bigCover: String,
         val smallCover: String,
         override val  link: String
      ):Media
   }
   companion object {
      /**
       * Each access returns a new list of two videos whose fields are all empty.
       */
      val link: PersistentList<Media.Video>
         get() = persistentListOf(
            Media.Video("", "", "", ""), Media.Video("", "", "", "")
         )
      /**
       * Wraps that list, so `medias` holds those two videos.
       */
      val bigCover: ImageAndVideos
         get() {
            return ImageAndVideos(medias = link)
         }
   }
}
