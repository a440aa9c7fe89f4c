/*
 * Empty abstract base for fragments that adds nothing to androidx Fragment.
 */
package com.melvonex.app.ui.fragments;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

}
