/*
 * login is null when a response carries no login/error status.
 */
package api

import com.melvonex.app.models.entities.ApiError

/**
 * A legacy API response that carries the server's login/error status next to its payload.
 */
interface ApiResponse {
    val login: ApiError?
}
