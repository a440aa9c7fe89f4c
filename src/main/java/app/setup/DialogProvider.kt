/*
 * Single-method contract for supplying a configured dialog builder, usable as a lambda.
 */
package app.setup

import app.dialog2.LegacyDialog

fun interface DialogProvider {
  fun createDialog(): LegacyDialog.Builder
}
