/*
 * View model of the membership apply form. It exposes each server response as a LiveData that the
 * form observes, and it starts the first loads itself. The constructor wires the derived data
 * before fetching. The hint repeats the protocol address, and the record and role results are
 * mirrored from the repository's LiveData. The role check is reduced to a medical-worker flag, and
 * the picker's belong-area options are turned into id/name maps. Option lists and the submit load
 * only when their methods are called.
 */
package com.calvera.membership.ui.member.apply;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.shared.base.data.model.Resource;
import app.shared.base.net.ApiClient;
import membership.viewmodel.MembershipViewModel;

import com.calvera.baselibrary.model.common.CommonMap;
import com.calvera.bind.base.mvvm.BaseVM;
import com.calvera.membership.data.model.command.CreateMedicalBranchApplyRecordCommand;
import com.calvera.membership.data.model.entity.ApplyMemberRecord;
import com.calvera.membership.data.model.entity.AuthFieldDTO;
import com.calvera.membership.data.model.entity.FiledKV;
import com.calvera.membership.data.model.entity.MedicalBranchApplyConfigPaymentPeriod;
import com.calvera.membership.data.model.entity.MemberBranch;
import com.calvera.membership.data.model.entity.RoleCheckMedical;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请入会: the field config that builds the form, the apply record that fills it, the branch to
 * join (its protocol), the payment periods, the belong-area and political options, and the submit.
 */
public class MemberApplyVM extends BaseVM<MembershipViewModel> {

    /** What the form's binding hands its clicks to. */
    public interface ApplyActionHandler {
    }

    /**
     * Mirrors the repository's own record LiveData, which fetchApplyMemberRecord fills without
     * being handed a target.
     */
    public final MediatorLiveData<Resource<ApplyMemberRecord>> recordResult = new MediatorLiveData<>();
    public final MutableLiveData<Resource<List<AuthFieldDTO>>> fieldsResult = new MutableLiveData<>();
    public final MutableLiveData<Resource<Object>> submitResult = new MutableLiveData<>();
    /** Whether the branch admits certified medical workers only. */
    public final MediatorLiveData<Resource<Boolean>> certified = new MediatorLiveData<>();
    public final MutableLiveData<Resource<MemberBranch>> branchResult = new MutableLiveData<>();
    /** The branch's apply protocol. */
    public final MutableLiveData<String> protocolUrl = new MutableLiveData<>();
    /** The agreement row shows (and opens) the protocol. */
    public final MediatorLiveData<String> hint = new MediatorLiveData<>();
    public final MutableLiveData<Boolean> agreementChecked = new MutableLiveData<>(false);
    public final MutableLiveData<Resource<List<MedicalBranchApplyConfigPaymentPeriod>>> paymentPeriodsResult = new MutableLiveData<>();
    /** The belong-area options as the server keeps them. */
    public final MutableLiveData<Resource<List<FiledKV>>> fieldKvsResult = new MutableLiveData<>();
    /** The belong-area options loaded for the picker. */
    public final MutableLiveData<Resource<List<FiledKV>>> areaKvsResult = new MutableLiveData<>();
    /**
     * Holds the picker's belong-area options as id/name maps built from areaKvsResult, keeping
     * that result's state and message.
     */
    public final MediatorLiveData<Resource<List<CommonMap>>> uploadResult = new MediatorLiveData<>();
    public final LiveData<List<CommonMap>> belongAreas = new MutableLiveData<>();
    public final MutableLiveData<Resource<List<CommonMap>>> politicalResult = new MutableLiveData<>();

    public MemberApplyVM(ApiClient apiClient, MembershipViewModel repository) {
        super(apiClient, repository);
        // The hint follows the protocol address unchanged.
        hint.addSource(protocolUrl, hint::setValue);
        recordResult.addSource(repository.getApplyMemberRecords(), recordResult::setValue);
        // A null resource is ignored. Otherwise the state and message carry over, and the data is
        // true only when a check is present with yesNoMedical set, so a loading or failed check
        // gives false.
        certified.addSource(repository.getRoleCheckMedical(), resource -> {
            if (resource != null) {
                RoleCheckMedical check = resource.getData();
                certified.setValue(Resource.convert(resource, check != null && check.yesNoMedical));
            }
        });
        uploadResult.addSource(areaKvsResult, resource -> {
            // A null result is skipped, but a loading or failed one still goes out, with an empty
            // list.
            if (resource == null) {
                return;
            }
            List<CommonMap> areas = new ArrayList<>();
            if (resource.getData() != null) {
                for (FiledKV kv : resource.getData()) {
                    CommonMap area = new CommonMap();
                    // Each option's key becomes the map's id and its value the name. For example,
                    // a FiledKV with key k and value v gives a CommonMap with id k and name v.
                    area.setId(kv.getFieldNameKey());
                    area.name = kv.getFieldNameValue();
                    areas.add(area);
                }
            }
            uploadResult.setValue(Resource.convert(resource, areas));
        });
        // Every construction of this view model starts the four loads of fetchData at once.
        fetchData();
    }

    /** The apply record, the field config, the branch and the payment periods. */
    public void fetchData() {
        // This call fills the repository's record LiveData, which recordResult mirrors. The other
        // three calls fill fields of this view model.
        repository.fetchApplyMemberRecord();
        repository.fetchAuthFields(fieldsResult);
        repository.fetchMemberBranch(branchResult);
        repository.fetchPaymentPeriods(paymentPeriodsResult);
    }

    public void loadFieldKvs() {
        // This fetch and loadBelongAreas use the same repository call. Only areaKvsResult feeds
        // uploadResult, so results here stay as raw FiledKV lists.
        repository.fetchFiledKVs(fieldKvsResult);
    }

    public void loadBelongAreas() {
        // Its result flows on into uploadResult as id/name maps.
        repository.fetchFiledKVs(areaKvsResult);
    }

    public void loadPoliticalMaps() {
        repository.fetchPoliticalMaps(politicalResult);
    }

    public void submitApply(CreateMedicalBranchApplyRecordCommand command) {
        // The command goes to the repository as given, and the outcome lands in submitResult.
        repository.createMedicalBranchApplyRecord(command, submitResult);
    }
}
