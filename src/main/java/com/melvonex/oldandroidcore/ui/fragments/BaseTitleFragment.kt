/*
 * A fragment base that, on every resume, asks a host activity implementing FragmentTitleHost to
 * refresh its title; subclasses may override iconState, which defaults to null.
 */
package com.melvonex.oldandroidcore.ui.fragments

import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import com.balysv.materialmenu.MaterialMenuDrawable
import com.melvonex.oldandroidcore.utils.FragmentTitleHost

@Keep
open class BaseTitleFragment : Fragment() {

    var mFragmentTitle: String? = null

    open val iconState: MaterialMenuDrawable.IconState?
        get() = null

    override fun onResume() {
        super.onResume()
        (activity as? FragmentTitleHost)?.setFragmentTitle()
    }
}
