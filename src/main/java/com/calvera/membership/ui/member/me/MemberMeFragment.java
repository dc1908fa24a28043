/*
 * Shows the current member's membership screen and drives its renewal payment flow. initData
 * observes four streams from MemberMeVm. The member result closes the page on failure or when no
 * member comes back, and payment periods are cached in a field. A renewal record triggers a
 * refresh when it is already approved and requests an order otherwise, and an order result
 * launches payment with payRequestCode. onActivityResult receives that payment's outcome and, on
 * success, marks the activity result OK, refreshes and closes. initView binds the view model and
 * schedules the avatar badge layout.
 */
package com.calvera.membership.ui.member.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import app.shared.base.data.model.Resource;
import lib.core.membership.ui.member.me.AvatarTask;
import lib.core.membership.ui.member.me.ClickHandler;
import lib.core.membership.ui.member.me.PayCallbackHandler;
import support.modules.resource.common.pay.PayCallback;
import support.modules.resource.common.pay.helper.PayResultHelper;

import com.calvera.baseresource.common.pay.model.SingleBusinessOrderDTO;
import com.calvera.membership.R;
import com.calvera.membership.base.BaseMemberFragment;
import com.calvera.membership.data.model.entity.MedicalBranchApplyConfigPaymentPeriod;
import com.calvera.membership.data.model.entity.MedicalBranchApplyRecordByRenewDTO;
import com.calvera.membership.databinding.MemberFragmentMeBinding;

import java.util.List;

public class MemberMeFragment extends BaseMemberFragment  {

    /**
     * Stays null until the payment-period request succeeds; afterwards it holds the latest
     * successful list.
     */
    public List<MedicalBranchApplyConfigPaymentPeriod> paymentPeriods = null;
    /**
     * Request code passed to PayResultHelper.startPay and matched again in onActivityResult.
     */
    public int payRequestCode=22;

    @Override
    public int getLayoutId() {
        return R.layout.member_fragment_me;
    }

    @Override
    public void bindViewModel(ViewDataBinding dataBinding, ViewModel vm) {
        MemberFragmentMeBinding meBinding = (MemberFragmentMeBinding) dataBinding;
        MemberMeVm meVm = (MemberMeVm) vm;
        initView();
    }

    @Override
    public MemberMeVm createViewModel() {
        return (MemberMeVm) createViewModel(MemberMeVm.class);
    }

    @Override
    public void initData(Bundle bundle) {

        getToolbarVM().title.set("我的会员");
        getToolbarVM().rightText.set("我的证书");

        ((MemberMeVm) viewModel).memberResult.observe(this, (Observer) o -> {
            Resource<MemberMeVm> resource = (Resource<MemberMeVm>) o;
            if (resource != null) {
                // Loading shows the spinner. Failure shows the message and closes the page. A
                // success with no data, or with a null member, also closes the page after a toast.
                if (resource.isLoading()) {
                    showLoading();
                } else if (resource.isFailed()) {
                    hideLoading();
                    showToast(resource.getMessage());
                    closePage();
                } else {
                    hideLoading();
                    MemberMeVm member = resource.getData();
                    if (member == null || member.getMember() == null) {
                        showToast("未获取到会员信息");
                        closePage();
                    }
                }
            }
        });

        // 缴费周期
        ((MemberMeVm) viewModel).paymentPeriods.observe(this, o -> {
            Resource resource = (Resource)o;
            if (resource != null) {
                // Only successful results replace the cached list; loading and failed results
                // leave the previous value in place.
                if(resource.isSucceed()){
                    paymentPeriods = (List<MedicalBranchApplyConfigPaymentPeriod>)resource.getData();
                }
            }
        });

        // 续费申请记录：已审核则刷新，否则加载订单
        ((MemberMeVm) viewModel).renewRecord.observe(this,o -> {
                    Resource resource = (Resource)o;
                    if (resource != null)
                    {
                        if(resource.isFailed()){
                            showToast(resource.getMessage());
                            hideLoading();
                        }else if(resource.isLoading()){
                            showLoading();
                        }else
                        {
                            hideLoading();
                            // An approved renewal only needs the member data reloaded. Otherwise
                            // the record's id is used to fetch the order to pay, which arrives
                            // through orderResult.
                            if(((MedicalBranchApplyRecordByRenewDTO)resource.getData()).isApproved()){
                                ((MemberMeVm) viewModel).refresh();
                            }else {
                                ((MemberMeVm) viewModel).loadOrder(((MedicalBranchApplyRecordByRenewDTO)resource.getData()).getId());
                            }
                        }
                    }
                }
        );

        // 拿到订单信息后发起支付
        ((MemberMeVm) viewModel).orderResult.observe(this,o -> {
            Resource resource = (Resource)o;
            if(resource!=null){
                if(resource.isSucceed()){
                    hideLoading();
                    // Passing this fragment and payRequestCode lets onActivityResult below pick
                    // out this payment's outcome.
                    PayResultHelper.startPay(this,(SingleBusinessOrderDTO)resource.getData(),payRequestCode);
                }else if(resource.isLoading()){
                    showLoading();
                }else if (resource.isFailed()){
                    hideLoading();
                    showToast(resource.getMessage());
                }
            }
        });
    }

    /**
     * Must run once binding is available, since it sets the view model and click handler on it.
     * Both layout tasks are posted, so they run later on the UI thread rather than during binding,
     * when view sizes may still be zero.
     */
    public void initView(){

        titleBar.setOnRightClickListener(new PayCallbackHandler(this));

        ((MemberFragmentMeBinding) binding).setVm((MemberMeVm) viewModel);
        ((MemberFragmentMeBinding) binding).setClickHandler(new ClickHandler(this));

        ((MemberFragmentMeBinding) binding).layoutHeader.post(new AvatarTask(this));
        ((MemberFragmentMeBinding) binding).ivAvatar.post(this::adjustAvatarLayout);
    }

    /**
     * 根据头像的位置和大小调整会员标识的位置和大小
     */
    public final void adjustAvatarLayout() {
        float containerWidth = ((MemberFragmentMeBinding) binding).layoutContainer.getWidth();
        float containerHeight = ((MemberFragmentMeBinding) binding).layoutContainer.getHeight();
        ConstraintLayout.LayoutParams containerLayoutParams = (ConstraintLayout.LayoutParams) ((MemberFragmentMeBinding) binding).ivBadge.getLayoutParams();
        float avatarX0 = ((MemberFragmentMeBinding) binding).ivAvatar.getX();
        float avatarY0 = ((MemberFragmentMeBinding) binding).ivAvatar.getY();
        float avatarDiameter = ((MemberFragmentMeBinding) binding).ivAvatar.getWidth();
        float avatarHeight = ((MemberFragmentMeBinding) binding).ivAvatar.getHeight();
        // One package name gets a badge 1.1 times the avatar width, pinned toward the lower right.
        // For a 100px avatar at x=20, the badge is 110px wide at x = 20 + 100 − 59.4 = 60.6, and
        // its top sits 66px above the avatar's bottom edge.
        if (getContext().getPackageName().equals("com.calvera.wuhan")) {
            containerLayoutParams.width = containerLayoutParams.height = (int) (avatarDiameter * 1.1f);
            ((MemberFragmentMeBinding) binding).ivBadge.setX(avatarX0 + avatarDiameter - containerLayoutParams.width * 0.54f);
            ((MemberFragmentMeBinding) binding).ivBadge.setY(avatarY0 + avatarHeight - containerLayoutParams.height * 0.6f);
        } else {
            // Every other package sizes the badge to 53% of the container width and centres it on
            // the avatar's horizontal middle. A 400px container gives 212px, and a 100px avatar at
            // x=20 puts the badge at x = 20 + 50 − 106 = −36, with its top at 90% of the avatar's
            // height.
            containerLayoutParams.width = containerLayoutParams.height = (int) (containerWidth * 0.53f);
            ((MemberFragmentMeBinding) binding).ivBadge.setX(avatarX0 + avatarDiameter * 0.5f - containerLayoutParams.width * 0.5f);
            ((MemberFragmentMeBinding) binding).ivBadge.setY(avatarY0 + avatarHeight * 0.9f);
        }
        ((MemberFragmentMeBinding) binding).ivBadge.setLayoutParams(containerLayoutParams);
        ((MemberFragmentMeBinding) binding).ivBadge.postInvalidate();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for the payment request are handled, and only when an Intent came back;
        // everything else gets just the superclass handling above.
        if(requestCode==payRequestCode){
            if(data!=null){
                PayResultHelper.handlePayResult(data, new PayCallback() {
                    @Override
                    public void onCancel() {
                        showToast("您取消了支付");
                    }

                    @Override
                    public void onSuccess() {
                        showToast("支付成功");
                        // The hosting activity is marked RESULT_OK so a caller waiting on its
                        // result sees the success; the member data is then refreshed before the
                        // page closes.
                        if(getActivity()!=null){
                            getActivity().setResult(Activity.RESULT_OK);
                        }
                        ((MemberMeVm) viewModel).refresh();
                        closePage();
                    }

                    @Override
                    public void onFailed(String s) {
                        showToast("支付失败:"+s);
                    }
                });
            }
        }
    }

}
