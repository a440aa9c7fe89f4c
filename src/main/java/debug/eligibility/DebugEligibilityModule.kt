/*
 * A Hilt binding that makes DebugEligibilityChecker the DebugEligibility injected throughout the
 * application component.
 */
package debug.eligibility

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import debug.DebugEligibility

@Module
@InstallIn(SingletonComponent::class)
interface DebugEligibilityModule {
    @Binds
    fun bindDebugEligibility(checker: DebugEligibilityChecker): DebugEligibility
}
