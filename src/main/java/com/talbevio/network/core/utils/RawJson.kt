/*
 * Moshi qualifier annotation, kept at runtime so Moshi can see it on declarations.
 */
package com.talbevio.network.core.utils

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class RawJson
