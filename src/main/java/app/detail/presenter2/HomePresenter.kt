/*
 * Drives the home and search screen: on creation it applies the app config, refreshes the user's
 * avatar and subscribes to a push topic. The app config comes from the cached AppSettings response
 * or from a fresh fetch, and its result is spread into AppSettings, WebEngage user data, Firebase
 * user properties and topics, and possibly an update APK download through FileDownloader. The
 * shared download listener passes finished files back into a hash check that runs off the main
 * thread, after which the view is asked to open the file. Search, history and profile work run as
 * RxJava chains whose Disposables are kept in fields so detachView can dispose them. The view is
 * held only through a WeakReference, so every view call is silently skipped once it is cleared or
 * collected.
 */
package app.detail.presenter2

import android.content.Context
import app.analytics.AnalyticsFacade
import app.analytics2.AnalyticsEvent
import app.analytics2.ParamsBuilder
import app.core.state.ErrorMapper
import app.core.state.InvalidUpdateFileException
import debug.DebugEligibility
import app.serialization.BaseUrlProvider
import app.device.DeviceInfo
import app.device.FileHashValidator
import app.domain.actions.LiveDataUseCase
import app.domain.actions.PaymentDetailUseCase
import app.domain.actions.PlaybackPositionUseCase
import app.domain.actions.SessionStatusUseCase
import app.config2.AppUpdateUseCase
import app.download.SearchQueryItem
import app.init.WebEngageInitializer
import app.pages.PageStateListener
import presenter.Presenter
import app.tracking3.AnalyticsTracker
import app.ui.base.observeOnMain
import app.ui.base.subscribeOnIo
import com.melvonex.android.core.utils.exceptions.InvalidCredentialsException
import com.melvonex.app.app.App
import com.melvonex.app.config.AppSettings
import com.melvonex.app.db.AppDatabase
import com.melvonex.app.features.auth.UserManager
import com.melvonex.app.features.auth.UserSession
import com.melvonex.app.features.profile.ProfileItem
import com.melvonex.app.features.search.SearchItem
import com.melvonex.app.features.search.SearchResponse
import com.melvonex.app.features.tracking.entities.WebEngageConfig
import com.melvonex.app.models.entities.CheckUpdateResponse
import com.melvonex.app.models.entities.ListDataItem
import com.melvonex.app.models.entities.ProfileAccountResponse
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.webengage.sdk.android.WebEngage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import login.SignOutHandler
import qualifiers.LegacyLogin
import dagger.hilt.android.qualifiers.ApplicationContext
import retrofit2.HttpException
import views.ListView
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.disposables.Disposable
import java.io.File
import java.lang.ref.WeakReference
import java.net.URL
import java.net.UnknownHostException
import javax.inject.Inject
import javax.net.ssl.SSLHandshakeException
import timber.log.Timber
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.BaseDownloadTask

class HomePresenter @Inject constructor(

    private val mGetSearchResultUsecase: PaymentDetailUseCase,
    private val mGetLastThreeHistoryItemsUsecase: LiveDataUseCase,
    private val mGetAppUpdateUsecase: AppUpdateUseCase,
    private val mUpdateSearchHistoryRecordUseCase: PlaybackPositionUseCase,
    private val mGetProfileAccountResponse: dagger.Lazy<SessionStatusUseCase>,
    private val appEventsHandler: AnalyticsFacade,
    private val errorFormatter: ErrorMapper,
    @LegacyLogin private val legacyLoginManager: dagger.Lazy<SignOutHandler>,
    private val debugEligibility: dagger.Lazy<DebugEligibility>
    
) : Presenter {


    // region Fields =================================================================================

    private var loggedIn: Boolean = UserManager.isLoggedIn()
    private var searchResultDisposable: Disposable? = null
    private var searchDisposable: Disposable? = null
    private var historyDisposable: Disposable? = null
    private var pendingDisposable: Disposable? = null
    private var checkUpdateDisposable: Disposable? = null
    private var downloadApkDisposable: Disposable? = null
    private var downloadStatusDisposable: Disposable? = null
    private var profileDisposable: Disposable? = null
    /**
     * Snapshot of the base URL; onStart compares it with the current one to notice an endpoint
     * switch.
     */
    private var currentBaseUrl: String = BaseUrlProvider.getBaseUrl()
    /**
     * Latest update offer from the config, kept even when nothing is shown so onRefreshUpdate and
     * retryDownloadUpdate can act on it later.
     */
    private var pendingAppUpdate: ListDataItem.AppUpdate? = null
    private var hasProfileIcon: Boolean = false
    /**
     * Weak so the presenter never keeps a destroyed view alive; every use goes through get() and
     * tolerates null.
     */
    private var viewRef: WeakReference<ListView>? = null
    /**
     * Set true by the listener's started callback and cleared on warn, error, pause and after
     * completion handling; only the auto-install branch of handleCheckUpdateResult checks it, to
     * avoid starting a second silent download.
     */
    private var updateInProgress: Boolean = false


    /**
     * Field-injected after construction, so it must not be read from property initializers; it is
     * cast to App in createDownloadsDirectory and onWebEngageConfig, so the application context
     * has to be an App.
     */
    @Inject
    @ApplicationContext
    lateinit var appContext: Context

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var webEngageInitializer: WebEngageInitializer
    /**
     * Replaced each time a download starts, so detachView pauses only the most recently started
     * task.
     */
    private var cancelDownloadAction: (() -> Unit)? = null


    // endregion

    // region Presenter@Override =====================================================================


    override fun onCreate() {
        // Config is applied first; with the default cancelPrevious=false a cached config response
        // is reused without a network call.
        super.onCreate()
        checkUpdate()
        updateUserProfile()
        subscribeAllTopics()

    }

    override fun onDataLoad(dataLoaded: Boolean) {

    }

    override fun onPause() {

    }

    override fun onRefreshData() {
        super.onRefreshData()
    }

    override fun onStart() {
        // A login change since the last check refetches the profile and forces a fresh config
        // (cancelPrevious=true skips the cache); loggedIn is updated afterwards so this runs once
        // per change.
        if (loggedIn != UserManager.isLoggedIn()) {
            updateUserProfile()
            checkUpdate(true)
            WebEngage.get().user()
            loggedIn = UserManager.isLoggedIn()
        }

        // After an endpoint switch the list is shown again and the new URL becomes the baseline.
        if (currentBaseUrl != BaseUrlProvider.getBaseUrl()) {
            viewRef?.get()?.showListContent()
            currentBaseUrl = BaseUrlProvider.getBaseUrl()
        }
    }

    override fun onStop() {

    }

    private fun subscribeAllTopics() {
        subscribeToTopic("all")
    }

    /**
     * The outcome is only logged; a failed subscription is not retried.
     */
    private fun subscribeToTopic(topicName: String) {
        FirebaseMessaging.getInstance()
            .subscribeToTopic(topicName)
            .addOnCompleteListener { task -> logTopicSubscription(task) }
    }

    private fun logTopicSubscription(task: Task<Void>) {
        if (task.isSuccessful) {
            Timber.tag("Firebase").i("subscribeToTopic is Successful")
            return
        }

        Timber.tag("Firebase").i("subscribeToTopic is NotSuccessful")
    }

    /**
     * Stores the medium image, or "" when absent, into UserManager.profileImage, then chooses
     * between avatar and the error state. hasProfileIcon is reset and set true only when type,
     * tooltip and color are all non-empty. The tooltip is shown only when its type differs from
     * lastSeenTooltipType, which onTooltipDismissed records; the color is shown whenever all three
     * exist. Example: type "x" was already dismissed, so only showColor runs and hasProfileIcon
     * becomes true.
     */
    private fun updateProfileIcon(data: ProfileItem.Profile?) {

        UserManager.profileImage = data?.profile_icon_info?.pic?.medium_image ?: ""
        viewRef?.get()?.showListProgress()
        viewRef?.get()?.showListRetry()


        hasProfileIcon = false

        if (!data?.profile_icon_info?.pic?.medium_image.isNullOrEmpty()) {
            viewRef?.get()?.showAvatar(data?.profile_icon_info?.pic?.medium_image!!)
        } else {
            viewRef?.get()?.showListError()
        }

        data?.profile_icon_info?.let {

            @Suppress("SENSELESS_COMPARISON")
            if (it.type != null && it.type!!.isNotEmpty() && it.tooltip != null && it.tooltip!!.isNotEmpty() && it.color != null && it.color!!.isNotEmpty()) {

                if (UserManager.lastSeenTooltipType != it.type) {
                    viewRef?.get()?.showTooltip(it.type, it.tooltip, it.color)
                }

                viewRef?.get()?.showColor(it.color)
                hasProfileIcon = true
            }
        }


    }

    /**
     * A null result changes nothing and skips logAppConfig.
     */
    private fun handleCheckUpdateResult(checkUpdateResult: CheckUpdateResponse?) {

        Timber.d("checkUpdateResult:[%s]", checkUpdateResult)

        checkUpdateResult?.let { result ->

            if (AppSettings.afcn == null || AppSettings.afcn != null && AppSettings.afcn!!.isEmpty()) {
                AppSettings.afcn = result.appConfig?.afcn
                DeviceInfo.getInstance().refreshUserAgent()

            }

            AppSettings.trackerAbTest = result.trackerAbTest
            DeviceInfo.getInstance().refreshUserAgent()
            Timber.d("WebEngage.enabled:[%s], events:[%s]", result.webEngage?.enableSDK, result.webEngage?.events)


            // Settings, WebEngage and update handling need appConfig; missing flags fall back to
            // false and the rating movie count to 0.
            result.appConfig?.let { config ->

                AppSettings.showNewOneUi = result.mobileConfig?.newOneUiEnabled ?: false
                AppSettings.minMovieToWatchBeforeRate = config.appRating?.movieCount ?: 0
                AppSettings.loginUrl = config.loginUrl
                AppSettings.searchEnabled = config.searchEnable ?: false
                AppSettings.categoryEnable = config.categoryEnable ?: false

                config.paymentLogMinStatus?.let {
                    AppSettings.minPaymentLogLevel =
                        it.toInt()
                }

                AppSettings.isWishListEnabled = config.wish ?: false

                onWebEngageConfig(result.webEngage)

                // The update is chosen in order: auto_install with a file update and no download
                // running starts a silent download; otherwise a file or store update is offered as
                // a dialog when show_type is "alert", else inline. Example: auto_install true but
                // updateInProgress true falls to the second branch, so the user sees the offer
                // instead.
                result.update?.let { update ->
                    pendingAppUpdate = update

                    if (update.auto_install == true && update.isFileUpdate() && !updateInProgress) {
                        downloadUpdateApk(update)

                    } else if (update.isFileUpdate() || update.isStoreUpdate()) {
                        if (update.show_type == "alert") {
                            viewRef?.get()?.showUpdateDialog(update)
                        } else {
                            viewRef?.get()?.showAppUpdate(update)
                        }
                    }
                }
            }

            // Runs when there are topics or at least one user property; null keys or values and
            // empty topic names are skipped, and a throw from one topic subscription is caught so
            // the loop continues with the next.
            if (result.firebaseConfig != null && result.firebaseConfig!!.topicsList != null && !result.firebaseConfig!!.topicsList.isNullOrEmpty()
                || (result.firebaseConfig?.userProperties != null && result.firebaseConfig?.userProperties!!.size > 0)
            ) {

                val firebaseAnalytics = appEventsHandler

                result.firebaseConfig?.userProperties?.entries?.forEach {
                    if (it.key != null && it.value != null)
                        firebaseAnalytics.setUserProperty(it.key, it.value)
                }

                result.firebaseConfig?.topicsList?.forEach {

                    if (it.isNotEmpty())
                        try {
                            firebaseMessaging.get().subscribeToTopic(it)
                        } catch (e: Exception) {
                        }

                }
            }
            // Logged for every non-null result, cached or freshly fetched.
            appEventsHandler.logAppConfig()
        }

    }

    /**
     * A network error opens a dialog only when a debug endpoint is configured. Invalid credentials
     * clear the avatar state and sign out of both UserManager and the legacy handler. The final
     * branch then shows the stored avatar or the error state according to the login state at that
     * moment.
     */
    private fun onProfileUpdateError(throwable: Throwable) {

        if (isNetworkError(throwable) && AppSettings.debugEndpoint.isNotEmpty()) {
            viewRef?.get()?.showDialog()

        }
        Timber.e(throwable, "While profileAccountResponseDisposable")
        if (throwable is InvalidCredentialsException) {
            // user has logged out, but not sign out yet
            viewRef?.get()?.showListProgress()
            viewRef?.get()?.showListRetry()
            hasProfileIcon = false
            UserManager.signOut()

            legacyLoginManager.get().signOut()
        }

        if (UserManager.isLoggedIn())
            viewRef?.get()?.showAvatar(UserManager.profileImage)
        else
            viewRef?.get()?.showListError()
    }


    /**
     * HttpException is Retrofit's error for non-2xx responses, so any HTTP error status counts
     * here alongside DNS and TLS failures.
     */
    private fun isNetworkError(throwable: Throwable): Boolean =
        throwable is UnknownHostException || throwable is SSLHandshakeException || throwable is HttpException


    /**
     * The cast throws ClassCastException if the attached view is not a ListView.
     */
    override fun attachView(view: PageStateListener) {
        viewRef = WeakReference(view as ListView)
    }

    /**
     * The reference is cleared before disposing so any callback still in flight finds no view; the
     * cancel action pauses the last started download.
     */
    override fun detachView() {
        viewRef?.clear()

        historyDisposable?.dispose()
        searchDisposable?.dispose()
        downloadStatusDisposable?.dispose()
        checkUpdateDisposable?.dispose()
        pendingDisposable?.dispose()
        downloadApkDisposable?.dispose()

        if (cancelDownloadAction != null)
            cancelDownloadAction?.invoke()

        profileDisposable?.dispose()
    }


    fun updateUserProfile() {
        Timber.d("updateUserProfile()")


        // defer makes the Lazy use case resolve and execute at subscription time on the scheduler
        // from subscribeOnIo. An invalid-credentials login becomes an error routed to
        // onProfileUpdateError; a response without profileaccount is filtered out, so neither
        // callback runs.
        profileDisposable = Single.defer { fetchProfileAccount() }
            .subscribeOnIo()
            .flatMap { mapProfileAccountResponse(it) }
            .filter { hasProfileAccount(it) }
            .map { extractProfile(it) }
            .subscribe({ updateProfileIcon(it) }, { onProfileUpdateError(it) })
    }

    private fun fetchProfileAccount(): SingleSource<ProfileAccountResponse?> {
        Timber.d("thread:[%s]", Thread.currentThread().name)

        return mGetProfileAccountResponse.get()
            .execute()

    }

    private fun mapProfileAccountResponse(
        it: ProfileAccountResponse?
    ): SingleSource<ProfileAccountResponse?> {
        // Turns a successful response whose login is marked invalid into an error, carrying the
        // login value as the message.
        return if (it?.login != null && it.login!!.isInvalidCredentials())
            Single.error(InvalidCredentialsException(it.login!!.value))
        else
            Single.just(it)
    }

    private fun hasProfileAccount(response: ProfileAccountResponse?): Boolean {
        return response?.profileaccount != null
    }

    private fun extractProfile(response: ProfileAccountResponse?): ProfileItem.Profile? {
        return response?.profileaccount
    }


    fun loadHistory() {
        loadHistoryItems()
    }

    private fun loadHistoryItems() {

        historyDisposable = mGetLastThreeHistoryItemsUsecase.execute()
            .subscribe({ popularItems -> viewRef?.get()?.observeList(popularItems) },
                { onLoadHistoryError(it) })
    }

    private fun onLoadHistoryError(throwable: Throwable) {
        Timber.e(throwable, "loadFilesFromDB() failed")

    }

    /**
     * Only a forced update finishes the screen; an optional one is a no-op here.
     */
    fun onRefreshUpdate() {
        val appUpdate = pendingAppUpdate
        if (appUpdate?.isForced() == true) {
            viewRef?.get()?.finishForcedUpdate()

        }
    }

    fun saveSearchHistory(searchHistoryItem: SearchQueryItem) {
        mAppDatabase.getSecondDao().insertSearchHistory(searchHistoryItem)
    }

    /**
     * Without cancelPrevious, a cached AppSettings response is handled synchronously; otherwise
     * the fetched response is cached first and then handled, so later calls reuse it.
     */
    private fun checkUpdate(cancelPrevious: Boolean = false, versionName: String = "4.11") {

        if (!cancelPrevious && AppSettings.appConfigApiResponse != null) {
            handleCheckUpdateResult(AppSettings.appConfigApiResponse)
        } else {
            checkUpdateDisposable = mGetAppUpdateUsecase.execute(versionName)
                .subscribe(
                    {
                        AppSettings.appConfigApiResponse = it
                        handleCheckUpdateResult(it)
                    },
                    { onCheckUpdateError(it) })
        }
    }

    private fun onCheckUpdateError(throwable: Throwable) {
        Timber.e(throwable, " while checkUpdate()")

    }

    /**
     * Forced updates retry without the progress dialog, optional ones with it.
     */
    fun retryDownloadUpdate() {
        pendingAppUpdate?.let {
            downloadUpdateApk(it, !it.isForced())
        }

    }

    fun downloadUpdateApk(appUpdate: ListDataItem.AppUpdate, showProgressDialog: Boolean = false) {
        Timber.d("downloadUpdateApkFile:[%s], showProgressDialog:[%s]", appUpdate, showProgressDialog)

        // The directory is created on the io scheduler, and the download is started from the main
        // thread; an error refreshes the list.
        downloadApkDisposable =
            createDownloadsDirObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { startApkDownload(appUpdate, showProgressDialog, it) },
                    { onDownloadError(it) })
    }

    private fun onDownloadError(throwable: Throwable) {
        viewRef?.get()?.refreshList()
        Timber.e(throwable, " while downloadUpdateApkFile()")
    }

    private fun createDownloadsDirObservable(): Single<File?> {
        return Single.fromCallable {
            createDownloadsDirectory()
        }
    }

    /**
     * The local path is the cache directory plus URL.file, which keeps the URL's path and any
     * query, so a nested path becomes subdirectories. The AppUpdate is set as the task tag so the
     * shared listener can recover it; progress callbacks come at most every 5000 ms. The returned
     * id is captured for the pause action.
     */
    private fun startApkDownload(
        appUpdate: ListDataItem.AppUpdate, showProgressDialog: Boolean,
        downloadsDirectory: File?
    ) {

        val url = URL(appUpdate.file_url)
        val localFile = downloadsDirectory.toString() + File.separator + url.file
        val file = File(localFile)
        Timber.d("downloadFile [%s]", file)

        if (showProgressDialog) {
            viewRef?.get()?.showQuit()
        }

        val task = FileDownloader.getImpl()
            .create(appUpdate.file_url)
            .setPath(file.absolutePath)
            .setListener(downloadListener)
            .setCallbackProgressMinInterval(5000)
            .setTag(appUpdate)

        val downloadId = task.start()

        cancelDownloadAction = { cancelDownloadById(downloadId) }

        Timber.d("FileName [%s] [%s]", task.filename, task.path)

    }

    fun onDownloadCompleted(path: String?, listDataItem: ListDataItem.AppUpdate?) {

        Timber.d("onDownloadCompleted[%s][%s]", path, listDataItem)

        // Without a tag or a path there is nothing to verify, so the list is refreshed and the
        // in-progress flag is released.
        if (listDataItem == null || path == null || path.isEmpty()) {
            viewRef?.get()?.refreshList()
            updateInProgress = false
            return
        }

        // The hash is checked off the main thread; doOnSuccess and doOnError refresh the list and
        // release the flag before the subscribe callbacks open the file or show the error.
        pendingDisposable = Single.fromCallable { buildFileHashValidation(listDataItem, path) }
            .subscribeOnIo()
            .observeOnMain()
            .doOnSuccess { onDownloadFinished(it) }
            .doOnError { onDownloadFinishedError(it) }
            .subscribe(
                { onHashValidated(listDataItem, path, it) },
                { onHashValidationError(it) })
    }

    /**
     * A missing or empty hash counts as valid, so the file is accepted without a check.
     */
    private fun buildFileHashValidation(listDataItem: ListDataItem.AppUpdate, path: String): Boolean {
        return if (listDataItem.file_hash != null && listDataItem.file_hash!!.isNotEmpty())
            FileHashValidator.isValid(listDataItem.file_hash!!, path)
        else true
    }


    private fun onHashValidated(update: ListDataItem.AppUpdate, path: String, valid: Boolean?) {
        handleValidatedUpdate(valid!!, update, path)

    }

    private fun onHashValidationError(throwable: Throwable) {
        viewRef?.get()?.showParseError(errorFormatter.toStringResource(throwable))
    }

    private fun onDownloadFinished(success: Boolean) {
        viewRef?.get()?.refreshList()
        updateInProgress = false
    }

    private fun onDownloadFinishedError(throwable: Throwable) {
        viewRef?.get()?.refreshList()
        updateInProgress = false
    }

    /**
     * A file that fails the check is deleted and reported; a valid one is opened through openPath
     * for auto-install updates and openFile otherwise.
     */
    private fun handleValidatedUpdate(valid: Boolean, update: ListDataItem.AppUpdate, path: String) {
        if (!valid) {
            File(path).delete()
            Timber.d("invalid md5, ignoring update")
            viewRef?.get()?.showParseError(errorFormatter.toStringResource(InvalidUpdateFileException()))
            return
        }
        if (update.auto_install == true) {
            viewRef?.get()?.openPath(path)
        } else {
            viewRef?.get()?.openFile(path)
        }
    }

    fun performSearch(query: String) {
        if (query.isEmpty() || query.isEmpty()) {
            return
        }

        appEventsHandler.logSearch(query)
        viewRef?.get()?.hideSuccess()

        // The previous search is disposed first so a late earlier response cannot overwrite the
        // results of this query.
        searchDisposable?.dispose()
        searchDisposable = null

        // doOnSubscribe shows the indicator; on failure doOnError shows the message before
        // onPerformSearchError logs it.
        searchDisposable = mGetSearchResultUsecase.execute(query)
            .doAfterSuccess { onSearchResponseIgnored(it) }
            .doOnSubscribe { onSearchStarted(it) }
            .doOnError { onSearchFailed(it) }
            .subscribe({ onSearchResults(query, it) }, { onPerformSearchError(it) })
    }

    private fun onPerformSearchError(throwable: Throwable) {
        Timber.e(throwable, "on performSearch()")

    }

    private fun onSearchResponseIgnored(it: SearchResponse?) {

    }

    /**
     * Items with a null uid are dropped after the emptiness check, so a response holding only such
     * items still calls showSearchResults with an empty list; an empty or null response clears the
     * list.
     */
    private fun onSearchResults(s: String, it: SearchResponse?) {
        if (!it?.searchResponse.isNullOrEmpty()) {
            val result = it.searchResponse.filter { d -> d.uid != null }
            viewRef?.get()?.showSearchResults(result, s)
        } else viewRef?.get()?.clearList()
        viewRef?.get()?.dismissDialog()
    }

    private fun onSearchFailed(it: Throwable?) {
        viewRef?.get()?.showListMessage(errorFormatter.toStringResource(it))
        viewRef?.get()?.dismissDialog()
    }

    private fun onSearchStarted(it: Disposable?) {
        viewRef?.get()?.showSuccess()
    }

    /**
     * The tracking event is sent for every selection; the history update runs only for logged-in
     * users.
     */
    fun onSearchResultSelected(query: String, searchItem: SearchItem) {

        analytics.trackWebEngageEvent(
            ParamsBuilder(AnalyticsEvent.SearchSelectEvent(query, searchItem.uid, searchItem.movie_title))
                .withSearchItem(searchItem)
                .getParams()
        )

        if (!UserManager.isLoggedIn())
            return

        searchResultDisposable = mUpdateSearchHistoryRecordUseCase.execute(query).subscribe(
            { Timber.v("onSearchResultSelected UpdatedDB") },
            { onSearchResultSelectError(it) })
    }

    private fun onSearchResultSelectError(throwable: Throwable) {
        Timber.e(throwable, "on onSearchResultSelected@mGetUpdateOrInsertHistoryItem")

    }

    /**
     * Recording the type stops updateProfileIcon from showing the same tooltip again.
     */
    fun onTooltipDismissed(success: Boolean, tooltipType: String) {
        if (success) {
            UserManager.lastSeenTooltipType = tooltipType
            viewRef?.get()?.hideListProgress()
        }
    }

    @Inject
    lateinit var mAppDatabase: AppDatabase

    @Inject
    lateinit var firebaseMessaging: dagger.Lazy<FirebaseMessaging>


    /**
     * One listener serves every task; per-download data comes from the task tag, while
     * updateInProgress and the view are shared.
     */
    private val downloadListener = object :
        FileDownloadListener() {

        override fun started(task: BaseDownloadTask?) {
            super.started(task)
            updateInProgress = true
        }


        override fun completed(task: BaseDownloadTask?) {
            Timber.v("completed: [%s]", task)

            onDownloadCompleted(task?.path, task?.tag as? ListDataItem.AppUpdate)
        }

        override fun warn(task: BaseDownloadTask?) {
            Timber.v("warn: [%s]", task)
            updateInProgress = false

        }

        override fun error(task: BaseDownloadTask?, e: Throwable?) {
            Timber.v(e, "error: [%s]", task)
            updateInProgress = false

            viewRef?.get()?.refreshList()
            viewRef?.get()?.showParseError(errorFormatter.toStringResource(e))
        }

        override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
            updateInProgress = false
            Timber.v("DownloadStatus: [%s]", "Paused")

        }

        override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
            Timber.v("pending: [%s], [%d|%d]", task, soFarBytes, totalBytes)
        }

        override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
            // Silent auto-install downloads report no progress to the view.
            if ((task?.tag as? ListDataItem.AppUpdate)?.auto_install == true) {
                Timber.d("progress(), ignoring")
            } else {
                viewRef?.get()?.showUpdateProgress(soFarBytes, totalBytes)
            }
            // The ratio is float division, so totalBytes of 0 gives Infinity or NaN instead of
            // throwing; 2,000,000 of 8,000,000 logs 0.25.
            Timber.v("progress: [%s], [%d|%d->%f]", task, soFarBytes, totalBytes, soFarBytes.toFloat() / totalBytes)

        }
    }


    /**
     * externalCacheDir can be null; missing directories are created and a .nomedia file is added
     * so media scanners skip the folder. createNewFile returns false when the file exists and
     * throws if the directory could not be made; that throw reaches onDownloadError through
     * Single.fromCallable.
     */
    private fun createDownloadsDirectory(): File? {
        val downloadsDir = (appContext as App).externalCacheDir
        val dirExists = downloadsDir != null && downloadsDir.exists()
        Timber.d("downloadsDir:[%s], exists:[%b]", downloadsDir, dirExists)
        if (!dirExists) {
            val mkdirResult = downloadsDir?.mkdirs()
            Timber.d("mkdirResult:[%b]", mkdirResult)
        }
        val noMedia = File(downloadsDir, ".nomedia")
        val createResult = noMedia.createNewFile()
        Timber.d("NoMedia:[%s], createResult:[%b]", noMedia, createResult)
        return downloadsDir
    }

    private fun cancelDownloadById(id: Int) {
        // The task is paused by id rather than removed.
        FileDownloader.getImpl().pause(id)
    }

    // Hands the value for key to set, if present, and removes the key so it is not sent again as a plain attribute.
    private fun consumeUserData(map: MutableMap<String, String>, key: String, set: (String) -> Unit) {
        val value = map.get(key)
        if (value != null) {
            set.invoke(value)
        }
        map.remove(key)
    }

    private fun onWebEngageConfig(config: WebEngageConfig?) {
        if (config != null && config.enableSDK == true) {
            config.userData?.toMutableMap()?.let {
                // "network" is read but not consumed, so it is also sent below as a plain
                // attribute.
                it.get("network")?.let { AppSettings.networkType = it }
                consumeUserData(it, "email") {
                    WebEngage.get().user().setEmail(it)
                }
                consumeUserData(it, "phone") {
                    WebEngage.get().user().setPhoneNumber(it)
                }
                consumeUserData(it, "user_id") {
                    WebEngage.get().user().login(it)
                }
                consumeUserData(it, "name") {
                    WebEngage.get().user().setFirstName(it)
                }

                // Only keys not consumed above reach this loop; with email, network and plan
                // entries, email goes to setEmail, while network and plan become attributes.
                for ((key, value) in it) {
                    WebEngage.get().user().setAttribute(key, value)
                }
            }
            // The event list is replaced on every enabled config, not merged.
            AppSettings.webEngageEvents.clear()

            config.events?.let { events ->
                for (e in events) {
                    AppSettings.webEngageEvents.add(e)
                }
            }

            // The initializer runs once while the flag is false; a disabled config resets the
            // flag, so a later enabled config initializes again.
            if (!AppSettings.isWebEngageEnabled) {
                AppSettings.isWebEngageEnabled = true
                webEngageInitializer.initialize(appContext as App)
            }
            // Sent for every enabled config, cached or fresh.
            analytics.trackWebEngageEvent(ParamsBuilder(AnalyticsEvent.AppVersionEvent())
                .getParams())
        } else {
            AppSettings.isWebEngageEnabled = false
            AppSettings.webEngageEvents.clear()
        }

    }
}
