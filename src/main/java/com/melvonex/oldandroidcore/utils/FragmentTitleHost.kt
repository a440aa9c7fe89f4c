/*
 * Single-method contract for hosts that are asked to set a fragment title.
 */
package com.melvonex.oldandroidcore.utils

interface FragmentTitleHost {
    fun setFragmentTitle()
}
