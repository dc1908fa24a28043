package com.calvera.oa.hainan.vm;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;

/**
 * A list row that may draw a divider above itself (showTop).
 */
public class DividerItemVm extends BaseObservable {

    public ObservableBoolean showTop = new ObservableBoolean(false);
}
