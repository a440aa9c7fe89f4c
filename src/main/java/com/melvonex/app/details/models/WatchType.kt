/*
 * Lists the watch states a movie can have; Gson reads each one from either its lowercase or
 * uppercase name.
 */
package com.melvonex.app.details.models

import com.google.gson.annotations.SerializedName

enum class WatchType {
    /**
     * Gson writes the lowercase value when serializing; the alternate name only applies when
     * reading.
     */
    @SerializedName(value = "watch", alternate = ["WATCH"])
    WATCH,

    @SerializedName(value = "pay", alternate = ["PAY"])
    PAY,

    @SerializedName(value = "deny", alternate = ["DENY"])
    DENY,

    @SerializedName(value = "subscribe", alternate = ["SUBSCRIBE"])
    SUBSCRIBE,

    @SerializedName(value = "login", alternate = ["LOGIN"])
    LOGIN,

    @SerializedName(value = "forbidden", alternate = ["FORBIDDEN"])
    FORBIDDEN,

    @SerializedName(value = "nocharge", alternate = ["NOCHARGE"])
    NOCHARGE
}
