package binding

/** Marks a network model class that is read from the config JSON and passed along as a Parcelable. */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class ModelClass
