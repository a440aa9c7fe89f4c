package com.melvonex.oldandroidcore.ui.fragments

import annotations.Keep2
import androidx.fragment.app.Fragment
import com.balysv.materialmenu.MaterialMenuDrawable
import com.melvonex.oldandroidcore.utils.FragmentTitleHost

@Keep2
open class BaseTitleFragment : Fragment() {

    var mFragmentTitle: String? = null

    open val iconState: MaterialMenuDrawable.IconState?
        get() = null

    override fun onResume() {
        super.onResume()
        (activity as? FragmentTitleHost)?.setFragmentTitle()
    }
}
