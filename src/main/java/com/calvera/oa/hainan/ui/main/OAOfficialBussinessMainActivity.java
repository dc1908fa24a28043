package com.calvera.oa.hainan.ui.main;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.GridLayoutManager;

import lib.core.base.account.LoginChecker;
import app.shared.base.data.model.Resource;

import com.calvera.bind.base.adapter.BaseBindAdapter;
import com.calvera.bind.base.adapter.BaseBindViewHolder;
import com.calvera.oa.hainan.R;
import com.calvera.oa.hainan.base.BaseOAActivity;
import com.calvera.oa.hainan.data.model.OAEntrance;
import com.calvera.oa.hainan.data.model.OAEntranceItem;
import com.calvera.oa.hainan.data.model.OaTodoCount;
import com.calvera.oa.hainan.databinding.OaHainanActivityOfficialBussinessItemBinding;
import com.calvera.oa.hainan.databinding.OaHainanActivityOfficialBussinessMainBinding;
import com.calvera.oa.hainan.ui.askleave.OACommonInfoContainerFragment;
import com.calvera.oa.hainan.ui.listcontainer.OAListContainerActivity;
import com.calvera.oa.hainan.widget.badgeview.QBadgeView;

import router.FragmentRouter;
import router.FragmentRequest;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public class OAOfficialBussinessMainActivity extends BaseOAActivity<OaHainanActivityOfficialBussinessMainBinding, OAOfficelBussinessMainVM>
        implements OAOfficelBussinessMainVM.MainListener, OAOfficelBussinessItemVM.ItemListener {

    public BaseBindAdapter<OAOfficelBussinessItemVM> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.oa_hainan_activity_official_bussiness_main;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from a list shows an updated total.
        if (LoginChecker.isLoggedIn(this)) {
            viewModel.loadTodoCount();
        } else {
            FragmentRouter.build("calvera://biz/user/login")
                    .navigate(this);
        }
    }

    @Override
    public OAOfficelBussinessMainVM createViewModel() {
        return createViewModel(OAOfficelBussinessMainVM.class);
    }

    @Override
    public void bindViewModel(ViewDataBinding binding, ViewModel model) {
        // createViewModel above returns this type, so the cast holds for the model it produced.
        setupBinding((OAOfficelBussinessMainVM) model);
    }

    @Override
    public void handleIntent(Intent intent) {
        // 顶部标题
        getToolbarVM().title.set("OA办公");

        // Each row uses the item layout and gets its item view model, with this activity as click
        // handler and lifecycle owner.
        adapter = new BaseBindAdapter<OAOfficelBussinessItemVM>() {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.oa_hainan_activity_official_bussiness_item;
            }

            @Override
            public void bindItem(BaseBindViewHolder holder, OAOfficelBussinessItemVM oaOfficelBussinessItemVM) {
                // Rows whose binding is of another class are left unbound.
                if (holder.getBinding() instanceof OaHainanActivityOfficialBussinessItemBinding) {
                    OaHainanActivityOfficialBussinessItemBinding binding = (OaHainanActivityOfficialBussinessItemBinding) holder.getBinding();
                    binding.setVm(oaOfficelBussinessItemVM);
                    binding.setHandler(OAOfficialBussinessMainActivity.this);
                    binding.setLifecycleOwner(OAOfficialBussinessMainActivity.this);
                }
            }
        };

        // The request is made before observing. LiveData delivers its newest value once the
        // observer is active, but intermediate states set before then are not replayed.
        viewModel.loadEntrance();
        viewModel.entranceData.observe(this, new Observer<Resource<OAEntrance>>() {
            @Override
            public void onChanged(Resource<OAEntrance> currentData) {
                if (currentData != null) {
                    if (currentData.isLoading()) {
                        showEntranceLoading();
                    } else if (currentData.isFailed()) {
                        hideEntranceOnFailure();
                        showMessage("未获取到数据");
                    } else if (currentData.isSucceed()) {
                        hideEntranceOnSuccess();

                        // imageUrl feeds the middle image. The tile list is rebuilt from getEnters
                        // on every success and replaces the adapter's data.
                        OAEntrance oaEntrance = currentData.getData();
                        viewModel.imageUrl.setValue(oaEntrance.getImageUrl());

                        List<OAOfficelBussinessItemVM> oaOfficelBussinessItemVMList = new ArrayList<>();
                        for (OAEntranceItem oaEntranceItem : oaEntrance.getEnters()) {
                            oaOfficelBussinessItemVMList.add(new OAOfficelBussinessItemVM(oaEntranceItem));
                        }
                        adapter.setData(oaOfficelBussinessItemVMList);

                    }
                }

            }
        });

        viewModel.todoCountData.observe(this, new Observer<Resource<List<OaTodoCount>>>() {
            @Override
            public void onChanged(Resource<List<OaTodoCount>> currentData) {
                if (currentData != null) {
                    if (currentData.isLoading()) {
                        showTodoLoading();
                    } else if (currentData.isFailed()) {
                        hideTodoOnFailure();
                        showMessage("未获取到待处理数据");
                    } else if (currentData.isSucceed()) {
                        hideTodoOnSuccess();

                        List<OaTodoCount> data = currentData.getData();

                        // Sums every category's count. Example: counts 3 and 5 show a badge of 8.
                        // The badge view must already exist from setupBinding.
                        int count = 0;
                        for (OaTodoCount oaTodoCount : data) {
                            count += oaTodoCount.getCount();
                        }
                        viewModel.badgeView.setBadgeNumber(count);
                    }
                }
            }
        });
    }

    /**
     * Both requests map their loading states onto the base showLoading and hideLoading calls.
     */
    private void showTodoLoading() {
        showLoading();
    }

    private void showEntranceLoading() {
        showLoading();
    }

    private void hideEntranceOnSuccess() {
        hideLoading();
    }

    private void hideEntranceOnFailure() {
        hideLoading();
    }


    private void hideTodoOnSuccess() {
        hideLoading();
    }

    private void hideTodoOnFailure() {
        hideLoading();
    }

    /**
     * 设置数据绑定
     *
     * @param vm 业务办理模块的viewModel
     */
    public void setupBinding(OAOfficelBussinessMainVM vm) {
        binding.setVm(vm);
        binding.setHandler(this);
        binding.setLifecycleOwner(this);
        binding.recyclerView.setAdapter(adapter);
        // Four tiles per row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));

        // 小气泡
        if (viewModel.badgeView == null) {
            viewModel.badgeView = new QBadgeView(getApplication());
        }
        viewModel.badgeView
                .bindTarget(binding.badgeTarget)
                .setBadgeTextSize(8.0F, true)
                .setBadgeGravity(Gravity.END | Gravity.TOP);

    }

    public static void start(Context context) {
        // The context parameter keeps the caller's context strongly reachable during the call, so
        // both get() calls return it.
        SoftReference<Context> contextSoftReference = new SoftReference<>(context);
        Intent intent = new Intent(contextSoftReference.get(), OAOfficialBussinessMainActivity.class);
        contextSoftReference.get().startActivity(intent);
    }

    @Override
    public void onMyStartClick(OAOfficelBussinessMainVM v) {
        // Each header action opens the list container on tab 0, and the query type selects the
        // titles and list content there.
        FragmentRequest request = FragmentRouter.build(OAListContainerActivity.class.getCanonicalName());
        request.extras.putString("intent_oa_querytype", "start_my");
        request.extras.putInt("intent_oa_list_index", 0);
        request.navigate((Context) this);
    }

    @Override
    public void onPendingClick(OAOfficelBussinessMainVM v) {
        FragmentRequest request = FragmentRouter.build(OAListContainerActivity.class.getCanonicalName());
        request.extras.putString("intent_oa_querytype", "need_to_done");
        request.extras.putInt("intent_oa_list_index", 0);
        request.navigate((Context) this);
    }

    @Override
    public void onDoneClick(OAOfficelBussinessMainVM v) {
        FragmentRequest request = FragmentRouter.build(OAListContainerActivity.class.getCanonicalName());
        request.extras.putString("intent_oa_querytype", "already_done");
        request.extras.putInt("intent_oa_list_index", 0);
        request.navigate((Context) this);
    }

    @Override
    public void onItemClick(OAOfficelBussinessItemVM v) {
        // Opens the common info container with a null second argument, the tile's type and the
        // "add" mode.
        OACommonInfoContainerFragment.startContainer(this, null, v.type.getValue(), "add");
    }
}
