package com.melvonex.android.analysis.models

import json.FieldName
import java.util.HashMap

data class UserProperties(
    @FieldName("user_property")
    val userProperties: HashMap<String, String>?
)
