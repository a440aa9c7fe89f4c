/*
 * Payment history list built on BaseListFragment through its Hilt-generated base, with an injected
 * presenter behind it. The presenter delivers pages to showPayments, which hands them to the base
 * class's bind together with the refresh flag. Endless scrolling is on, and each load-more request
 * calls the presenter's reload. The fragment also supplies a plain adapter, a custom empty-state
 * image and an inset divider.
 */
package com.melvonex.app.ui.fragments

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration
import app.pages.PageStateListener
import app.detail.presenter2.PaymentHistoryPresenter
import app.setup.DividerDrawableFactory
import views.PaymentListView
import com.melvonex.app.R
import com.melvonex.app.models.entities.PaymentHistoryItem
import com.melvonex.app.ui.adapters.PaymentHistoryAdapter
import com.melvonex.oldandroidcore.ui.fragments.BaseListFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import presenter.Presenter
import tracking.TrackableScreen

@AndroidEntryPoint(BaseListFragment::class)
class PaymentHistoryFragment : Hilt_PaymentHistoryFragment<PaymentHistoryAdapter.PaymentHistoryViewHolder, PaymentHistoryItem>(),
    PaymentListView,
    TrackableScreen {

    @Inject
    lateinit var mPresenter: PaymentHistoryPresenter

    override fun setPresenterArgs() {
    }

    override val debugTag: String
        get() = PaymentHistoryFragment::class.java.name

    override val mvpView: PageStateListener
        get() = this

    override fun showPayments(paymentList: java.util.ArrayList<PaymentHistoryItem>?, isRefresh: Boolean) {
        // Calls the Hilt_PaymentHistoryFragment version explicitly, since the name could also resolve to
        // another supertype.
        super<Hilt_PaymentHistoryFragment>.bind(paymentList, isRefresh)
    }

    override val presenter: Presenter
        get() = mPresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The title is set on attach, before the view is created.
        mFragmentTitle = getString(R.string.payments)
    }

    /**
     * Returns a lambda, so reload runs each time the base class invokes it, not when onLoadMore
     * itself is called.
     */
    override fun onLoadMore(): () -> Unit = { mPresenter.reload() }

    override fun showListEmptyView(emptyStateDrawableRes: Int) {
        // Ignores the drawable passed in and always shows the payment-specific empty image.
        super<Hilt_PaymentHistoryFragment>.showListEmptyView(R.drawable.ic_empty_pay)
    }

    override fun getRecyclerAdapter(
        columnWidth: Int,
        columnCount: Int,
    ): PaymentHistoryAdapter {
        // Column width and count are ignored; the adapter is the same for every layout.
        return PaymentHistoryAdapter()
    }

    override fun getRecyclerItemDecoration(columnCount: Int): DividerItemDecoration {
        return DividerItemDecoration(activity, DividerItemDecoration.VERTICAL).apply {
            val context = this@PaymentHistoryFragment.activity
            // Without an activity the decoration keeps DividerItemDecoration's default drawable.
            if (context != null) {
                val invisibleDivider = DividerDrawableFactory.createInsetDivider(context)
                setDrawable(invisibleDivider)
            }
        }
    }

    override fun hasEndless(): Boolean = true

    companion object {

        fun newInstance(): PaymentHistoryFragment {
            return PaymentHistoryFragment()
        }
    }
}
