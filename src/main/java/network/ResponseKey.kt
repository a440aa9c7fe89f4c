package network

/**
 * Marks a legacy Retrofit call whose payload sits under the given key of the response body
 * (for example "data") rather than at its root.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ResponseKey(val value: String)
