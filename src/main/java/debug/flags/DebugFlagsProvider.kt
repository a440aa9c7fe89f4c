/*
 * Implements DebugFlags by building one FeatureFlagState flow per debug flag when it is
 * constructed. It depends on the concrete DebugFeatureFlagsRepository, so these flows always read
 * the DataStore values, whatever FeatureFlagRepository is bound to.
 */
package debug.flags

import featureflags.FeatureFlag
import featureflags.FeatureFlagState
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class DebugFlagsProvider @Inject constructor(
    debugFlagsDefault: DebugFeatureFlagsRepository
) : DebugFlags {

    /**
     * Building the flow reads nothing; the store is read only when the flow is collected.
     */
    private val headerSliderFlow: Flow<FeatureFlagState> = debugFlagsDefault
        .observeFlag(FeatureFlag.HEADER_SLIDER)

    private val forceNewDetailFlow: Flow<FeatureFlagState> = debugFlagsDefault
        .observeFlag(FeatureFlag.FORCE_NEW_DETAIL)

    private val disableImageLoadingFlow: Flow<FeatureFlagState> = debugFlagsDefault
        .observeFlag(FeatureFlag.DISABLE_IMAGE_LOADING)
}
