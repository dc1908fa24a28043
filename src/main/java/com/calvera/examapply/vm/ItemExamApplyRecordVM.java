/*
 * Backs one row of an exam application record list: observable text fields for the exam, plus
 * bindable flags derived by comparing the status text with fixed Chinese labels. setStatus stores
 * the text and re-notifies the flags, so status should change through it rather than through
 * status.set.
 */
package com.calvera.examapply.vm;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;

public class ItemExamApplyRecordVM extends BaseObservable {

    public interface RecordMarker {}

    /**
     * id
     */
    public ObservableField<String> examId = new ObservableField<>();
    /**
     * 考试时间
     */
    public ObservableField<String> examTime = new ObservableField<>();
    /**
     * 报名状态
     */
    public ObservableField<String> status = new ObservableField<>();

    /**
     * Stores the value first so the raised ids make bound views re-read the flags against the new
     * text.
     */
    public void setStatus(String status_) {
        status.set(status_);
        notifyPropertyChanged(104);
        notifyPropertyChanged(99);
        notifyPropertyChanged(132);
    }

    @Bindable
    public boolean isRegisterFailed(){
        // TextUtils.equals accepts null, so an unset status makes every flag false instead of
        // throwing.
        return TextUtils.equals(status.get(), "报名失败");
    }

    @Bindable
    public boolean isRegisterSuccess(){
        return TextUtils.equals(status.get(), "报名成功");
    }

    @Bindable
    public boolean isPendingReview(){
        return TextUtils.equals(status.get(), "等待审核");
    }

    @Bindable
    public boolean isCancelled(){
        return TextUtils.equals(status.get(), "取消报名");
    }

    /**
     * 考场地址
     */
    public ObservableField<String> place = new ObservableField<>();
    /**
     * 考试名称
     */
    public ObservableField<String> examName = new ObservableField<>();
}
