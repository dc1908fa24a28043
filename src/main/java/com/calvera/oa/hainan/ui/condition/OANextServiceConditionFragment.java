/*
 * Screen for the coming week's usage that only sets the toolbar title and binds its view model to
 * the layout; it starts no data load of its own.
 */
package com.calvera.oa.hainan.ui.condition;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.calvera.oa.hainan.R;
import com.calvera.oa.hainan.base.BaseOAFragment;
import com.calvera.oa.hainan.databinding.OaHainanFragmentNextServiceConditionBinding;

/**
 * 未来一周使用情况
 */
public class OANextServiceConditionFragment extends BaseOAFragment<OaHainanFragmentNextServiceConditionBinding, OANextServiceConditionVM> {


    @Override
    public void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        // The base class passes a generic view model, so it is cast to this screen's type before
        // binding.
        bindViewModel((OANextServiceConditionVM) viewModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oa_hainan_fragment_next_service_condition;
    }

    @Override
    public void initData(Bundle bundle) {

        // initData does nothing beyond setting the title, so the bundle is not read.
        getToolbarVM().title.set("未来一周使用情况");
    }

    @Override
    public OANextServiceConditionVM createViewModel() {
        return createViewModel(OANextServiceConditionVM.class);
    }


    public void bindViewModel(OANextServiceConditionVM viewModel) {
        this.binding.setViewModel(viewModel);
        // Lets LiveData bound in the layout follow this fragment's lifecycle.
        this.binding.setLifecycleOwner(this);
    }


}
