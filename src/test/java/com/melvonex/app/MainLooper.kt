/*
 * Shared helpers for the Robolectric tests in this package. runUntil is the waiting primitive most
 * helpers use: it alternates main-looper idling with real sleeps, so background network threads
 * get time to answer. The navigation helpers repeat what Android would do: launch the splash,
 * follow the next started activity through the manifest, and reach home. signIn and signOut write
 * the session into UserManager's static fields directly. follow consumes Robolectric's start
 * queue, so calls must come in the order the app starts its activities.
 */
package com.melvonex.app

import android.os.Looper
import com.melvonex.app.features.splash.SplashActivity
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts the splash with the launcher's intent, as the launcher does. */
fun launchSplash(): SplashActivity {
    val app = RuntimeEnvironment.getApplication()
    val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    return Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
}

/** Runs the main looper (and lets the network threads work) until [done] or 20 s. */
fun runUntil(done: () -> Boolean): Boolean {
    // Returns false on timeout instead of throwing; callers wrap it in assertTrue or check.
    val deadline = System.currentTimeMillis() + 60_000
    while (!done()) {
        if (System.currentTimeMillis() > deadline) return false
        // idleFor advances the paused main looper's clock by 100 ms and runs the messages that
        // fall due; the sleep gives real threads wall-clock time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }
    return true
}

/** The texts a view tree holds, in order. */
fun texts(view: android.view.View): List<String> = when (view) {
    is android.widget.TextView -> listOf(view.text.toString())
    is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The first view of the tree that [match] accepts. */
fun findView(root: android.view.View, match: (android.view.View) -> Boolean): android.view.View? {
    // Depth-first and pre-order, so the root is tried before its children.
    if (match(root)) return root
    if (root is android.view.ViewGroup) for (i in 0 until root.childCount) findView(root.getChildAt(i), match)?.let { return it }
    return null
}

/** The first text view of the tree that shows [text]. */
fun findText(root: android.view.View, text: String): android.view.View? =
    findView(root) { it is android.widget.TextView && it.text.toString() == text }

/** Taps the list item that shows [text], as a finger on it does. */
fun clickItemWithText(root: android.view.View, text: String) {
    var v: android.view.View = findText(root, text)!!
    // Climbs to the direct child of the nearest RecyclerView, the item view that takes the click;
    // the text must therefore sit inside a RecyclerView.
    while (v.parent !is androidx.recyclerview.widget.RecyclerView) v = v.parent as android.view.View
    v.performClick()
}

/** The launcher, the splash and home as the user reaches them, against [server]. */
fun launchHome(server: backend.BackendServer): com.melvonex.app.ui.activities.HomeActivity {
    // Set before the splash starts, so its config load reaches this server.
    com.melvonex.app.config.AppSettings.debugEndpoint = server.apiBaseUrl()
    val splash = launchSplash()
    // check throws IllegalStateException if the splash starts nothing in time.
    check(runUntil { shadowOf(splash).peekNextStartedActivity() != null })
    return Robolectric.buildActivity(com.melvonex.app.ui.activities.HomeActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
}

/** Signs in as one of the stand-in's users (the demo user unless named) and keeps the session where the app's login keeps it. */
fun signIn(server: backend.BackendServer, username: String = "demo", password: String = "demo1234") {
    val c = java.net.URL(server.apiBaseUrl() + "fa/v1/user/Authenticate/signin").openConnection() as java.net.HttpURLConnection
    c.requestMethod = "POST"
    c.doOutput = true
    // Neither field is URL-encoded.
    c.outputStream.use { it.write("username=$username&password=$password".toByteArray()) }
    // The session fields are read from data.attributes of the JSON answer.
    val a = com.google.gson.JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject
        .getAsJsonObject("data").getAsJsonObject("attributes")
    com.melvonex.app.features.auth.UserManager.username = a.get("username").asString
    // The ltoken attribute becomes token, and jwt becomes jwtToken.
    com.melvonex.app.features.auth.UserManager.token = a.get("ltoken").asString
    com.melvonex.app.features.auth.UserManager.jwtToken = a.get("jwt").asString
}

/** Starts the activity that [from] started, the one the manifest resolves its intent to. */
@Suppress("UNCHECKED_CAST")
fun follow(from: android.app.Activity): android.app.Activity {
    // Consumes the intent from the queue, like the private follow in DownloadTest.
    val intent = shadowOf(from).nextStartedActivity
    val name = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)!!.activityInfo.name
    return Robolectric.buildActivity(Class.forName(name) as Class<android.app.Activity>, intent).setup().get()
}

/** Home, scrolled down to [title] in the vitrine, then a tap on it; returns the title page that opens. */
fun openFromVitrine(server: backend.BackendServer, title: String, home: android.app.Activity = launchHome(server)): android.app.Activity {
    val root = home.window.decorView
    // Each poll either finds the title or scrolls the first RecyclerView that can still move down
    // by 400 px. false.also runs the scroll and yields false, so polling continues.
    check(runUntil { title in texts(root) || false.also { findView(root) { it is androidx.recyclerview.widget.RecyclerView && it.canScrollVertically(1) }?.scrollBy(0, 400) } })
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    clickItemWithText(root, title)
    val bridge = follow(home)
    // A vitrine tap opens DetailBridgeActivity, which then starts the title page.
    check(bridge is com.melvonex.app.ui.activities.DetailBridgeActivity)
    return follow(bridge)
}

/** Forgets the signed-in user, as signing out does. */
fun signOut() {
    // Only the three session fields are cleared; the server is not told.
    com.melvonex.app.features.auth.UserManager.username = null
    com.melvonex.app.features.auth.UserManager.token = null
    com.melvonex.app.features.auth.UserManager.jwtToken = null
}

/** A tap on the home toolbar's picture: the profile page it opens. */
fun openProfile(home: com.melvonex.app.ui.activities.HomeActivity): com.melvonex.app.features.profile.view.ProfileActivity {
    home.findViewById<android.view.View>(R.id.home_toolbar_profile_iv)!!.performClick()
    return Robolectric.buildActivity(com.melvonex.app.features.profile.view.ProfileActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
}

/** Scrolls the profile's current list to the row that shows [text] and taps it. */
fun tapRow(profile: com.melvonex.app.features.profile.view.ProfileActivity, text: String) {
    // A lambda, so each call reads the profile's current fragment, which a row tap can replace.
    val rows = { profile.currentFragment!!.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.fragment_base_rv)!! }
    // Each poll scrolls 200 px before looking for the text.
    check(runUntil { rows().scrollBy(0, 200); text in texts(rows()) })
    val list = rows()
    (0 until list.childCount).map { list.getChildAt(it) }.first { text in texts(it) }.performClick()
}

/** Home offering the stand-in's newer version; the downloader's service runs in its own process (the host binds it when the app asks) and the storage has room. */
fun launchHomeOfferingAnUpdate(server: backend.BackendServer): com.melvonex.app.ui.activities.HomeActivity {
    // The server reports 4.12 as its latest version.
    server.setLatestVersion("4.12")
    val app = RuntimeEnvironment.getApplication()
    val service = android.content.Intent(app, com.liulishuo.filedownloader.services.FileDownloadService.SeparateProcessService::class.java)
    val binder = Robolectric.buildService(com.liulishuo.filedownloader.services.FileDownloadService.SeparateProcessService::class.java, service).create().get().onBind(service)
    // Registers the built service's binder, so the app's bindService for this intent connects
    // in-process.
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service, android.content.ComponentName(app, service.component!!.className), binder)
    // StatFs figures for the external cache directory: 1 000 000 blocks in all, 500 000 free and
    // 500 000 available.
    org.robolectric.shadows.ShadowStatFs.registerStats(app.externalCacheDir, 1_000_000, 500_000, 500_000)
    val home = launchHome(server)
    check(runUntil { findText(home.window.decorView, "Update") != null })
    return home
}

/** Starts the explorer by its intent (nothing in the app routes to it), against [server]. */
fun startExplorer(server: backend.BackendServer): android.app.Activity {
    com.melvonex.app.config.AppSettings.debugEndpoint = server.apiBaseUrl()
    val app = RuntimeEnvironment.getApplication()
    // An explicit intent naming the class, since no link in the app leads there.
    val intent = android.content.Intent().setClassName(app, com.melvonex.app.ui.activities.ExplorerActivity::class.java.name)
    // The manifest must declare the class under exactly this name.
    check(app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name == com.melvonex.app.ui.activities.ExplorerActivity::class.java.name)
    return Robolectric.buildActivity(com.melvonex.app.ui.activities.ExplorerActivity::class.java, intent).setup().get()
}
