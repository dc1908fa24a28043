/*
 * Loads audit documents one page at a time and exposes them as row view models. loadByType starts
 * a fresh query at page 1, and loadNextPage continues from the last page that loaded. Both build
 * the same AuditQO from the keyword, date range and page size, then pick one of three repository
 * calls by the DocStage ordinal. The repository writes into pageResult, and itemsResult maps each
 * result into a Pagination of OAPostDocNewItemVm, recording the raw page in lastLoadedPage along
 * the way. That recorded page is the state the two loaders share.
 */
package com.calvera.oa.hainan.vm;

import android.text.TextUtils;

import androidx.arch.core.util.Function;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.shared.base.data.model.Resource;
import app.shared.base.net.ApiClient;
import app.oa.audit.OaApprovalRepository;
import oa.postdoc.flow.DocStage;

import com.calvera.baselibrary.model.common.BaseQO;
import com.calvera.baselibrary.model.common.Pagination;
import com.calvera.bind.base.mvvm.BaseVM;
import com.calvera.oa.hainan.data.model.AuditQO;
import com.calvera.oa.hainan.data.model.AuditVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OAPostDocNewListVm extends BaseVM<OaApprovalRepository> {

    /**
     * 公文类型
     */
    public final ObservableField<DocStage> docType = new ObservableField<>();

    /**
     * 每页数量
     */
    public long pageSize = 10;

    /**
     * 起始时间
     */
    public ObservableField<Date> startDate = new ObservableField<>();

    /**
     * 终止时间
     */
    public ObservableField<Date> endDate = new ObservableField<>();

    /**
     * 关键词
     */
    public MutableLiveData<String> keyword = new MutableLiveData<>();

    /**
     * The repository calls below write into this, and it is the only source for itemsResult.
     */
    public MutableLiveData<Resource<Pagination<AuditVO>>> pageResult = new MutableLiveData<>();
    /**
     * The last page that arrived with data. loadByType clears it, loadNextPage reads it to choose
     * the page number, and only the itemsResult mapping sets it.
     */
    private Pagination<AuditVO> lastLoadedPage;

    /**
     * Transformations.map runs the function only while itemsResult has an active observer. Without
     * one, lastLoadedPage is never updated and loadNextPage keeps asking for page 1.
     */
    public LiveData<Resource<Pagination<OAPostDocNewItemVm>>> itemsResult =
            Transformations.map(pageResult, new Function<Resource<Pagination<AuditVO>>, Resource<Pagination<OAPostDocNewItemVm>>>() {
                @Override
                public Resource<Pagination<OAPostDocNewItemVm>> apply(Resource<Pagination<AuditVO>> input) {
                    Resource<Pagination<OAPostDocNewItemVm>> mapped = null;
                    // A null input maps to null.
                    if (input != null) {
                        // A result with no data passes through with null data, and lastLoadedPage
                        // is left as it was.
                        if (input.getData() == null) {
                            mapped = Resource.convert(input, null);
                        } else {
                            Pagination<AuditVO> pagination = input.getData();
                            lastLoadedPage = pagination;
                            List<OAPostDocNewItemVm> itemVms = new ArrayList<>();
                            // A null list yields an empty row list, while page number, size and
                            // total are still copied.
                            if (pagination.getList() != null) {
                                for (AuditVO auditVO : pagination.getList()) {
                                    itemVms.add(new OAPostDocNewItemVm(auditVO));
                                }
                            }
                            // Rows keep the order of the source list, one row per AuditVO.
                            Pagination<OAPostDocNewItemVm> newPagination = new Pagination<>(pagination.getPageNo(), pagination.getPageSize(), pagination.getTotalCount(), itemVms);
                            mapped = Resource.convert(input, newPagination);
                        }
                    }
                    return mapped;
                }
            });

    public OAPostDocNewListVm(ApiClient apiClient, OaApprovalRepository oaApprovalRepository) {
        super(apiClient, oaApprovalRepository);
        new ObservableArrayList<>();
    }

    /**
     * Asks for the page after the last one that loaded with data. If nothing has loaded yet, it
     * falls back to page 1.
     */
    public void loadNextPage() {
        int pageNo = 1;

        // A null lastLoadedPage throws here and the exception is swallowed, which is how the
        // fallback happens. Any value getNextPage returns is used as it is.
        try {
            pageNo = lastLoadedPage.getNextPage();
        } catch (Exception e) {
            // ignored
        }
        String keyword = null;

        try {
            keyword = this.keyword.getValue();
        } catch (Exception e) {
            // ignored
        }
        AuditQO qo = new AuditQO();
        // A keyword that is null, empty or only spaces sets no title filter. Otherwise the keyword
        // is sent untrimmed, spaces included.
        if (!TextUtils.isEmpty(keyword != null ? keyword.trim() : keyword)) {
            qo.setTitle(keyword);
        }
        // Each date bound is sent only when set: startDate as the greater-than creation date,
        // endDate as the less-than one.
        if (startDate.get() != null) {
            qo.setGtCreateDate(startDate.get());
        }
        if (endDate.get() != null) {
            qo.setLtCreateDate(endDate.get());
        }
        qo.setResultType(BaseQO.RESULT_TYPE_PAGINATION);
        qo.setPageNo(pageNo);
        // pageSize is a long but the query takes an int. The default 10 passes through unchanged.
        qo.setPageSize(Long.valueOf(pageSize).intValue());
        // Ordinal 0 calls listAudits, 1 calls fetchAudits and 2 calls listAuditTasks, all writing
        // into the same pageResult. Any other ordinal sends nothing.
        switch (docType.get().ordinal()) {
            case 0:
                repository.listAudits(qo, pageResult);
                break;
            case 1:
                repository.fetchAudits(qo, pageResult);
                break;
            case 2:
                repository.listAuditTasks(qo, pageResult);
                break;
        }
    }

    /**
     * Builds the same query as loadNextPage but always for page 1. It uses the stage passed in
     * rather than docType, so a caller can load a stage other than the stored one.
     */
    public void loadByType(ObservableField<DocStage> docStage) {
        // Reset before sending, so a later loadNextPage counts from this new result, or from page
        // 1 if the result has not arrived yet.
        lastLoadedPage = null;
        String keyword = null;
        try {
            keyword = this.keyword.getValue();
        } catch (Exception e) {
            // ignored
        }
        AuditQO qo = new AuditQO();
        if (!TextUtils.isEmpty(keyword != null ? keyword.trim() : keyword)) {
            qo.setTitle(keyword);
        }
        if (startDate.get() != null) {
            qo.setGtCreateDate(startDate.get());
        }
        if (endDate.get() != null) {
            qo.setLtCreateDate(endDate.get());
        }
        qo.setResultType(BaseQO.RESULT_TYPE_PAGINATION);
        qo.setPageNo(1);
        qo.setPageSize(Long.valueOf(pageSize).intValue());
        switch (docStage.get().ordinal()) {
            case 0:
                repository.listAudits(qo, pageResult);
                break;
            case 1:
                repository.fetchAudits(qo, pageResult);
                break;
            case 2:
                repository.listAuditTasks(qo, pageResult);
                break;
        }
    }

    /**
     * Screen-side operations: showing progress and the empty state, plus one query hook per type,
     * each given the list model to load.
     */
    public interface NewListNavigator {
        void showEmpty();

        void showProgress();

        void hideProgress();

        void queryFirstType(OAPostDocNewListVm firstTypeVm);

        void querySecondType(OAPostDocNewListVm secondTypeVm);

        void queryThirdType(OAPostDocNewListVm thirdTypeVm);

    }
}
