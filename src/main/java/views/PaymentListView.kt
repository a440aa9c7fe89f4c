/*
 * Shows payment history from a list that may be null, with a refresh flag.
 */
package views

import app.pages.PageStateListener
import com.melvonex.app.models.entities.PaymentHistoryItem

interface PaymentListView : PageStateListener {
    fun showPayments(paymentList: ArrayList<PaymentHistoryItem>?, isRefresh: Boolean)
}
