package com.calvera.oa.hainan.ui.main;

import androidx.lifecycle.MutableLiveData;

import app.shared.base.net.ApiClient;
import app.shared.base.data.model.Resource;

import app.oa.audit.OaApprovalRepository;

import com.calvera.bind.base.mvvm.BaseVM;
import com.calvera.oa.hainan.data.model.OAEntrance;
import com.calvera.oa.hainan.data.model.OaTodoCount;
import com.calvera.oa.hainan.widget.badgeview.QBadgeView;

import java.util.List;

public class OAOfficelBussinessMainVM extends BaseVM<OaApprovalRepository> {

    /**
     * Null until the activity's first setupBinding, which builds it from the application context.
     * Later calls reuse it.
     */
    public QBadgeView badgeView;

    public MutableLiveData<Resource<OAEntrance>> entranceData = new MutableLiveData<>();
    public MutableLiveData<Resource<List<OaTodoCount>>> todoCountData = new MutableLiveData<>();

    /**
     * 中间图片
     */
    public MutableLiveData<String> imageUrl = new MutableLiveData<>();

    public OAOfficelBussinessMainVM(ApiClient apiClient, OaApprovalRepository oaApprovalRepository) {
        super(apiClient, oaApprovalRepository);
    }

    public void loadEntrance() {
        // The result is not returned. The repository reports it through entranceData, which the
        // activity observes.
        repository.getEntrance(entranceData);
    }

    public void loadTodoCount() {
        repository.listTodoCounts(todoCountData);
    }


    /**
     * Click handlers bound from the main layout. Each receives this view model.
     */
    public interface MainListener {
        /**
         * 我发起的
         */
        void onMyStartClick(OAOfficelBussinessMainVM v);

        /**
         * 我待办的
         */
        void onPendingClick(OAOfficelBussinessMainVM v);

        /**
         * 我已办的
         */
        void onDoneClick(OAOfficelBussinessMainVM v);
    }
}
