/*
 * Holds the raw regulation page and detail results that the repository fills, and exposes item-VM
 * versions of them to the list fragment. Page loads request page 1 or the page number of the last
 * result; detail loads go by regulation id.
 */
package com.calvera.membership.ui.member.regulations;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import membership.viewmodel.MembershipViewModel;
import app.shared.base.data.model.Resource;
import app.shared.base.net.ApiClient;

import com.calvera.baselibrary.model.common.Pagination;
import com.calvera.bind.base.mvvm.BaseVM;
import com.calvera.membership.data.model.entity.MemberRegulationRule;

import java.util.ArrayList;
import java.util.List;

/**
 * 规章制度列表 VM
 */

public class MemberRegulationListVM extends BaseVM<MembershipViewModel> {

    /**
     * Declared above listItems and detailItem because field initializers run in order and those
     * mappings read these fields when built; declared later, they would still be null at that
     * point.
     */
    public MutableLiveData<Resource<Pagination<MemberRegulationRule>>> listResult = new MutableLiveData<>();
    public MutableLiveData<Resource<MemberRegulationRule>> detailResult = new MutableLiveData<>();

    public MemberRegulationListVM(ApiClient apiClient, MembershipViewModel viewModel) {
        super(apiClient, viewModel);
    }

    /**
     * Wraps each rule in a MemberRegulationItemVM and builds a new Pagination from the original
     * page and the wrapped list; a null list gives an empty one, and a resource without data keeps
     * its state with null data.
     */
    public LiveData<Resource<Pagination<MemberRegulationItemVM>>> listItems = Transformations.map(listResult, resource -> {
        if (resource == null) {
            return null;
        }
        if (resource.getData() == null) {
            return Resource.convert(resource, null);
        }
        List<MemberRegulationRule> oldItems = resource.getData().getList();
        List<MemberRegulationItemVM> newItems = new ArrayList<>();
        if (oldItems != null) {
            for (MemberRegulationRule old : oldItems) {
                newItems.add(new MemberRegulationItemVM(old));
            }
        }
        return Resource.convert(resource, new Pagination<>(resource.getData(), newItems));
    });

    public LiveData<Resource<MemberRegulationItemVM>> detailItem = Transformations.map(detailResult, resource -> {
        if (resource == null) {
            return null;
        }
        MemberRegulationRule oldData = resource.getData();
        // A resource with no data becomes null rather than a resource, so its loading or failure
        // state is not passed on.
        return oldData != null ? Resource.convert(resource, new MemberRegulationItemVM(oldData)) : null;
    });

    public void loadDetail(String regulationId) {
        repository.fetchMemberRegulation(regulationId, detailResult);
    }

    public void loadFirstPage() {
        repository.fetchMemberRegulationPage(1, listResult);
    }

    /**
     * Asks again for the page number held by the last list result, not the next one. The page is
     * read from listResult. With no result or no data it falls back to the first page, 1.
     */
    public void reloadCurrentPage() {
        int pageIndex = 1;
        try {
            Resource<Pagination<MemberRegulationRule>> last = listResult.getValue();
            if (last != null && last.getData() != null) {
                pageIndex = last.getData().getPageNo();
            }
        } catch (Exception e) {
            // If reading the page number throws, the trace is printed and the request still goes
            // out with pageIndex left at 1.
            e.printStackTrace();
        }
        repository.fetchMemberRegulationPage(pageIndex, listResult);
    }
}
