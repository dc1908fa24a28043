/*
 * Main membership screen: a three-column grid of entries under a banner header, inside a
 * pull-to-refresh list. handleIntent sends users who are not logged in to login and closes.
 * Otherwise it takes the entry type and title from the intent extras, registers observers on the
 * view model's progress, entry, refresh, banner, operation and unit-status data, and only then
 * calls loadData, so no result is missed. onStart reloads the view model each time the screen
 * starts. Static helpers give outside listener objects the view model, the context, and the doctor
 * and membership gates, which show popups or navigate instead of letting the action proceed.
 */
package com.calvera.membership.ui.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.GridLayoutManager;

import app.oa.common.util.ScreenMetrics;
import app.shared.base.data.model.Resource;
import app.core.base.util.json.JsonUtils;
import lib.app.membership.ui.main.ApplyMembershipListener;
import lib.app.membership.ui.main.BannerListener;
import lib.app.membership.ui.main.CertifyDoctorListener;
import lib.app.membership.ui.main.DataItemClickListener;
import lib.app.membership.ui.main.PullActionListener;
import app.dialog.popup.AlertPopup;

import com.calvera.baselibrary.model.entry.MainEntry;
import com.calvera.baseresource.view.recyclerview.BaseHeadAndFootRecyclerView;
import com.calvera.bind.base.adapter.BaseBindAdapter;
import com.calvera.bind.base.adapter.BaseBindViewHolder;
import com.calvera.membership.R;
import com.calvera.membership.base.BaseMemberActivity;
import com.calvera.membership.data.model.entity.MemberUnitStatus;
import com.calvera.membership.databinding.MemberMainBinding;
import com.calvera.membership.databinding.MemberMainHeadBinding;
import com.calvera.membership.databinding.MemberMainItemEntryBinding;
import com.calvera.membership.ui.member.apply.MemberApplyFragment;
import com.calvera.membership.ui.member.apply.status.ApplyStatusFragment;
import com.calvera.membership.ui.member.me.MemberMeFragment;
import com.calvera.membership.ui.specialcommittee.chose.SpacialCommiteeChoseFragment;

import router.FragmentRequest;
import router.FragmentRouter;

import java.util.List;

public class MemberMainActivity extends BaseMemberActivity {
    /**
     * Read from the "type" extra and passed to loadData to choose what the view model loads.
     */
    public String entryType;
    /**
     * Inflated once and kept, so repeated setupRecyclerView calls reuse the same header and
     * banner.
     */
    public MemberMainHeadBinding headBinding;
    public BaseBindAdapter<MemberMainItemVM> entryAdapter = new BaseBindAdapter<MemberMainItemVM>() {
        @Override
        public void bindItem(BaseBindViewHolder holder, MemberMainItemVM item) {
            // Only the entry layout is returned by getItemLayoutId; the type check skips binding
            // for any other holder.
            if (holder.getBinding() instanceof MemberMainItemEntryBinding) {
                MemberMainItemEntryBinding binding = ((MemberMainItemEntryBinding) holder.getBinding());
                binding.setLifecycleOwner(MemberMainActivity.this);
                binding.setItem(item);
                // Sizes are tied to screen width: at 1080 px each cell is 360 px tall and its icon
                // 90×90 px, so a third-width grid cell comes out square.
                binding.itemContainer.getLayoutParams().height = ScreenMetrics.screenWidth / 3;
                ViewGroup.LayoutParams params = binding.entryIcon.getLayoutParams();
                params.height = params.width = ScreenMetrics.screenWidth / 12;
                binding.entryIcon.setLayoutParams(params);
            }
        }
        @Override
        public int getItemLayoutId(int position) {
            return  R.layout.member_main_item_entry;
        }
    };
    @Override
    public int getLayoutId() {
        return R.layout.member_main;
    }

    @Override
    public void bindViewModel(ViewDataBinding binding, ViewModel model) {
        setupRecyclerView();
    }

    /**
     * Called from bindViewModel; it binds the view model, sets up the three-column grid and
     * adapter, attaches the header, and installs the pull and click listeners.
     */
    public void setupRecyclerView(){
        ((MemberMainBinding) binding).setVm((MemberMainVM) viewModel);
        ((MemberMainBinding) binding).recyclerView.setLayoutManager(new GridLayoutManager(getActivityContext(), 3));
        ((MemberMainBinding) binding).recyclerView.setAdapter(entryAdapter);
        BaseHeadAndFootRecyclerView recyclerView = ((MemberMainBinding) binding).recyclerView;
        if(headBinding == null) {
            // Inflated without attaching to the list, because the list adds it itself through
            // setHeadView.
            headBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.member_main_head, ((MemberMainBinding) binding).recyclerView, false);
            // The banner starts at position 0 and auto-plays every 3000 ms; items arrive later
            // from the bannerItems observer.
            headBinding.bannerView
                    .setOnItemEventListener(new BannerListener(this))
                    .setCurrentPosition(0)
                    .setAutoPlayInterval(3000)
                    .setIndicatorSize(6);
        }
       ViewGroup.LayoutParams params = headBinding.bannerView.getLayoutParams();
       // Banner height is a third of screen width, e.g. 360 px on a 1080 px screen.
       params.height = ScreenMetrics.screenWidth / 3;
       headBinding.bannerView.setLayoutParams(params);
        recyclerView.setHeadView(headBinding.getRoot());
        ((MemberMainBinding) binding).recyclerView.setEnableRefresh(true);
        ((MemberMainBinding) binding).recyclerView.setEnableLoadMore(false);
        ((MemberMainBinding) binding).recyclerView.setOnPullActionListener(new PullActionListener(this));
        ((MemberMainBinding) binding).recyclerView.setOnDataItemClickListener(new DataItemClickListener(this));
    }

    @Override
    public MemberMainVM createViewModel() {
        return (MemberMainVM) createViewModel(MemberMainVM.class);
    }

    @Override
    public void handleIntent(Intent intent) {
        // Checked before anything else; finishing and returning here means no observers are
        // registered and no data is loaded.
        if (!getUserManager().isLogin()) {
            FragmentRouter.build("calvera://biz/user/login").navigate(getActivityContext());
            finish();
            return;
        }
        // Read from the activity's own intent rather than the parameter.
        entryType = getIntent().getStringExtra("type");
        String title;
        try {
            String entryData = getIntent().getStringExtra("entry_data");
            // Any exception while reading the entry JSON or its name falls back to the fixed
            // default title.
            title = JsonUtils.fromJson(entryData, MainEntry.class).getName();
        } catch (Exception e) {
            e.printStackTrace();
            title = "会员之家";
        }
        getToolbarVM().title.set(title);
        ((MemberMainVM)viewModel).progressResult.observe(this, new Observer<Resource<?>>() {
        @Override
        public void onChanged(@Nullable Resource<?> resource) {
            // Progress, operation and unit-status results share the same pattern: a dialog while
            // loading, a toast on failure, and dismissal otherwise.
            if(resource == null) {
                return;
            }
            if(resource.isLoading()) {
                showLoading();
            } else if(resource.isFailed()) {
                dismissLoading();
                showToast(resource.getMessage());
            } else {
                dismissLoading();
            }
        }
    });

    ((MemberMainVM)viewModel).headData.observe(this, new Observer<Resource<?>>() {
        @Override
        public void onChanged(@Nullable Resource<?> resource) {
        }
    });

    ((MemberMainVM)viewModel).entryItems.observe(this, new Observer<Resource<List<MemberMainItemVM>>>() {
        @Override
        public void onChanged(@Nullable Resource<List<MemberMainItemVM>> resource) {
            if(resource == null) {
                return ;
            }
            // A failed entry load shows the message and closes the screen. Otherwise the refresh
            // spinner follows the loading state, and a success refreshes status before the grid is
            // filled.
            if(!resource.isFailed()){
                if(((MemberMainBinding) binding).recyclerView != null) {
                    if (resource.isLoading()) {
                        ((MemberMainBinding) binding).recyclerView.startRefresh();
                    } else {
                        ((MemberMainBinding) binding).recyclerView.stopRefresh();
                    }
                    if(resource.isSucceed()){
                        ((MemberMainVM)viewModel).refreshStatus();
                        // setData replaces the whole grid on each success, so a reload shows no
                        // duplicate entries.
                        entryAdapter.setData(resource.getData());
                    }
                }
            } else {
                showToast(resource.getMessage());
                finish();
            }
        }
    });
        ((MemberMainVM)viewModel).refreshResult.observe(this, new Observer<Resource<?>>() {
        @Override
        public void onChanged(@Nullable Resource<?> resource) {
            if(resource == null) {
                return;
            }
            // The spinner stops for success and failure alike; only failure shows a message.
            if(!resource.isLoading()) {
                ((MemberMainBinding) binding).recyclerView.stopRefresh();
            }
            if(resource.isFailed()) {
                showToast(resource.getMessage());
            } else if(resource.isSucceed()){
                ((MemberMainVM) viewModel).refreshStatus();
            }
        }
    });

            ((MemberMainVM)viewModel).bannerItems.observe(this, new Observer<List>() {
        @Override
        public void onChanged(@Nullable List baseBannerItems) {
            // A null list is ignored; a new list replaces the banner items and restarts auto-play.
            if(baseBannerItems!= null) {
                headBinding
                        .bannerView
                        .setItems(baseBannerItems)
                        .start();
            }
        }
    });

            ((MemberMainVM)viewModel).operationResult.observe(this, new Observer<Resource<?>>() {
        @Override
        public void onChanged(@Nullable Resource<?> resource) {
            if(resource == null) {
                return;
            }
            if(resource.isLoading()) {
                showLoading();
            } else if(resource.isFailed()) {
                dismissLoading();
                showToast(resource.getMessage());
            } else {
                dismissLoading();
            }
        }
    });

            ((MemberMainVM)viewModel).memberUnitStatus.observe(this, new Observer<Resource<MemberUnitStatus>>() {
        @Override
        public void onChanged(@Nullable Resource<MemberUnitStatus> resource) {
            if(resource == null) {
                return;
            }
            if(resource.isLoading()) {
                showLoading();
            } else if (resource.isFailed()) {
                dismissLoading();
                showToast(resource.getMessage());
            } else {
                dismissLoading();

                MemberUnitStatus status = resource.getData();
                if (status != null) {
                    // A unit member gets a refusal message. Anyone else opens the committee
                    // chooser with the view model's current changeType and markedWords, which may
                    // be null if never set.
                    if (status.isYesNoMemberUnit()) {
                        showToast(getResources().getString(R.string.member_refuse_join_unit));
                    } else {
                        FragmentRequest request = FragmentRouter.build(SpacialCommiteeChoseFragment.class.getCanonicalName());

                        String changeType = ((MemberMainVM) viewModel).changeType.getValue();
                        request.extras.putString("changeType", changeType);
                        String markedWords = ((MemberMainVM) viewModel).markedWords.getValue();
                        request.extras.putString("markedWords", markedWords);

                        request.navigate(getActivityContext());
                    }
                }
            }
        }
    });

    ((MemberMainVM)viewModel).loadData(entryType);
    }

    public final void openApplyFragment() {
        // The status page opens only when an application exists and reapplying is not allowed; in
        // every other case the application form opens. Both routes use request code 222.
        if (((MemberMainVM) viewModel).hasApplied() && !((MemberMainVM) viewModel).canReapply()) {
            FragmentRequest request = FragmentRouter.build(ApplyStatusFragment.class.getCanonicalName());
            request.requestCode(222);
            request.navigate(this);
        } else {
            FragmentRequest request = FragmentRouter.build(MemberApplyFragment.class.getCanonicalName());
            request.requestCode(222);
            request.navigate(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart() {
        // Runs on every start, so the screen refreshes when the user returns from the apply or
        // status pages.
        super.onStart();
        ((MemberMainVM)viewModel).reload();
    }

    /**
     * Static accessors let listener objects built with this activity reach its view model and
     * context without holding a typed reference to the view model.
     */
    public static ViewModel viewModelOf(MemberMainActivity activity) {
        return activity.viewModel;
    }

    /**
     * Prompts for medical staff verification when it is required; returns false in that case.
     */
    public static boolean isDoctorVerified(MemberMainActivity activity) {
        // Passes by default. It fails only when the user is not a medical worker and the view
        // model requires one for this entry.
        boolean result = true;
        if (!activity.getUserManager().isMedicalWorker() && ((MemberMainVM) activity.viewModel).requiresMedicalWorker()) {
            result = false;
        }

        if (!result) {
            // The popup is shown only on failure, and its positive button hands control to
            // CertifyDoctorListener.
            new AlertPopup.Builder(activity)
                    .setTitle("提示")
                    .setMessage("您还不是医务人员，请先认证医务人员")
                    .setPositiveButton("认证医务人员", new CertifyDoctorListener(activity))
                    .setNegativeText("我再想想")
                    .setNegativeColors(R.drawable.bg_corner_4dp_grey_unable, Color.WHITE)
                    .create().showPopup();
        }
        return result;
    }

    /**
     * Returns true only for members who may go on; otherwise starts the apply flow,
     * shows a prompt or opens the member page.
     */
    public static boolean checkMembership(MemberMainActivity activity) {
        // Four cases: a non-member with an application opens the apply flow (false); a non-member
        // without one gets the join popup (false); a member whose view model asks for the member
        // page is sent there (false); any other member gets true.
        boolean result = false;
        if (!((MemberMainVM) activity.viewModel).isMember()) {
            if (((MemberMainVM) activity.viewModel).hasApplied()) {
                activity.openApplyFragment();
            } else {
                new AlertPopup.Builder(activity)
                        .setTitle("提示")
                        .setMessage("您还不是会员，是否申请加入？")
                        .setPositiveButton("立即申请", new ApplyMembershipListener(activity))
                        .setNegativeText("我再想想")
                        .setNegativeColors(R.drawable.bg_corner_4dp_grey_unable, Color.WHITE)
                        .create().showPopup();
            }
        } else {
            if (((MemberMainVM) activity.viewModel).shouldOpenMemberPage()) {
                FragmentRouter.build(MemberMeFragment.class.getCanonicalName()).navigate(activity.getActivityContext());
            } else {
                result = true;
            }
        }
        return result;
    }

    public static void startApplyFlow(MemberMainActivity activity) {
        // Same routing as openApplyFragment: the status page or the form, decided by the view
        // model's application state.
        activity.openApplyFragment();
    }

    public static Context contextOf(MemberMainActivity activity) {
        // Returns the activity's own context for navigation started from outside listeners.
        return activity.getActivityContext();
    }
}
