/*
 * isEligible returns isEnabled unchanged unless an implementation overrides it.
 */
package debug

/** Whether this user and build may see the debug tools. */
interface DebugEligibility {
    val isEnabled: Boolean

    fun isEligible(): Boolean = isEnabled
}
