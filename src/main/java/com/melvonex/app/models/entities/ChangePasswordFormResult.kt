/*
 * Wraps a single nullable RawFormResult under the profileeditpassform property.
 */
package com.melvonex.app.models.entities

data class ChangePasswordFormResult(
    val profileeditpassform: RawFormResult?,
)
