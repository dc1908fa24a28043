/*
 * One opinion entry in a list, holding its text and an agreed flag. OpinionCallback reports which
 * entry was selected.
 */
package com.calvera.oa.hainan.vm;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * 意见条目
 */
public class OAPostDocItemOpinionVm extends DividerItemVm {

    public interface OpinionCallback {

        void onSelect(OAPostDocItemOpinionVm vm);

    }

    public ObservableField<String> opinion = new ObservableField<>();

    public ObservableBoolean agreed = new ObservableBoolean();
}
