/*
 * Wraps one daily job record as a row view model, copying its fields into LiveData values for the
 * item layout to bind. Each field is read in its own try block, so a null record leaves the fields
 * empty instead of failing the whole page mapping. Clicks on a row go back through
 * PendingItemListener.
 */
package com.calvera.oa.hainan.ui.pending;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvera.oa.hainan.data.model.OADailyJobInfo;

public class OAPostDocPendingItemVm extends ViewModel {

    /**
     * 类型
     */
    public MutableLiveData<String> type = new MutableLiveData<>();

    /**
     * id
     */
    public MutableLiveData<String> jobId = new MutableLiveData<>();

    /**
     * 标题
     */
    public MutableLiveData<String> title = new MutableLiveData<>();
    /**
     * 办理人
     */
    public MutableLiveData<String> executors = new MutableLiveData<>();
    /**
     * 创建时间
     */
    public MutableLiveData<String> createDate = new MutableLiveData<>();
    /**
     * 公文状态
     */
    public MutableLiveData<String> documentStatus = new MutableLiveData<>();
    /**
     * 图标
     */
    public MutableLiveData<String> iconUrl = new MutableLiveData<>();

    /**
     * Source record, kept as given, including when null.
     */
    public OADailyJobInfo jobInfo;

    /**
     * A failing getter, such as one called on a null jobInfo, leaves that field null; executors
     * instead falls back to an empty string.
     */
    public OAPostDocPendingItemVm(OADailyJobInfo jobInfo) {
        this.jobInfo = jobInfo;

        String createDateValue = null;
        try {
            createDateValue = jobInfo.getCreateDate();
        } catch (Exception ignore) {}
        // setValue must run on the main thread; here rows are built inside the list's
        // Transformations.map, which runs there.
        this.createDate.setValue(createDateValue);
        String executorsValue = "";
        try {
            executorsValue = jobInfo.getCurrentExecuteBasicPersonNames();
        } catch (Exception ignore) {}
        this.executors.setValue(executorsValue);
        String documentStatusValue = null;
        try {
            documentStatusValue = jobInfo.getDocumentStatus();
        } catch (Exception ignore) {}
        this.documentStatus.setValue(documentStatusValue);
        String iconUrlValue = null;
        try {
            iconUrlValue = jobInfo.getIconUrl();
        } catch (Exception ignore) {}
        this.iconUrl.setValue(iconUrlValue);
        String jobIdValue = null;
        try {
            jobIdValue = jobInfo.getId();
        } catch (Exception ignore) {}
        this.jobId.setValue(jobIdValue);
        String titleValue = null;
        try {
            titleValue = jobInfo.getTitle();
        } catch (Exception ignore) {}
        this.title.setValue(titleValue);
        String typeValue = null;
        try {
            typeValue = jobInfo.getType();
        } catch (Exception ignore) {}
        this.type.setValue(typeValue);
    }

    /**
     * Implemented by the list fragment to open the clicked job.
     */
    public interface PendingItemListener {
        void onItemClick(OAPostDocPendingItemVm vm);
    }
}
