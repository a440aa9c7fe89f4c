/*
 * Holds a link key and link type, plus optional title, images and a NetworkRow more-type.
 */
package app.clickaction

import com.talbevio.network.features.vitrine.rows.NetworkRow

data class NetworkClickAction(
  val linkKey: String?,
  val linkType: LinkType2?,
  val title: String? = null,
  val coverUrl: String? = null,
  val logoUrl: String? = null,
  val moreType: NetworkRow.MoreType? = null,
)
