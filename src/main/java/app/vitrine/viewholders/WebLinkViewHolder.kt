/*
 * Binds a web-view row: when the row's config has a non-null link key the embedded web view loads
 * a fixed page, otherwise the view is left as it was. Every bind is logged at verbose level.
 */
package app.vitrine.viewholders

import android.view.View
import app.binding.VitrineWebviewBinding
import timber.log.Timber
import app.ui.base.BaseViewHolder
import app.vitrine.items.WebViewListRow

class WebLinkViewHolder private constructor(private val binding: VitrineWebviewBinding) :
    BaseViewHolder(binding.root) {
    override fun bind(o: Any?) {
        bindLink(o as WebViewListRow)
    }

    fun bindLink(currentItem: WebViewListRow) {
        Timber.v("bind() called with: currentItem = [$currentItem]")
        if (currentItem.config.linkKey != null) {
            binding.webview.loadUrl("https://www.learning.example/")
        }
    }

    companion object {
        fun create(parent: View): WebLinkViewHolder {
            return WebLinkViewHolder(VitrineWebviewBinding.bind(parent))
        }
    }
}
