package com.calvera.baseresource.base.fragment;

import androidx.fragment.app.Fragment;

/**
 * The base of a module's data page as another module hosts it (made through Blockslot with its
 * arguments).
 */
public class BaseDataPageViewFragment extends Fragment {
}
