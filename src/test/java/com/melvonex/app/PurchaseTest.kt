package com.melvonex.app

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import app.detail.presenter2.PurchasePresenter
import app.prefs.PreferenceStore
import app.setup.PaymentPrefKeys
import backend.BackendServer
import com.melvonex.app.config.AppSettings
import com.melvonex.app.features.purchase.PurchaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PurchaseTest {

    private fun dialogTexts(): List<String> = ShadowDialog.getLatestDialog()?.window?.decorView?.let(::texts).orEmpty()

    /** Starts the purchase page by its intent (nothing in the app starts it), signed in against [server]. */
    private fun startPurchase(server: BackendServer, data: String): PurchaseActivity {
        AppSettings.debugEndpoint = server.apiBaseUrl()
        signIn(server)
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(data)).setClassName(app, PurchaseActivity::class.java.name)
        assertEquals(PurchaseActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        return Robolectric.buildActivity(PurchaseActivity::class.java, intent).setup().get()
    }

    @Test
    fun aPurchaseLinkMeetsTheStoreThatThisFlavourLacksAndNothingIsPaid() {
        val server = BackendServer.start(0)
        try {
            val info = """{"product_id":"p1","isSubscribe":false,"billingPackageName":"com.farsitel.bazaar"}"""
            val purchase = startPurchase(server, "forsitv://purchase/p1/v3/" + Uri.encode(info))
            assertTrue(runUntil { "To pay, install Bazaar and sign in to it." in dialogTexts() })
            assertEquals(0, server.count("payment"))
            val ok = findView(ShadowDialog.getLatestDialog().window!!.decorView) { it is TextView && it.text.toString() == "OK" }!!
            ok.performClick()
            assertTrue(runUntil { purchase.isFinishing })
        } finally {
            server.stop()
        }
    }

    @Test
    fun aPaymentWhoseResultWasNotSentIsSentAgainOnTheNextStart() {
        val server = BackendServer.start(0)
        try {
            // As a failed send leaves it: the payment and the stand-in's result URL for package p1.
            AppSettings.debugEndpoint = server.apiBaseUrl()
            PurchasePresenter.storePendingPayment2("p1", "token-1", server.apiBaseUrl() + "fa/v1/accounting/payment/result/pay_key/p1", null, null)
            startPurchase(server, "forsitv://purchase")
            assertTrue(runUntil { "Payment received. Enjoy!" in dialogTexts() })
            assertEquals(1, server.count("payment"))
            assertFalse(PreferenceStore.getBoolean(PaymentPrefKeys.pendingPaymentKey(), true))
        } finally {
            server.stop()
        }
    }
}
