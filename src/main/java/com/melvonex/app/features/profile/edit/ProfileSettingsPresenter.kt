/*
 * Presenter for the profile settings screen that holds its view weakly and handles sign-out.
 * logoutUser first clears the local session and the legacy login state synchronously. It then
 * starts the remote sign-out use case and a database wipe on io, and waits for neither.
 * mAppDatabase is field-injected, so it must be set before logoutUser runs.
 */
package com.melvonex.app.features.profile.edit

import com.melvonex.app.db.AppDatabase
import com.melvonex.app.features.auth.UserManager
import com.melvonex.app.features.profile.SignOutResponse
import com.google.firebase.messaging.FirebaseMessaging
import java.lang.ref.WeakReference
import javax.inject.Inject
import logging.Logger
import login.SignOutHandler
import qualifiers.LegacyLogin
import app.pages.PageStateListener
import presenter.Presenter
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import com.melvonex.app.features.auth.UserSession
import app.domain.actions.SignOutUseCase

class ProfileSettingsPresenter @Inject constructor(
    private val getUserSignOut: SignOutUseCase,
    @LegacyLogin private val legacyLoginManager: dagger.Lazy<SignOutHandler>
) : Presenter {
    private var settingsViewReference: WeakReference<ProfileSettingsView>? = null
    private var categoryListDisposable: Disposable? = null
    private var getChangePasswordDisposable: Disposable? = null
    private var getLoginDisposable: Disposable? = null
    private var getEditProfileDisposable: Disposable? = null

    @Inject
    lateinit var mAppDatabase: AppDatabase

    @Inject
    lateinit var firebaseMessaging: dagger.Lazy<FirebaseMessaging>


    override fun attachView(view: PageStateListener) {
        // The cast throws ClassCastException unless the view is a ProfileSettingsView. The weak
        // reference lets the view be collected even if detachView is never called.
        settingsViewReference = WeakReference(view as ProfileSettingsView)
    }

    /**
     * Disposes the four stored disposables. The subscriptions made in logoutUser are not stored,
     * so they keep running after detach.
     */
    override fun detachView() {
        settingsViewReference?.clear()
        categoryListDisposable?.dispose()
        getChangePasswordDisposable?.dispose()
        getLoginDisposable?.dispose()
        getEditProfileDisposable?.dispose()
    }

    override fun onStart() {}
    override fun onCreate() {
        super.onCreate()
    }

    override fun onDataLoad(isRefresh: Boolean) {
    }

    override fun onRefreshData() {
        super.onRefreshData()
    }

    override fun onPause() {}
    override fun onStop() {}

    fun logoutUser() {
        signOutUser()
        // The response is only logged. No scheduler is set here, so threading depends on the use
        // case.
        getUserSignOut.execute().subscribe(
            { response: SignOutResponse? ->
                Logger.log("user signed out")
            }) { throwable: Throwable -> Logger.error(throwable, "while signOut") }
        // The search history is cleared on io right after subscribing, without waiting for the
        // sign-out response (Room refuses queries on the main thread).
        Completable.fromAction { mAppDatabase.getSecondDao().clearAll() }
            .subscribeOn(Schedulers.io())
            .subscribe({}, { Logger.error(it, "while clearing the search history") })
    }

    /**
     * The legacy handler is created lazily on the first get.
     */
    fun signOutUser() {
        UserSession.clearSession()
        legacyLoginManager.get().signOut()
    }

}
