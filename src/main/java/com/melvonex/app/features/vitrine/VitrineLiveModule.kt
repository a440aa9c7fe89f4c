/*
 * Hilt modules that tell Dagger which implementation to inject for each interface the vitrine
 * screen asks for. The singleton module binds the live view model, the live and bookmark
 * repositories and the bookmark toggle mapper in the application-wide component. Without a scope
 * annotation, each injection still gets a new instance unless the implementation class is itself
 * scoped. The activity module binds the live TV dialog controller and the click handler, which can
 * then depend on the activity.
 */
package com.melvonex.app.features.vitrine

import app.bookmark.BookmarkRepositoryImpl
import app.live.LiveViewModel
import app.live.LiveViewModelImpl
import app.livetv.LiveTvDialogController
import app.livetv.LiveTvDialogPresenter
import bookmark.BookmarkRepository
import bookmark.BookmarkToggle
import bookmark.mapper.BookmarkToggleMapper
import com.talbevio.network.features.bookmark.model.NetworkBookmarkToggle
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import handler.ClickActionHandler
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.components.SingletonComponent
import domain.repository.LiveRepository
import repository.LiveRepositoryImpl
import transform2.DataMapper

/** What the vitrine's live channels and bookmark toggles run on: the live and bookmark data. */
@Module
@InstallIn(SingletonComponent::class)
internal abstract class VitrineLiveModule {
    @Binds
    abstract fun bindLiveViewModel(impl: LiveViewModelImpl): LiveViewModel

    @Binds
    abstract fun bindLiveRepository(impl: LiveRepositoryImpl): LiveRepository

    @Binds
    abstract fun bindBookmarkRepository(impl: BookmarkRepositoryImpl): BookmarkRepository

    @Binds
    abstract fun bindBookmarkToggleMapper(impl: BookmarkToggleMapper): DataMapper<NetworkBookmarkToggle, BookmarkToggle>
}

/** The live TV dialog, built on the showing activity. */
@Module
@InstallIn(ActivityComponent::class)
internal abstract class VitrineDialogModule {
    /**
     * Bound in ActivityComponent, so these can be injected only where an activity component
     * exists, such as activities and their fragments and views.
     */
    @Binds
    abstract fun bindLiveTvDialogController(impl: LiveTvDialogPresenter): LiveTvDialogController

    @Binds
    abstract fun bindClickActionHandler(impl: VitrineClickHandler): ClickActionHandler
}
