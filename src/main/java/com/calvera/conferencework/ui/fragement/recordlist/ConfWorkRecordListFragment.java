/*
 * Shows one conference's participant sign-in records as a pull-to-refresh, load-more list backed
 * by ConfWorkRecordListVM. initData reads the arguments, seeds three sign-in type choices (all,
 * with a null value, then qrcode and photo), builds the row adapter, observes the view model's
 * mapped pages and starts the first load. Refresh, load-more, keyword search and the sign-in type
 * dialog all end in a view model load. The observer alone turns each result into adapter and
 * refresh-layout updates. The dialog holds the tapped choice until confirm copies it into the view
 * model's filter.
 */
package com.calvera.conferencework.ui.fragement.recordlist;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import conference.dialog.RecordTypeDialog;
import shared.util.common.helper.PaginationHelper;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.calvera.baselibrary.model.common.Pagination;
import com.calvera.bind.base.adapter.BaseBindAdapter;
import com.calvera.bind.base.adapter.BaseBindViewHolder;
import com.calvera.conferencework.R;
import com.calvera.conferencework.databinding.FragmentConfWorkRecordItemBinding;
import com.calvera.conferencework.databinding.FragmentConfWorkRecordListBinding;
import com.calvera.conferencework.dialog.ConfRecordTypeDialogItemVM;
import com.calvera.conferencework.dialog.ConfRecordTypeDialogVM;
import com.calvera.conferencework.model.entity.SignInTypeInfo;
import com.calvera.conferencework.mvvm.base.BaseConferenceWorkFragment;

public class ConfWorkRecordListFragment extends BaseConferenceWorkFragment
        implements OnRefreshLoadMoreListener, ConfWorkRecordListVM.SignInDialogCallback {

    public BaseBindAdapter<ConfWorkRecordItemVM> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_conf_work_record_list;
    }

    @Override
    public void bindViewModel(ViewDataBinding viewDataBinding, ViewModel viewModel) {
        FragmentConfWorkRecordListBinding binding = (FragmentConfWorkRecordListBinding) viewDataBinding;
        bindViews((ConfWorkRecordListVM) viewModel);
    }


    /**
     * The recycler view gets whatever adapter the field holds at this moment, since initData is
     * where it is assigned. setLifecycleOwner lets the layout follow the view model's LiveData
     * fields.
     */
    public void bindViews(ConfWorkRecordListVM viewModel) {
        ((FragmentConfWorkRecordListBinding) binding).setVm(viewModel);
        ((FragmentConfWorkRecordListBinding) binding).setLifecycleOwner(this);
        ((FragmentConfWorkRecordListBinding) binding).setFragment(this);
        ((FragmentConfWorkRecordListBinding) binding).refreshLayout.setOnRefreshLoadMoreListener(this);
        ((FragmentConfWorkRecordListBinding) binding).recyclerView.setAdapter(adapter);
    }

    @Override
    public ConfWorkRecordListVM createViewModel() {
        return (ConfWorkRecordListVM) createViewModel(ConfWorkRecordListVM.class);
    }

    /**
     * The bundle keys must match those read in initData. isSignIn is sent with every participant
     * request through the view model.
     */
    public static ConfWorkRecordListFragment newInstance(String conferenceId, boolean isSignIn) {
        ConfWorkRecordListFragment fragment = new ConfWorkRecordListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("workConferenceId", conferenceId);
        bundle.putBoolean("isSignIn", isSignIn);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout event) {
        ((ConfWorkRecordListVM) viewModel).loadFirstPage();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout event) {
        ((ConfWorkRecordListVM) viewModel).loadNextPage();
    }

    public RecordTypeDialog signInDialog;

    @Override
    public void initData(Bundle bundle) {
        ((ConfWorkRecordListVM) viewModel).isSignIn.set(bundle.getBoolean("isSignIn", false));

        String conferenceId = bundle.getString("workConferenceId");
        // A missing or empty id closes the page before the types, adapter and observer are set up
        // and before any request is made.
        if (TextUtils.isEmpty(conferenceId)) {
            showToast("未获取到id");
            closePage();
            return;
        }
        ((ConfWorkRecordListVM) viewModel).conferenceId.setValue(conferenceId);

        ((ConfWorkRecordListVM) viewModel).signTypes.add(((ConfWorkRecordListVM) viewModel).createSignInType("全部", null));
        ((ConfWorkRecordListVM) viewModel).signTypes.add(((ConfWorkRecordListVM) viewModel).createSignInType("现场二维码签到", "qrcode"));
        ((ConfWorkRecordListVM) viewModel).signTypes.add(((ConfWorkRecordListVM) viewModel).createSignInType("远程自拍签到", "photo"));

        // Every row uses the same item layout. bindItem binds only when the holder carries that
        // layout's binding, and sets the fragment as lifecycle owner so the row's LiveData fields
        // reach the views.
        adapter = new BaseBindAdapter<ConfWorkRecordItemVM>() {
            @Override
            public void bindItem(BaseBindViewHolder holder, ConfWorkRecordItemVM item) {
                ConfWorkRecordItemVM data = (ConfWorkRecordItemVM) item;
                if (holder.getBinding() instanceof FragmentConfWorkRecordItemBinding) {
                    FragmentConfWorkRecordItemBinding binding = (FragmentConfWorkRecordItemBinding) holder.getBinding();
                    binding.setVm(data);
                    binding.setLifecycleOwner(ConfWorkRecordListFragment.this);
                }
            }

            @Override
            public int getItemLayoutId(int position) {
                return R.layout.fragment_conf_work_record_item;
            }

        };

        ((ConfWorkRecordListVM) viewModel).pagedItems.observe(this, resource -> {
            // Null resources, which the view model's mapping returns for null input, are ignored.
            if (resource != null) {
                if (resource.isLoading()) {
                    showLoading();
                } else if (resource.isFailed()) {
                    hideLoading();
                    showToast(resource.getMessage());
                    ((FragmentConfWorkRecordListBinding) binding).refreshLayout.finishRefresh();
                    ((FragmentConfWorkRecordListBinding) binding).refreshLayout.finishLoadMore();
                } else if (resource.isSucceed()) {
                    hideLoading();
                    Pagination<ConfWorkRecordItemVM> pagination = resource.getData();
                    // A success without pagination leaves the current rows in place and only stops
                    // the indicators.
                    if (pagination == null) {
                        ((FragmentConfWorkRecordListBinding) binding).refreshLayout.finishRefresh();
                        ((FragmentConfWorkRecordListBinding) binding).refreshLayout.finishLoadMore();
                        return;
                    }
                    // Page 1 replaces the rows, so a refresh, search or type change drops earlier
                    // pages. Later pages are appended, and load-more finishes with no-more-data
                    // set once the page reports it is the last, e.g. page 3 of 3.
                    if (pagination.isFirstPage()) {
                        adapter.setData(pagination.getList());
                        PaginationHelper.applyPagination(pagination, ((FragmentConfWorkRecordListBinding) binding).refreshLayout, 0, true);
                    } else {
                        adapter.addData(pagination.getList());
                        ((FragmentConfWorkRecordListBinding) binding).refreshLayout.finishLoadMore(0, true, pagination.isLastPage());
                    }
                    ((ConfWorkRecordListVM) viewModel).totalCount.set(pagination.getTotalCount());
                }
            }

        });
        ((ConfWorkRecordListVM) viewModel).loadFirstPage();
    }


    public boolean isAutoLoad() {
        return false;
    }

    /**
     * 弹出签到方式对话框
     */
    @Override
    public void showSignInDialog(ConfWorkRecordListVM viewModel) {
        // The sign-in types and the current selection come from the fragment's own view model
        // field; the argument is not read.
        ObservableList<SignInTypeInfo> signTypes = ((ConfWorkRecordListVM) this.viewModel).signTypes;
        // The dialog is created once with both listeners and then reused. An existing one is
        // dismissed first, then its texts and rows are reset from the view model's confirmed type,
        // so a choice tapped and then cancelled last time is not kept.
        if (signInDialog == null) {
            signInDialog = new RecordTypeDialog(getContext(), typeDialogListener, itemListener);
        } else {
            signInDialog.dismiss();
        }
        signInDialog.viewModel.cancelText.set("取消");
        signInDialog.viewModel.title.set("请选择签到方式");
        signInDialog.viewModel.confirmText.set("确定");
        signInDialog.setData(signTypes, ((ConfWorkRecordListVM) this.viewModel).selectedSignType.getValue());
        signInDialog.show();
    }


    /**
     * Tapping only changes the dialog's rows. selectedSignType stays as it was until confirm, so
     * cancel leaves the filter unchanged.
     */
    public ConfRecordTypeDialogItemVM.ItemListener itemListener = new ConfRecordTypeDialogItemVM.ItemListener() {
        @Override
        public void onItemClick(ConfRecordTypeDialogItemVM vm) {
            // the tapped type becomes the dialog's current one
            signInDialog.setData(((ConfWorkRecordListVM) viewModel).signTypes, vm.value.get());
        }
    };

    public ConfRecordTypeDialogVM.RecordTypeListener typeDialogListener = new ConfRecordTypeDialogVM.RecordTypeListener() {
        @Override
        public void onCancel(ConfRecordTypeDialogVM vm) {
            signInDialog.dismiss();
        }

        @Override
        public void onConfirm(ConfRecordTypeDialogVM vm) {
            // the dialog's current type filters the list, from page 1
            for (ConfRecordTypeDialogItemVM item : signInDialog.adapter.getData()) {
                // If several rows are selected the last one wins. If none is, the previous type
                // and label stay, yet the list still reloads from page 1.
                if (item.selected.get()) {
                    ((ConfWorkRecordListVM) viewModel).selectedSignType.setValue(item.value.get());
                    ((ConfWorkRecordListVM) viewModel).signTypeLabel.setValue(item.content.get());
                }
            }
            signInDialog.dismiss();
            ((ConfWorkRecordListVM) viewModel).loadFirstPage();
        }
    };


    /**
     * The keyword is stored as given, empty or null included, and is sent with the current type on
     * a fresh page-1 load.
     */
    public void search(String keyword) {
        ((ConfWorkRecordListVM) viewModel).keyword.setValue(keyword);
        ((ConfWorkRecordListVM) viewModel).loadFirstPage();
    }
}
