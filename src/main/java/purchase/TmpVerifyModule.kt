package purchase

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.flow.MutableStateFlow

// TEMPORARY, local verification only: never committed.
@Module
@InstallIn(SingletonComponent::class)
object TmpVerifyModule {
    @Provides
    fun provide(): PurchaseRefreshRepository = object : PurchaseRefreshRepository {
        val s = MutableStateFlow(Any())
        override fun refresh(any: Any) { s.value = any }
        override fun observeState() = s
    }
}
