/*
 * Holds the state of a page identified by pageId and nodeKey and requests its detail from the
 * repository. Six request methods pass the same two values and the same detailResult to different
 * repository calls, so all responses share one LiveData. The list, flag and step fields are
 * holders that nothing here sets beyond their initial values.
 */
package com.calvera.oa.hainan.ui.askleave;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;

import app.shared.base.net.ApiClient;
import app.shared.base.data.model.Resource;

import app.oa.audit.OaApprovalRepository;

import com.calvera.bind.base.mvvm.BaseVM;
import com.calvera.oa.hainan.data.model.OACommonPageDetail;
import com.calvera.oa.hainan.vm.OAPostDocItemNextPointVm;

/**
 * 模板ViewModel
 */
public class OACommonInfoContainerVM extends BaseVM<OaApprovalRepository> {
    public MutableLiveData<String> pageTitle = new MutableLiveData<>();
    public MutableLiveData<String> nodeKey = new MutableLiveData<>();

    public ObservableBoolean isEditable = new ObservableBoolean();
    public ObservableBoolean isLoading = new ObservableBoolean();
    public MutableLiveData<String> pageId = new MutableLiveData<>();
    /**
     * Shared by all six request methods; its Resource wraps an OACommonPageDetail whichever
     * repository call fills it.
     */
    public MutableLiveData<Resource<OACommonPageDetail>> detailResult = new MutableLiveData<>();
    //title
    public MutableLiveData<String> titleText = new MutableLiveData<>();
    public MutableLiveData<String> subtitle = new MutableLiveData<>();
    //hint
    public MutableLiveData<String> hint = new MutableLiveData<>();
    public ObservableList<OAPostDocItemNextPointVm> nextPoints = new ObservableArrayList<>();
    /**
     * A StringBuffer, whose methods are synchronized, kept as a public field so text can be
     * appended across calls and read later.
     */
    public StringBuffer messageBuilder = new StringBuffer();
    public ObservableBoolean isExpanded = new ObservableBoolean();
    /**
     * Kept separate from nextPoints; nothing here copies between the two lists.
     */
    public ObservableList<OAPostDocItemNextPointVm> selectedNextPoints = new ObservableArrayList<>();
    //step info
    public MutableLiveData<String> stepPoints = new MutableLiveData<>();
    //step key
    public MutableLiveData<String> stepKey = new MutableLiveData<>();
    //支持选择
    public MutableLiveData<Boolean> stepEnabled = new MutableLiveData<>();
    //是否可见
    public MutableLiveData<Boolean> stepVisible = new MutableLiveData<>();
    /**
     * Starts at -1, which is outside any list index.
     */
    public ObservableInt selectedIndex = new ObservableInt(-1);

    /**
     * constructor
     */
    public OACommonInfoContainerVM(ApiClient service, OaApprovalRepository OAPostDocActions) {
        super(service, OAPostDocActions);
    }


    /**
     * fetch page detail
     */
    public void fetchDetail() {
        // Reads pageId and nodeKey at call time, so both must be set before calling; a null value
        // is passed to the repository as it is.
        repository.getCommonPageDetail(pageId.getValue(), nodeKey.getValue(), detailResult);
    }

    /**
     * Calls getDailyJobDetail, not a save method, and writes into the same detailResult as
     * fetchDetail.
     */
    public void saveDetail() {
        repository.getDailyJobDetail(pageId.getValue(), nodeKey.getValue(), detailResult);
    }

    /**
     * This and the following methods differ only in the repository method they call:
     * getDailyJobInfo here, then getDailyJobPage, getDailyJobSummary and getDailyJobRecord.
     */
    public void approveDetail() {
        repository.getDailyJobInfo(pageId.getValue(), nodeKey.getValue(), detailResult);
    }

    public void rejectDetail() {
        repository.getDailyJobPage(pageId.getValue(), nodeKey.getValue(), detailResult);
    }

    public void returnDetail() {
        repository.getDailyJobSummary(pageId.getValue(), nodeKey.getValue(), detailResult);
    }

    public void withdrawDetail() {
        repository.getDailyJobRecord(pageId.getValue(), nodeKey.getValue(), detailResult);
    }

    /**
     * Declares no methods.
     */
    public interface Callback {
    }
}
