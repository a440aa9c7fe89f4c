/*
 * Extends BaseContract without adding members, and carries the C_2 annotation.
 */
package app.compose2

import androidx.compose.foundation.C_2
import compose.BaseContract

@C_2
interface ComposeContract : BaseContract
