/*
 * Shows payment history rows: the payment date and time, the fee with thousands grouping followed
 * by its currency, and the title. The adapter only supplies the layout and creates holders. Each
 * holder keeps its own formatters and fills the three text fields in bind.
 */
package com.melvonex.app.ui.adapters

import android.view.View
import app.binding.PaymentListItemBinding
import app.adapter.BaseItemAdapter
import app.ui.base.BaseViewHolder
import com.melvonex.app.R
import com.melvonex.app.commons.lazyFast
import com.melvonex.app.models.entities.PaymentHistoryItem
import datetime.DateFormatter
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale

class PaymentHistoryAdapter : BaseItemAdapter<PaymentHistoryItem>() {

    override fun getViewHolder(
        parent: View,
        viewType: Int
    ): PaymentHistoryViewHolder {
        return PaymentHistoryViewHolder.create(parent)
    }

    override fun getLayout(viewType: Int): Int {
        return R.layout.item_payment_list_item
    }

    class PaymentHistoryViewHolder private constructor(
        private val binding: PaymentListItemBinding
    ) : BaseViewHolder(binding.root) {

        /**
         * Formats the 24-hour hour and minute, such as 14:05, using the fa locale.
         */
        private val timeFormat: SimpleDateFormat by lazyFast {
            SimpleDateFormat(
                    "HH:mm", Locale("fa")
            )
        }
        /**
         * Groups by thousands with no decimals, so a fee of 1250000 becomes 1,250,000 and 12.6
         * rounds to 13. The separator comes from the default locale.
         */
        private val feeFormat: DecimalFormat by lazyFast { DecimalFormat("#,###") }

        override fun bind(item: Any?) {
            val currentItem = item as PaymentHistoryItem
            binding.apply {
                // The date and time fill the two format arguments of the payment_date_token string
                // resource. A null pay_date gives empty text instead of the resource.
                dateText.text = currentItem.pay_date?.let {
                    itemView.resources.getString(R.string.payment_date_token,
                        DateFormatter.formatDate(it), timeFormat.format(it))
                }.orEmpty()
                // Joins fee and currency with a single space, for example "1,250,000" followed by
                // the currency code.
                priceText.text = "${feeFormat.format(currentItem.fee)} ${currentItem.currency}"
                nameText.text = currentItem.title
            }
        }

        companion object {
            fun create(parent: View): PaymentHistoryViewHolder {
                return PaymentHistoryViewHolder(PaymentListItemBinding.bind(parent))
            }
        }
    }
}
