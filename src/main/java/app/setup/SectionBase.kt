/*
 * Base for list sections: a nullable id, a view type chosen through the given factory, and its
 * items.
 */
package app.setup

abstract class SectionBase(val sectionId: Int?) {
  abstract fun getViewType(itemViewFactory: ItemViewFactory): Int
  abstract fun getItems(): List<*>

  companion object
}
