/*
 * Shows the leader opinions of one approval record as a list. initData reads the approval id from
 * the arguments bundle, stores it in the view model, builds the item adapter, registers an
 * observer on remarkResult and only then calls loadRemarks, so the observer is in place before the
 * request starts. Each success result turns the type_leaders entries into one item view model
 * apiece and replaces the adapter's whole data set.
 */
package com.calvera.oa.hainan.ui.auditopinion;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import app.shared.base.data.model.Resource;

import com.calvera.bind.base.adapter.BaseBindAdapter;
import com.calvera.bind.base.adapter.BaseBindViewHolder;
import com.calvera.oa.hainan.R;
import com.calvera.oa.hainan.base.BaseOAFragment;
import com.calvera.oa.hainan.data.model.OAAuditRemark;
import com.calvera.oa.hainan.data.model.OAAuditRemarkInfo;
import com.calvera.oa.hainan.databinding.OaHainanFragmentAuditOpinionListBinding;
import com.calvera.oa.hainan.databinding.OaHainanItemAuditOpinionBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 审批意见列表
 */
public class OAAuditOpinionListFragment extends BaseOAFragment<OaHainanFragmentAuditOpinionListBinding, OAAuditOpinionListVM> {

    /**
     * Created inside initData, and its data is replaced on each success result rather than
     * appended to.
     */
    public BaseBindAdapter<OAAuditOpinionItemVM> adapter;


    @Override
    public int getLayoutId() {
        return R.layout.oa_hainan_fragment_audit_opinion_list;
    }

    @Override
    public OAAuditOpinionListVM createViewModel() {
        return createViewModel(OAAuditOpinionListVM.class);
    }

    @Override
    public void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        bindViewModel((OAAuditOpinionListVM) viewModel);
    }

    @Override
    public void initData(Bundle bundle) {
        getToolbarVM().title.set("领导意见");
        String auditId = bundle.getString("intent_audit_id");
        // A null or empty id stops here, so no adapter, observer or request is set up for this
        // screen.
        if (TextUtils.isEmpty(auditId)) {
            showToast("未获取到id");
            return;
        }
        // Must be set before loadRemarks, which reads this value when it is called.
        viewModel.auditId.setValue(auditId);
        adapter = new BaseBindAdapter<OAAuditOpinionItemVM>() {
            @Override
            public int getItemLayoutId(int i) {
                return R.layout.oa_hainan_item_audit_opinion;
            }

            @Override
            public void bindItem(BaseBindViewHolder holder, OAAuditOpinionItemVM holderData) {
                // The type check skips binding when the holder's binding is of another type.
                if (holder.getBinding() instanceof OaHainanItemAuditOpinionBinding) {
                    OaHainanItemAuditOpinionBinding binding=(OaHainanItemAuditOpinionBinding) holder.getBinding();
                    binding.setViewModel(holderData);
                    // Lets LiveData bound in the item layout follow this fragment's lifecycle.
                    binding.setLifecycleOwner(OAAuditOpinionListFragment.this);
                }
            }
        };

        // Loading shows the spinner, failure shows the message and hides the spinner, and success
        // hides the spinner and rebuilds the list; a null resource is ignored.
        viewModel.remarkResult.observe(this, new Observer<Resource<OAAuditRemarkInfo>>() {
            @Override
            public void onChanged(Resource<OAAuditRemarkInfo> resource) {
                if (resource != null) {
                    if (resource.isLoading()) {
                        showLoading();
                    } else if (resource.isFailed()) {
                        showToast(resource.getMessage());
                        hideLoading();
                    } else if (resource.isSucceed()) {
                        hideLoading();
                        OAAuditRemarkInfo remarkInfo= resource.getData();
                        List<OAAuditRemark> auditRemarks=remarkInfo.getType_leaders();
                        List<OAAuditOpinionItemVM> itemVMS=new ArrayList<>();
                        // A null list still reaches setData as an empty list, so old rows are
                        // cleared; for example three remarks give three item view models.
                        if (auditRemarks!=null){
                            for (OAAuditRemark auditRemark:auditRemarks) {
                                itemVMS.add(new OAAuditOpinionItemVM(auditRemark));
                            }
                        }
                        adapter.setData(itemVMS);
                    }
                }
            }
        });
        // Runs after the observer is registered, so the loading state it posts reaches the
        // observer.
        viewModel.loadRemarks();

    }

    public void bindViewModel(OAAuditOpinionListVM viewModel){
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        // Attaches whatever adapter the field holds at this call.
        binding.recyclerView.setAdapter(adapter);
    }
}
