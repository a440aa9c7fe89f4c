package app.serialization

interface BaseUrlProvider {
    fun getTitle(): String

    /**
     * The key is nullable, so callers must handle a provider without one.
     */
    fun getKey(): String?

    fun isEnabled(): Boolean

    fun reset()
}
