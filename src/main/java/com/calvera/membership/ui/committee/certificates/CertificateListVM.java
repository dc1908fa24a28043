/*
 * Keeps the certificate pages and the member's validity for the list screen. The repository writes
 * raw certificate pages into pageResult. pageItems maps each one to a page of CertificateItem and
 * remembers the last page that carried data. loadNextPage derives the next page number from that
 * page, and reloadFirstPage clears it and asks for page 1 again. expired reduces the repository's
 * branch-member resource to true, false, or null when unknown.
 */
package com.calvera.membership.ui.committee.certificates;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.shared.base.net.ApiClient;
import app.shared.base.data.model.Resource;
import lib.app.membership.ui.committee.certificates.CertificateItem;
import lib.app.membership.ui.committee.certificates.CertificateItemMapper;
import membership.viewmodel.MembershipViewModel;

import com.calvera.baselibrary.model.common.Pagination;
import com.calvera.bind.base.mvvm.BaseVM;
import com.calvera.membership.data.model.entity.BranchMember;
import com.calvera.membership.data.model.entity.CommitteeCertificate;

public class CertificateListVM extends BaseVM<MembershipViewModel> {
    public MutableLiveData<Resource<Pagination<CommitteeCertificate>>> pageResult = new MutableLiveData<>();
    public LiveData<Resource<Pagination<CertificateItem>>> pageItems;
    /**
     * Written only by the pageItems mapping and cleared by reloadFirstPage. A result without data
     * keeps the previous value, so paging resumes after the last good page.
     */
    private Pagination<CertificateItem> lastLoadedPage;
    public MutableLiveData<String> imageUrl = new MutableLiveData<String>();
    public LiveData<Boolean> expired;
    public CertificateListVM(ApiClient client, MembershipViewModel repository) {
        super(client, repository);
        pageItems = Transformations.map(pageResult, new Function<Resource<Pagination<CommitteeCertificate>>, Resource<Pagination<CertificateItem>>>() {
            @Override
            public Resource<Pagination<CertificateItem>> apply(Resource<Pagination<CommitteeCertificate>> input) {
                Resource<Pagination<CertificateItem>> mapped = Resource.convert(input, Pagination.convert(input.getData(), new CertificateItemMapper(this)));
                if (mapped.getData() != null) {
                    lastLoadedPage = mapped.getData();
                }
                return mapped;
            }
        });
        // A fixed asset path exposed to the layout, independent of any loaded data.
        imageUrl.setValue("assets://member_ic_expired.png");

        expired = Transformations.map(this.repository.getBranchMembers(), new Function<Resource<BranchMember>, Boolean>() {
            @Override
            public Boolean apply(Resource<BranchMember> input) {
                // Null means unknown: not loaded, failed, or empty. This lets observers wait
                // instead of acting on a guess.
                if(input == null || !input.isSucceed() || input.getData() == null){
                    return null;
                } else {
                    // Inverts validity: a valid member yields false (not expired), and an invalid
                    // one yields true.
                    return !input.getData().isYesNoValidity();
                }
            }
        });
    }

    /**
     * The next page number comes from the last page that mapped with data. pageItems only maps
     * while it is observed, which the fragment does.
     */
    public void loadNextPage(){
        // no page loaded yet: fall back to page 1
        int page = lastLoadedPage == null ? 1 : lastLoadedPage.getNextPage();
        this.repository.fetchCommitteeCertificatePage(page, pageResult);
    }

    public void reloadFirstPage(){
        // Cleared before the request, so a load-more fired before page 1 returns asks for page 1
        // rather than continuing the old sequence.
        lastLoadedPage = null;
        this.repository.fetchCommitteeCertificatePage(1, pageResult);
    }
}
