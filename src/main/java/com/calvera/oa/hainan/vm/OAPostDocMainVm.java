package com.calvera.oa.hainan.vm;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

/**
 * 收文 / 发文 count panel: which side it counts (isPost) and the count of documents to handle.
 */
public class OAPostDocMainVm extends BaseObservable {

    public final ObservableBoolean isPost = new ObservableBoolean();

    public final ObservableInt count = new ObservableInt();

    public final ObservableField<String> docType = new ObservableField<>();

    public OAPostDocMainVm(boolean isPost) {
        this.isPost.set(isPost);
    }

    public interface Listener {

        void onVmAttached(OAPostDocMainVm vm);

        void onVmDetached(OAPostDocMainVm vm);
    }
}
