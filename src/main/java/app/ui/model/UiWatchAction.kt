/*
 * Text, optional icon and colors for a watch button.
 */
package app.ui.model

data class UiWatchAction(
   val text: String,
   val iconUrl: String? = null,
   val isForbidden: Boolean = false,
   val backgroundColor: String? = null,
   val textColor: String? = null
) {
   val label: String
      get() = text

   companion object {
      /**
       * Empty text, with colors set to empty strings rather than null.
       */
      val EMPTY = UiWatchAction(text ="", backgroundColor = "", textColor = "")
   }
}
