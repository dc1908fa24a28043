/*
 * Holds the opinion form's state: opinion and remark text; agreed, enabled and urgent flags; mode
 * flags for post, opinion and whether opinions exist; and a pending type string. OpinionVmCallback
 * asks a listener to clear the opinion of a given instance.
 */
package com.calvera.oa.hainan.vm;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * 意见视图模型
 */
public class OAPostDocOpinionVm extends BaseObservable {

    public interface OpinionVmCallback {

        void onClearOpinion(OAPostDocOpinionVm vm);

    }

    /**
     * 描述
     */
    public ObservableField<String> opinion = new ObservableField<>("");

    /**
     * 同意或者不同意
     */
    public final ObservableBoolean agreed = new ObservableBoolean();

    /**
     * 是否可用
     */
    public final ObservableBoolean enabled = new ObservableBoolean(true);

    /**
     * 紧急
     */
    public ObservableBoolean urgent = new ObservableBoolean();

    /**
     * 批注
     */
    public ObservableField<String> remark = new ObservableField<>("");

    /**
     * isPost and isOpinion start true, hasOpinions starts false and pendingType starts null. All
     * four are final, so bindings keep the same objects.
     */
    public final ObservableBoolean isPost = new ObservableBoolean(true);
    public final ObservableBoolean isOpinion = new ObservableBoolean(true);
    public final ObservableBoolean hasOpinions = new ObservableBoolean();
    public final ObservableField<String> pendingType = new ObservableField<>();

    public OAPostDocOpinionVm() {
        new ObservableField<>("");
    }

}
