/*
 * Holds the state of one to-do detail page and turns it into submit calls. bindDetail copies an
 * OACommonPageDetail into LiveData and observable fields, reading each value in its own try block
 * so a missing part leaves only that field null or false; when the page is editable it also picks
 * the default meeting type, its flow id and its planned meetings. getTypes recomputes the second
 * level after meetingTypeOne changes. The three submit methods read the field values at call time
 * and share resultLiveData, so binding must happen before any submit.
 */
package com.calvera.oa.hainan.ui.agenda;

import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;

import app.shared.base.net.ApiClient;
import app.shared.base.data.model.Resource;

import app.oa.audit.OaApprovalRepository;
import app.oa.view.clear.ClearListenerHolder;
import app.oa.view.clear.OnClearListener;

import com.calvera.bind.base.mvvm.BaseVM;
import com.calvera.oa.hainan.data.model.MeetingDTO;
import com.calvera.oa.hainan.data.model.OAAskInnerButtonDTO;
import com.calvera.oa.hainan.data.model.OACommonPageDetail;
import com.calvera.oa.hainan.data.model.SafetyPatrolItem;

import java.text.SimpleDateFormat;
import java.util.Iterator;

/**
 * OA待办详情 ViewModel
 */
public class OAAgendaDetailVM extends BaseVM<OaApprovalRepository> {

    //extra
    public MutableLiveData<String> agendaId = new MutableLiveData<>();

    //common
    public MutableLiveData<String> name = new MutableLiveData<>();
    public MutableLiveData<String> departmentName = new MutableLiveData<>();
    public MutableLiveData<String> meetingTypeOne = new MutableLiveData<>();
    /**
     * bindDetail and getTypes write each Display field with the same text as its plain
     * counterpart; only the plain meetingTypeOne and meetingTypeTwo are sent by submitFlow.
     */
    public MutableLiveData<String> meetingTypeOneDisplay = new MutableLiveData<>();
    public MutableLiveData<String> meetingTypeTwo = new MutableLiveData<>();
    public MutableLiveData<String> meetingTypeTwoDisplay = new MutableLiveData<>();
    public MutableLiveData<String> meetingName = new MutableLiveData<>();
    public MutableLiveData<String> businessRemark = new MutableLiveData<>();
    /**
     * Every item from the last bindDetail; getTypes searches it by name to find the chosen type's
     * flow id and planned meetings.
     */
    public ObservableList<SafetyPatrolItem> items = new ObservableArrayList<>();
    /**
     * Planned meetings of the currently chosen item, refilled by bindDetail (only when editable)
     * and by getTypes.
     */
    public ObservableList<MeetingDTO> types = new ObservableArrayList<>();
    public MutableLiveData<String> opinion = new MutableLiveData<>();

    public MutableLiveData<String> extraText = new MutableLiveData<>();
    /**
     * Passed to every submit call, so one observer covers all three kinds of submission.
     */
    public MutableLiveData<Resource<Object>> resultLiveData = new MutableLiveData<>();
    /**
     * Stays false until bindDetail reads the page-button flag; a missing page button also yields
     * false.
     */
    public ObservableBoolean canEdit = new ObservableBoolean();

    /**
     * constructor
     */
    public OAAgendaDetailVM(ApiClient service, OaApprovalRepository repository) {
        super(service, repository);
        // bindDetail stores the page-button value here; the item-based type defaults follow that
        // value.
        canEdit.set(false);
    }

    //form
    public MutableLiveData<String> flowId = new MutableLiveData<>();
    public MutableLiveData<String> stepName = new MutableLiveData<>();
    public MutableLiveData<String> nextStep = new MutableLiveData<>();
    public MutableLiveData<String> nextUser = new MutableLiveData<>();
    /**
     * Set only from flow buttons keyed "chooseNext" and "remark" in bindDetail; when a key is
     * absent the earlier value is kept, and before any bind both are null.
     */
    public MutableLiveData<Boolean> chooseNextRequired = new MutableLiveData<>();
    public MutableLiveData<Boolean> remarkRequired = new MutableLiveData<>();

    static {
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    /**
     * submit opinion
     */
    public void submitOpinion(String nextUserread) {
        // The next user comes from the caller, not from nextUser, unlike submitTransfer and
        // submitFlow.
        repository.submitCommonOperation(agendaId.getValue(), opinion.getValue(), nextUserread, resultLiveData);
    }

    /**
     * submit transfer with opinion
     */
    public void submitTransfer() {
        repository.submitCommonAuditing(agendaId.getValue(), nextStep.getValue(), nextUser.getValue(), opinion.getValue(), resultLiveData);
    }

    /**
     * submit flow form
     */
    public void submitFlow() {
        // Sends the plain meeting types, not their Display copies, together with flowId, which is
        // null unless an editable bind or getTypes found a matching item.
        repository.submitLeaveRequest(agendaId.getValue(), stepName.getValue(), flowId.getValue(), meetingTypeOne.getValue(), meetingTypeTwo.getValue(), meetingName.getValue(), businessRemark.getValue(),
                                                              nextStep.getValue(),
                                                              nextUser.getValue(), resultLiveData);
    }

    /**
     * The planned meetings of the chosen meeting type: its flow becomes flowId (the next-node
     * choices made for another flow are cleared), its first planned meeting is preselected.
     */
    public void getTypes() {
        // Cleared first so a type with no matching item leaves no planned meetings and no
        // second-level choice; flowId keeps its old value in that case.
        types.clear();
        meetingTypeTwo.setValue(null);
        meetingTypeTwoDisplay.setValue(null);
        for (SafetyPatrolItem item : items) {
            // Example: items A and B with meetingTypeOne "B": A is skipped, B's flow id is stored
            // and its meetings listed, and the loop stops at this first match.
            if (TextUtils.isEmpty(item.getName()) || !TextUtils.equals(item.getName(), meetingTypeOne.getValue())) {
                continue;
            }
            flowId.setValue(item.getFlowId());
            // Notified only when a match is found and only after flowId has been updated; with no
            // listener registered the step is skipped.
            OnClearListener clearListener = ClearListenerHolder.clearListener;
            if (clearListener != null) {
                clearListener.onClear();
            }
            types.addAll(item.getTypes());
            // Guarded because get(0) on an empty list would throw; with no meetings meetingTypeTwo
            // stays null.
            if (!item.getTypes().isEmpty()) {
                meetingTypeTwo.setValue(item.getTypes().get(0).getName());
                meetingTypeTwoDisplay.setValue(item.getTypes().get(0).getName());
            }
            break;
        }
    }

    /**
     * bind data
     *
     * @param dto
     */
    public void bindDetail(OACommonPageDetail dto) {
        String idTmp = null;
        try {
            // A null dto makes this throw a NullPointerException, caught so agendaId becomes null;
            // the same pattern repeats for each later field.
            idTmp = dto.getId();
        } catch (Exception e) {
        }
        agendaId.setValue(idTmp);
        String typeOne = null;
        String typeTwo = null;
        String flowIdText = null;
        types.clear();
        try {
            typeOne = dto.getMeetingTypeOne();
            typeTwo = dto.getMeetingTypeTwo();
            // This call's page-button flag decides the defaults; it is stored in canEdit further
            // down.
            if (dto.getPageButton().getCanEdit()) {
                for (SafetyPatrolItem postDocItem : dto.getItems()) {
                    // Example: items [A (flow f1, meetings x, y), B] and no type in dto gives A, x
                    // and f1; on the next pass typeOne is no longer empty, and the else branch
                    // compares B with dto's still-empty type, so nothing more is added.
                    if (TextUtils.isEmpty(typeOne)) {
                        typeOne = dto.getItems().get(0).getName();
                        flowIdText = dto.getItems().get(0).getFlowId();
                        types.addAll(dto.getItems().get(0).getTypes());
                        // get(0) on an item with no meetings throws; the catch keeps values
                        // already assigned, including the meetings just added to types.
                        typeTwo = dto.getItems().get(0).getTypes().get(0).getName();
                    } else {
                        // Compares with dto.getMeetingTypeOne(), not typeOne, so a default picked
                        // above never matches here; a type given by dto keeps its typeTwo unless
                        // that is empty.
                        if (!TextUtils.isEmpty(postDocItem.getName()) && TextUtils.equals(dto.getMeetingTypeOne(), postDocItem.getName())) {
                            flowIdText = postDocItem.getFlowId();
                            types.addAll(postDocItem.getTypes());
                            if (TextUtils.isEmpty(typeTwo)) {
                                typeTwo = postDocItem.getTypes().get(0).getName();
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {

        }
        // Written even when the try above failed, so each bind replaces the earlier selection;
        // flowId becomes null when the page is not editable.
        meetingTypeOne.setValue(typeOne);
        meetingTypeOneDisplay.setValue(typeOne);
        meetingTypeTwo.setValue(typeTwo);
        meetingTypeTwoDisplay.setValue(typeTwo);
        flowId.setValue(flowIdText);
        // items and types are cleared first, so binding again does not repeat earlier entries.
        items.clear();
        try {
            items.addAll(dto.getItems());
        } catch (Exception e) {

        }
        boolean canEditTmp = false;
        try {
            canEditTmp = dto.getPageButton().getCanEdit();
        } catch (Exception e) {
        }
        canEdit.set(canEditTmp);
        String nameTmp = null;
        try {
            nameTmp = dto.getName();
        } catch (Exception e) {
        }
        name.setValue(nameTmp);

        String departmentTmp = null;
        try {
            departmentTmp = dto.getDepartmentName();
        } catch (Exception e) {
        }
        departmentName.setValue(departmentTmp);

        String meetingNameTmp = null;
        try {
            meetingNameTmp = dto.getMeetingName();
        } catch (Exception e) {
        }
        meetingName.setValue(meetingNameTmp);
        String businessRemarkTmp = null;
        try {
            businessRemarkTmp = dto.getBusinessRemark();
        } catch (Exception e) {
        }
        businessRemark.setValue(businessRemarkTmp);

        try {
            // Keys other than "remark" and "chooseNext" are ignored; a null pageButton or button
            // list ends the loop in the catch.
            for (OAAskInnerButtonDTO b : dto.getPageButton().getFlowButtons()) {
                if (TextUtils.equals(b.getKey(), "remark")) {
                    remarkRequired.setValue(b.isRequired());
                } else if (TextUtils.equals(b.getKey(), "chooseNext")) {
                    chooseNextRequired.setValue(b.isRequired());
                }
            }
        } catch (
                Exception e) {
        }
    }

    /**
     * Two callbacks, each handed this ViewModel.
     */
    public interface DetailListener {
        void onDetailReady(OAAgendaDetailVM vm);

        void onRefresh(OAAgendaDetailVM vm);
    }
}
