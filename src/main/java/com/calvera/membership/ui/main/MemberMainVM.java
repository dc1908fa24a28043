package com.calvera.membership.ui.main;

import android.text.TextUtils;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.shared.base.data.model.Resource;
import app.shared.base.net.ApiClient;
import membership.viewmodel.MembershipViewModel;

import com.calvera.baselibrary.model.base.entity.Image;
import com.calvera.bind.base.mvvm.BaseVM;
import com.calvera.membership.data.model.entity.ApplyMemberRecord;
import com.calvera.membership.data.model.entity.BranchMember;
import com.calvera.membership.data.model.entity.MemberConfig;
import com.calvera.membership.data.model.entity.MemberEntry;
import com.calvera.membership.data.model.entity.MemberUnitStatus;
import com.calvera.membership.data.model.entity.RoleCheckMedical;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员之家: the member config (banner images and the entry grid), and what the entries ask of the
 * user: the apply record, the branch membership, the medical-worker role and the member-unit
 * status.
 */
public class MemberMainVM extends BaseVM<MembershipViewModel> {

    /** The entry parameter the config is loaded for (the home entry's type). */
    public String entryType;
    public boolean loaded;
    public MemberConfig config;

    /** The config of the first load. */
    public final MutableLiveData<Resource<MemberConfig>> headData = new MutableLiveData<>();
    /** The config loaded again (pull to refresh, back on the screen). */
    public final MutableLiveData<Resource<MemberConfig>> refreshResult = new MutableLiveData<>();
    public final MediatorLiveData<Resource<List<MemberMainItemVM>>> entryItems = new MediatorLiveData<>();
    /** The banner's image addresses. */
    public final MediatorLiveData<List> bannerItems = new MediatorLiveData<>();
    /** The apply record's load. */
    public final MediatorLiveData<Resource<?>> progressResult = new MediatorLiveData<>();
    /** The medical-worker role check's load. */
    public final MediatorLiveData<Resource<?>> operationResult = new MediatorLiveData<>();
    public final MutableLiveData<Resource<MemberUnitStatus>> memberUnitStatus = new MutableLiveData<>();
    /** What the special-committee entry hands to the committee choice. */
    public final MutableLiveData<String> changeType = new MutableLiveData<>();
    public final MutableLiveData<String> markedWords = new MutableLiveData<>();

    public MemberMainVM(ApiClient apiClient, MembershipViewModel repository) {
        super(apiClient, repository);
        // the first load drives the grid in every state; a reload only when it succeeds
        entryItems.addSource(headData, resource -> entryItems.setValue(toItems(resource)));
        entryItems.addSource(refreshResult, resource -> {
            if (resource != null && resource.isSucceed()) {
                entryItems.setValue(toItems(resource));
            }
        });
        bannerItems.addSource(headData, this::setBanner);
        bannerItems.addSource(refreshResult, this::setBanner);
    }

    public void loadData(String entryType) {
        this.entryType = entryType;
        loaded = true;
        progressResult.addSource(repository.getApplyMemberRecords(), progressResult::setValue);
        operationResult.addSource(repository.getRoleCheckMedical(), operationResult::setValue);
        repository.fetchMemberConfig(headData, entryType);
    }

    /** The config again, once the first load is done. */
    public void reload() {
        if (!loaded || headData.getValue() == null || headData.getValue().isLoading()) {
            return;
        }
        repository.fetchMemberConfig(refreshResult, entryType);
    }

    /** The user's apply record, branch membership and role, again. */
    public void refreshStatus() {
        repository.fetchApplyMemberRecord();
        repository.refreshBranchMember();
        repository.fetchRoleCheckMedical();
    }

    /** The special-committee entry: is the user's unit a member unit? */
    public void checkMemberUnit(MemberEntry entry, String hospitalId) {
        changeType.setValue(entry.changeType);
        markedWords.setValue(entry.markedWords);
        repository.fetchMemberUnitStatus(hospitalId, memberUnitStatus);
    }

    public BranchMember getBranchMember() {
        Resource<BranchMember> resource = repository.getBranchMembers().getValue();
        return resource != null && resource.isSucceed() ? resource.getData() : null;
    }

    public ApplyMemberRecord getApplyRecord() {
        Resource<ApplyMemberRecord> resource = repository.applyMemberRecords.getValue();
        return resource != null && resource.isSucceed() ? resource.getData() : null;
    }

    public boolean isMember() {
        return getBranchMember() != null;
    }

    /** A member whose membership has lapsed goes to the member page (to renew). */
    public boolean shouldOpenMemberPage() {
        BranchMember member = getBranchMember();
        return member != null && !member.isYesNoValidity();
    }

    /** An application is on record. */
    public boolean hasApplied() {
        ApplyMemberRecord record = getApplyRecord();
        return record != null && record.getStatus() != null
                && !TextUtils.equals(record.getStatus(), ApplyMemberRecord.STATUS_NOT_APPLY);
    }

    /** The config lets an applicant apply again. */
    public boolean canReapply() {
        return config != null && config.getYesNoApplyAgain();
    }

    public boolean requiresMedicalWorker() {
        Resource<RoleCheckMedical> resource = repository.roleCheckMedicals.getValue();
        return resource != null && resource.isSucceed() && resource.getData() != null && resource.getData().yesNoMedical;
    }

    public Resource<List<MemberMainItemVM>> toItems(Resource<MemberConfig> resource) {
        if (resource == null) {
            return null;
        }
        List<MemberMainItemVM> items = new ArrayList<>();
        if (resource.isSucceed() && resource.getData() != null) {
            config = resource.getData();
            if (config.getButtonList() != null) {
                for (MemberEntry entry : config.getButtonList()) {
                    items.add(new MemberMainItemVM(entry));
                }
            }
        }
        return Resource.convert(resource, items);
    }

    public void setBanner(Resource<MemberConfig> resource) {
        if (resource == null || !resource.isSucceed() || resource.getData() == null
                || resource.getData().getTitleImageList() == null) {
            return;
        }
        List<String> urls = new ArrayList<>();
        for (Image image : resource.getData().getTitleImageList()) {
            urls.add(image.getDefaultImage());
        }
        bannerItems.setValue(urls);
    }
}
