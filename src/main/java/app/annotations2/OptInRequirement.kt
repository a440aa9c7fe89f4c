/*
 * Annotation for other annotation classes, kept in binary output, with a nested two-value Level
 * enum.
 */
package app.annotations2

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS)
annotation class OptInRequirement {
    enum class Level {
        WARNING,

        ERROR,
    }
}
