/*
 * Holds user_property as a string-to-string map; it is null when the JSON key is absent.
 */
package com.melvonex.android.analysis.models

import com.google.gson.annotations.SerializedName as FieldName
import java.util.HashMap

data class UserProperties(
    @FieldName("user_property")
    val userProperties: HashMap<String, String>?
)
