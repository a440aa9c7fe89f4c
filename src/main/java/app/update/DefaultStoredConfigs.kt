/*
 * Holds one Flow per stored setting, and every flow's element type is nullable. Only afcn belongs
 * to StoredConfigsSource, so code that holds the interface sees that one flow; the other flows are
 * reachable only through this concrete type.
 */
package app.update

import kotlinx.coroutines.flow.Flow

data class DefaultStoredConfigs(
    override val afcn: Flow<String?>,
    val loginUrl: Flow<String?>,
    val isCastEnabled: Flow<Boolean?>,
    val isExploreEnabled: Flow<Boolean?>,
    val isIntroShown: Flow<Boolean?>,
    val isWishListEnabled: Flow<Boolean?>,
    val isSearchEnabled: Flow<Boolean?>,
    val isDebugEnabled: Flow<Boolean?>,
    val isCategoryEnabled: Flow<Boolean?>,
    val minPaymentLogLevel: Flow<Int?>,
    val trackerAbTest: Flow<String?>,
    val networkType: Flow<String?>,
    val firebaseInstanceId: Flow<String?>,
    val isDarkThemeEnabled: Flow<Boolean?>,
    val minMovieToWatchBeforeRate: Flow<Int?>,
    val firebaseToken: Flow<String?>,
    val isMetrixEnabled: Flow<Boolean?>,
    val isBranchEnabled: Flow<Boolean?>,
    val isAdjustEnabled: Flow<Boolean?>,
    val remoteAppLanguage: Flow<String?>,
) : StoredConfigsSource
