/*
 * Binds the comment-list layout to a fragment's existing root view, for the viewBinding delegate.
 */
package com.melvonex.app.ui.fragments

import androidx.fragment.app.Fragment
import app.binding.CommentListBinding

class ViewBindingFactory : (Fragment) -> CommentListBinding {
    override fun invoke(fragment: Fragment): CommentListBinding {
        return CommentListBinding.bind(fragment.requireView())
    }
}
