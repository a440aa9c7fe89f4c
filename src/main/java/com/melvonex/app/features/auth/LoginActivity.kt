/*
 * Hosts a WebView login page and turns a completed web sign-in into an app session. onCreate
 * configures the WebView with a cached LoginWebViewClient whose listener routes each navigation to
 * handleUrlOverride. It checks the launching intent data first, and subscribes to
 * UserSession.userFlowable only when that data does not finish a login. The user stream either
 * sends an already signed-in user to the profile screen or loads the configured login URL. A
 * recognised login callback runs onLoginSuccess, which records analytics, runs the login use case
 * synchronously and finishes with a result chosen from the intent extras and link type.
 */
package com.melvonex.app.features.auth

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebViewClient
import android.widget.Toast
import by.kirich1409.viewbindingdelegate.viewBinding
import com.melvonex.app.R
import com.melvonex.app.app.App
import com.melvonex.app.app.IntentFactory
import com.melvonex.app.config.AppSettings
import com.melvonex.app.core.platform.SabaWebView
import app.binding.LoginActivityBinding
import com.melvonex.app.features.vitrine.models.LinkType
import com.melvonex.app.ui.activities.BaseThemedActivity
import com.melvonex.app.ui.activities.HomeActivity
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.webengage.sdk.android.WebEngage
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import app.device.DeviceInfo
import app.dialog2.ButtonType
import app.dialog2.LegacyDialog
import app.setup.TypefaceDialogFactory
import app.analytics.AnalyticsFacade
import toast.ToastHelper.showToast
import io.reactivex.android.schedulers.AndroidSchedulers
import ui.ScreenConfigurator
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import logging.Logger
import login.LoginUseCase
import network.NetworkUtils
import io.reactivex.disposables.Disposable
import app.tracking3.AnalyticsTracker
import app.logging.UrlLogger

@AndroidEntryPoint(BaseThemedActivity::class)
class LoginActivity : Hilt_LoginActivity() {
    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var tracker: Lazy<Tracker>

    @Inject
    lateinit var logUserInUseCase: Lazy<LoginUseCase>

    @Inject
    lateinit var webViewUrlLogger: UrlLogger

    private var webClientListener: LoginWebViewClient.LoginWebListener? = null
    /**
     * Cached so createWebViewClient reuses one client; releaseWebClient clears it and its
     * listener.
     */
    private var webClient: LoginWebViewClient? = null
    /**
     * Subscription to the current-user stream, disposed in onDestroy.
     */
    private var subscription: Disposable? = null
    /**
     * Set once a login callback has been handled; after that handleUrlOverride returns null for
     * every URL.
     */
    private var isAlreadyLoginHandled: Boolean = false
    /**
     * Set through the web client listener; reloadCurrentPage only logs it.
     */
    private var failingUrl: String? = null

    @Inject
    lateinit var appEventsHandler: AnalyticsFacade

    /**
     * Built on first need by getOrCreateLoginDialog and reused; cleared in onDestroy.
     */
    private var loginDialog: LegacyDialog? = null

    /**
     * Looks up the view with id activity_login_container in the content set by onCreate, so it
     * must not be read before setContentView.
     */
    private val viewBinding by viewBinding(
        LoginActivityBinding::bind,
        R.id.activity_login_container,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.new_activity_login)
        setSupportActionBar(viewBinding.toolbar)
        setSupportActionbarTitle(getString(R.string.login_or_sign_up))

        // Narrow screens are locked to portrait; wide-screen resources leave orientation free.
        if (!resources.getBoolean(R.bool.is_wide_screen)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // Shows the spinner at once; the web client later toggles it through setLoading.
        viewBinding.swipeRefresh.isRefreshing = true
        viewBinding.swipeRefresh.setOnRefreshListener { reloadOnRefresh(this) }
        viewBinding.swipeRefresh.setColorSchemeResources(
            R.color.colorPrimary,
            R.color.colorPrimaryDark,
        )
        // Must run before the user subscription can call loadUrl, so the first page already loads
        // with this client and these settings.
        configureWebView()

        // Only a non-null result (true, a completed login) stops setup here; null means the launch
        // URI was absent or not a usable login link.
        if (handleUrlOverride(intent.data) != null) {
            // Has ended by deep linking, so don't go on
            return
        }

        // Results are observed on the main thread because both handlers touch the WebView or start
        // activities.
        subscription = UserSession.userFlowable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { s -> handleCurrentUser(this, s) },
                { e -> handleUserError(this, e) },
            )
        ScreenConfigurator.configure(this)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // The tracker is Lazy, so get() supplies the instance on first use.
        tracker.get().apply {
            setScreenName("LOGIN")
            send(HitBuilders.ScreenViewBuilder().build())
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home arrow uses the same task-root handling as the back key.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * @return true if you don't want WebView to navigate to that url.
     */
    private fun handleUrlOverride(reqUrl: Uri?): Boolean? {
        // Returns true only when the URI starts with the login scheme, its host is "login" and
        // UserManager.createUserFromUri yields a user; every other case, such as a URI whose host
        // is "profile", returns null.
        Logger
            .tag("Login:")
            .d(
                "handleUrlOverride(), reqUrl:[%s], isAlreadyLoginHandled:[%s]",
                reqUrl,
                this.isAlreadyLoginHandled,
            )
        if (isAlreadyLoginHandled) {
            return null
        }

        if (reqUrl != null && reqUrl.toString()
                .startsWith("forsitv://") && "login" == reqUrl.host
        ) {
            val (user, linkType) = UserManager.createUserFromUri(reqUrl)
            if (user != null) {
                // The flag is set before onLoginSuccess so any navigation triggered while it runs
                // is ignored.
                isAlreadyLoginHandled = true
                onLoginSuccess(user, linkType)
                return true
            }
        }
        return null
    }

    /**
     * Analytics and the toast come first, then loading stops so the page cannot navigate further,
     * then the login use case completes before finishWithResult closes the activity.
     */
    private fun onLoginSuccess(user: UserSession, linkType: LinkType?) {
        registerUserAnalytics(user)
        showLoginSuccessToast()
        stopWebViewLoading()
        // runBlocking holds the calling thread until execute returns; a missing jwtToken, username
        // or token becomes an empty string, while name, email and phone stay nullable.
        runBlocking {
            val userManager = UserManager
            val loginParams = LoginUseCase.LoginParams(
                jwtToken = userManager.jwtToken ?: "",
                username = userManager.username ?: "",
                lUser = userManager.username ?: "",
                lToken = userManager.token ?: "",
                name = userManager.name,
                email = userManager.email,
                mobileNumber = userManager.phoneNumber,
                displayName = userManager.name,
            )

            logUserInUseCase.get().execute(loginParams)
        }
        finishWithResult(user, linkType)
    }

    /**
     * Detaches the listener from the cached client so its callbacks no longer reach this activity
     * after destroy.
     */
    private fun releaseWebClient() {
        webClient?.listener = null
        webClientListener = null
        webClient = null
    }

    /**
     * Reloads the configured login URL, not failingUrl; does nothing when loginUrl is null.
     */
    private fun reloadCurrentPage() {
        Logger.tag("Login:").i("reloadCurrentPage(), failingUrl:[%s]", failingUrl)
        loginUrl?.let { viewBinding.loginWebview.loadUrl(it) }
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // When login is the only activity in its task, backing out opens the home screen instead
        // of leaving the app.
        if (isTaskRoot) {
            startActivity(
                HomeActivity.createIntent(this),
            )
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseWebClient()
        loginDialog = null
        subscription?.dispose()
        viewBinding.loginWebview.stopLoading()
    }

    private fun showLoginSuccessToast() {
        Toast.makeText(this@LoginActivity, R.string.login_success, Toast.LENGTH_LONG).show()
    }

    /**
     * The same user id is reported to both analytics services.
     */
    private fun registerUserAnalytics(user: UserSession) {
        WebEngage.get().user().login(user.userId)
        appEventsHandler.loginUser(user.userId)
    }

    private fun stopWebViewLoading() {
        viewBinding.loginWebview.stopLoading()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView() {
        viewBinding.loginWebview.apply {
            // createWebViewClient returns the cached client when one exists.
            webViewClient = createWebViewClient()
            webChromeClient = object : WebChromeClient() {
                override fun onConsoleMessage(message: String?, lineNumber: Int, sourceID: String?) {
                    super.onConsoleMessage(message, lineNumber, sourceID)
                    Logger.tag("Login:").i("[$message][$lineNumber][$sourceID]")
                }
            }

            settings.apply {
                @Suppress("DEPRECATION")
                setJavaScriptEnabled(true)
                setDomStorageEnabled(true)
                // Caching is off, so every load fetches the login page again.
                setCacheMode(WebSettings.LOAD_NO_CACHE)
                userAgentString = DeviceInfo.getInstance().userAgent
            }

            // Page scripts see an object named Android_Analytics; each event string it receives
            // goes to trackJsEvent.
            addJavascriptInterface(
                SabaWebView.AnalyticsJsInterface { trackJsEvent(this@LoginActivity, it) },
                "Android_Analytics",
            )
        }
    }

    /**
     * Non-cancelable no-connection dialog: retry acts only when the network is up, and cancel
     * dismisses and then leaves as the back key would.
     */
    private fun buildLoginDialog(): LegacyDialog = TypefaceDialogFactory.createDialog(this)
        .setTitle(R.string.error)
        .setMessage(R.string.no_internet_connection)
        .setPositiveText(R.string.try_again)
        .setNegativeText(R.string.cancel)
        .setCancelable(false)
        .setPositiveCallback { materialDialog: LegacyDialog, _: ButtonType ->
            onDialogRetry(
                this,
                materialDialog,
            )
        }
        .setNegativeCallback { materialDialog: LegacyDialog, _: ButtonType ->
            onDialogCancel(
                this,
                materialDialog,
            )
        }
        .build()

    /**
     * The first call builds the client with a fresh listener and caches it; later calls return
     * that instance without replacing its listener.
     */
    private fun createWebViewClient(): WebViewClient = webClient ?: LoginWebViewClient().apply {
        listener = createWebClientListener()
        webClient = this
    }

    private fun createWebClientListener(): LoginWebViewClient.LoginWebListener {
        return object : LoginWebViewClient.LoginWebListener {
            /**
             * Passes handleUrlOverride's result straight to the web client: true stops the
             * navigation, null leaves the decision to the client.
             */
            override fun shouldOverrideUri(reqUrl: Uri?): Boolean? = handleUrlOverride(reqUrl)

            override fun setLoading(loading: Boolean) {
                viewBinding.swipeRefresh.isRefreshing = loading
            }

            override fun setFailedUrl(failedUrl: String?) {
                failingUrl = failedUrl
            }

            override fun showError(msg: String) {
                showToast(this@LoginActivity, msg, Toast.LENGTH_SHORT)
            }

            override fun resetState() {
                // Skipped when the window lacks focus, so the dialog is not shown while the
                // activity is covered or in the background.
                if (this@LoginActivity.hasWindowFocus()) {
                    getOrCreateLoginDialog().show()
                }
            }

            override fun setProgressVisible(visible: Boolean) {
                // onDialogRetry makes the WebView visible again after a retry with network
                // available.
                viewBinding.loginWebview.visibility = if (visible) View.VISIBLE else View.GONE
            }

            override fun log(message: String?) {
                message?.let { webViewUrlLogger.log(it) }
            }
        }
    }

    private fun getOrCreateLoginDialog(): LegacyDialog {
        if (loginDialog == null) {
            loginDialog = buildLoginDialog()
        }
        return loginDialog!!
    }

    /**
     * There are three outcomes: with extra_return_action the caller gets RESULT_OK plus the launch
     * extras; otherwise a PURCHASE link opens the user profile for the username (empty if null);
     * otherwise the result is a plain RESULT_OK.
     */
    private fun finishWithResult(user: UserSession, linkType: LinkType?) {
        val hasReturnAction = intent.hasExtra("extra_return_action")
        Logger.v("finishAndSetResult() called with: linkType = [$linkType], hasReturnAction:$hasReturnAction")
        if (hasReturnAction) {
            val intent = Intent()
            // Copies every extra of the launching intent, including extra_return_action, into the
            // result.
            intent.putExtras(this@LoginActivity.intent)
            this@LoginActivity.setResult(RESULT_OK, intent)
            finish()
            Logger.tag("Login:").d("EXTRA_RETURN_ACTION finish()")
        } else if (linkType == LinkType.PURCHASE) {
            setResult(RESULT_OK)
            startActivity(
                IntentFactory.createUserProfileIntent(
                    user.username ?: "",
                    linkType,
                ),
            )
            finish()
        } else {
            setResult(RESULT_OK)
            finish()
            Logger.tag("Login:").d("normal finish()")
        }
    }

    companion object {
        /**
         * Read once when the companion is initialised, so later changes to AppSettings.loginUrl
         * are not seen here.
         */
        private val loginUrl: String? = AppSettings.loginUrl

        private fun reloadOnRefresh(activity: LoginActivity) {
            activity.viewBinding.loginWebview.reload()
        }

        /**
         * A non-empty username and token mean the user is signed in: the profile opens and login
         * finishes. Otherwise, for example with a username but an empty token, the login page
         * loads.
         */
        private fun handleCurrentUser(activity: LoginActivity, s: UserSession) {
            val user = s.username
            val token = s.token
            val url = loginUrl
            Logger.i(
                "User.getCurrentUserObservable().observe, user:[%s], hasToken:[%s], url:[%s]",
                user,
                !token.isNullOrEmpty(),
                url,
            )
            if (!user.isNullOrEmpty() && !token.isNullOrEmpty()) {
                val profileIntent = IntentFactory.createProfileIntent()
                // This assignment replaces any flags the factory had set on the intent.
                profileIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                activity.startActivity(profileIntent)
                activity.finish()
            } else {
                url?.let { activity.viewBinding.loginWebview.loadUrl(url) }
            }
        }

        /**
         * When reading the current user fails, the login page still loads so the user can sign in.
         */
        private fun handleUserError(activity: LoginActivity, e: Throwable) {
            Logger.tag("Login:").e(e, "getting current user failed")
            loginUrl?.let { activity.viewBinding.loginWebview.loadUrl(it) }
        }

        private fun trackJsEvent(activity: LoginActivity, it: String) {
            activity.analytics.trackAnalyticsEvent(it)
        }

        private fun onDialogRetry(
            activity: LoginActivity,
            materialDialog: LegacyDialog,
        ) {
            // Without a network the dialog stays open and only a toast appears, so the user can
            // retry again.
            if (NetworkUtils.isNetworkAvailable(App.instance)) {
                activity.reloadCurrentPage()
                activity.viewBinding.loginWebview.visibility = View.VISIBLE
                materialDialog.dismiss()
            } else {
                Toast.makeText(
                    activity,
                    R.string.no_internet_connection,
                    Toast.LENGTH_SHORT,
                ).show()
            }
        }

        private fun onDialogCancel(
            activity: LoginActivity,
            materialDialog: LegacyDialog,
        ) {
            materialDialog.dismiss()
            // Cancelling goes through onBackPressed, so a task-root login still opens the home
            // screen.
            activity.onBackPressed()
        }

    }
}
