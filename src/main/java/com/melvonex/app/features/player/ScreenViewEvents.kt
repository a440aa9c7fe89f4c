/*
 * Plain enum of eight screen identifiers, with no extra data or behaviour.
 */
package com.melvonex.app.features.player

enum class ScreenViewEvents {
  VITRINE,
  TAG,
  WISH,
  WATCH,
  DOWNLOAD,
  DETAIL,
  PROFILE,
  SEARCH
}
