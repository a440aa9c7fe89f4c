package views

import app.pages.PageStateListener

/**
 * The list may be null, and the refresh flag tells whether it replaces the current payments.
 */
interface PaymentListView : PageStateListener {
    fun showPayments(paymentList: ArrayList<PaymentItem>?, isRefresh: Boolean)
}
