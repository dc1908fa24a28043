/*
 * Holds the member-list query state, a branch id and a keyword, and turns raw BranchMember pages
 * from the repository into pages of MemberItemVM. Fetch results land in pageLiveData, and
 * pageResult maps each one, remembering the last page that carried data so loadNextPage can ask
 * for the page after it. When neither a branch nor a keyword is set, reload and loadNextPage post
 * a locally built page instead of fetching.
 */
package com.calvera.membership.ui.member.list;

import android.text.TextUtils;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.shared.base.net.ApiClient;
import app.shared.base.data.model.Resource;

import com.calvera.baselibrary.model.common.Pagination;
import com.calvera.bind.base.mvvm.BaseVM;
import com.calvera.membership.data.model.entity.BranchMember;
import membership.viewmodel.MembershipViewModel;

import java.util.ArrayList;
import java.util.List;

public class MemberListVM extends BaseVM<MembershipViewModel> {

    /**
     * 搜索关键词
     */
    public String keyword;

    /**
     * 分会id
     */
    public String branchId;

    /**
     * 数据接口
     */
    public MutableLiveData<Resource<Pagination<BranchMember>>> pageLiveData = new MutableLiveData<>();
    /**
     * Written only inside the pageResult mapping, so it advances only while pageResult has an
     * active observer; reload resets it to null.
     */
    private Pagination<BranchMember> lastLoadedPage;

    /**
     * 页面数据
     */
    public LiveData<Resource<Pagination<MemberItemVM>>> pageResult = Transformations.map(pageLiveData, new Function<Resource<Pagination<BranchMember>>, Resource<Pagination<MemberItemVM>>>() {
        @Override
        public Resource<Pagination<MemberItemVM>> apply(Resource<Pagination<BranchMember>> input) {
            if (input == null) {
                return null;
            }
            // A result carrying no page keeps its status through Resource.convert with a null
            // page.
            if (input.getData() == null) {
                return Resource.convert(input, null);
            }

            lastLoadedPage = input.getData();
            List<BranchMember> list = input.getData().getList();
            List<MemberItemVM> viewModels = new ArrayList<>();
            if (list != null) {
                for (BranchMember obj : list) {
                    viewModels.add(new MemberItemVM(obj));
                }
            }

            Pagination<MemberItemVM> pageVM = new Pagination<>(input.getData(), viewModels);
            return Resource.convert(input, pageVM);
        }
    });

    public MemberListVM(ApiClient client, MembershipViewModel service) {
        super(client, service);
    }

    /**
     * A blank keyword clears the stored keyword and posts a successful local page without calling
     * the repository. A repeat of the current keyword returns early, so the same search is not
     * fetched twice.
     */
    public void setKeyword(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            this.keyword = null;
            pageLiveData.postValue(Resource.success(new Pagination<BranchMember>(1, 1, 1)));
            return;
        }
        if (TextUtils.equals(this.keyword, keyword)) {
            return;
        }
        this.keyword = keyword;
        reload();
    }

    public void setBranchId(String branchId) {
        // Blank ids become null, so an empty string and null compare equal and do not trigger a
        // second reload.
        if (TextUtils.isEmpty(branchId)) {
            branchId = null;
        }
        if (TextUtils.equals(this.branchId, branchId)) {
            return;
        }
        this.branchId = branchId;
        reload();
    }

    public void reload() {
        // With neither filter set there is nothing to query, so this falls back to
        // setKeyword(null) instead of a fetch.
        if (TextUtils.isEmpty(branchId) && TextUtils.isEmpty(keyword)) {
            setKeyword(null);
            return;
        }
        // Clearing the remembered page first means a load-more issued before this reply arrives
        // asks for page 1 again.
        lastLoadedPage = null;
        repository.fetchBranchMemberPage(1, branchId, keyword, pageLiveData);
    }

    public void loadNextPage() {
        if (TextUtils.isEmpty(branchId) && TextUtils.isEmpty(keyword)) {
            setKeyword(null);
            return;
        }
        // The page after the last one that loaded with data. If there is none, next stays 1, the
        // first page.
        int next = 1;
        try {
            next = lastLoadedPage.getNextPage();
        } catch (Exception ignore) {
        }
        repository.fetchBranchMemberPage(next, branchId, keyword, pageLiveData);
    }
}
