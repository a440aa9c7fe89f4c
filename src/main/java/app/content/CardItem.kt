/*
 * Sealed marker joining catalog items with playability, implemented only within this module.
 */
package app.content

import model.Playable

internal sealed interface CardItem : CatalogItem, Playable
