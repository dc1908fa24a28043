/*
 * Shows and edits one safety patrol record. Patrol items from the view model become rows built in
 * code, and editable pages let the user pick a date, a location and an option per item. Choices in
 * the option and location dialogs are held in pendingText or extraText and are written to the
 * record only on confirm. Page buttons go through handleInnerButton: it copies the button's fields
 * into the view model, runs a validator and opens a shared confirm dialog tagged with a numeric
 * code. onConfirm reads that code back to choose submit, reject, saveDraft or approve.
 */
package com.calvera.oa.hainan.ui.securitypatroldetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import app.shared.base.data.model.Resource;
import app.core.base.ui.picker.time.TimePickerBuilder;
import app.oa.view.common.CommonDialog;
import app.oa.view.leavetype.OALeaveTypeDialog;
import app.oa.dialog.safetypatrol.SafetyPatrolTypeDialog;
import app.oa.safetypatrol.listener.SafetyPatrolItemClickListener;

import com.calvera.oa.hainan.R;
import com.calvera.oa.hainan.base.BaseOAFragment;
import com.calvera.oa.hainan.data.model.LeaveTypeDTO;
import com.calvera.oa.hainan.data.model.OAAskInnerButtonDTO;
import com.calvera.oa.hainan.data.model.OACommonPageDetail;
import com.calvera.oa.hainan.data.model.SafetyPatrolChooseOption;
import com.calvera.oa.hainan.data.model.SafetyPatrolItem;
import com.calvera.oa.hainan.databinding.OaHainanFragmentSecurityPatrolDetailBinding;
import com.calvera.oa.hainan.ui.dialog.leavetype.OALeaveTypeDialogItemVM;
import com.calvera.oa.hainan.ui.dialog.leavetype.OALeaveTypeDialogVM;
import com.calvera.oa.hainan.ui.dialog.safetypatrol.OASafetyPatrolTypeDialogItemVM;
import com.calvera.oa.hainan.ui.dialog.safetypatrol.OASafetyPatrolTypeDialogVM;
import com.calvera.oa.hainan.vm.DialogCommonVM;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Acts as the view model's patrol-detail listener, where onRejected opens the location dialog and
 * onApproved opens the date picker. It is also the listener for the confirm dialog, whose result
 * is handled in onConfirm and onCancel.
 */
public class OASecurityPatrolDetailFragment extends BaseOAFragment<OaHainanFragmentSecurityPatrolDetailBinding, OASecurityPatrolDetailVM> implements OASecurityPatrolDetailVM.PatrolDetailListener, DialogCommonVM.DialogCommonListener {

    /**
     * This page acts on messages by showing them.
     */
    @Override
    public void onMessage(String message) {
        // Null or empty messages are skipped, so a Resource without a message shows no toast.
        if (!TextUtils.isEmpty(message)) {
            showToast(message);
        }
    }

    /**
     * 通用提示对话框
     */
    public CommonDialog confirmDialog;

    @Override
    public int getLayoutId() {
        return R.layout.oa_hainan_fragment_security_patrol_detail;
    }

    @Override
    public boolean handleBackPressed() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view model outlives the fragment's views, so the row TextView it holds for the
        // option dialog is cleared after super.onDestroyView(). Otherwise the view model would
        // keep the destroyed view tree alive.
        viewModel.textView = null;
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows its own message. The
     * order is the patrol id, then nodeId when remarkRequired is true, then both opinionType and
     * opinionText when chooseNextRequired is true.
     */
    public final boolean validateAuditForm() {
        if (!validateId()) {
            return false;
        }
        // The null check comes before the Boolean is unboxed, so a flag with no value yet counts
        // as false instead of throwing.
        if (null != viewModel.remarkRequired.getValue() && viewModel.remarkRequired.getValue()
                && TextUtils.isEmpty(viewModel.nodeId.getValue())) {
            onMessage("请填写审核意见");
            return false;
        }
        if (null != viewModel.chooseNextRequired.getValue() && viewModel.chooseNextRequired.getValue()
                && (TextUtils.isEmpty(viewModel.opinionType.getValue()) || TextUtils.isEmpty(
                viewModel.opinionText.getValue()))) {
            onMessage("请选择下一办理人");
            return false;
        }
        return true;
    }

    /**
     * Same checks as validateAuditForm without the next-handler step, so rejecting never needs
     * opinionType or opinionText.
     */
    public final boolean validateRejectForm() {
        if (!validateId()) {
            return false;
        }
        if (null != viewModel.remarkRequired.getValue() && viewModel.remarkRequired.getValue()
                && TextUtils.isEmpty(viewModel.nodeId.getValue())) {
            onMessage("请填写审核意见");
            return false;
        }
        return true;
    }

    /**
     * handleInnerButton sets businessType just before this runs, so an empty value means the
     * button supplied none. The checks stop at the first failure, so the user sees one message at
     * a time, in field order.
     */
    public final boolean validateEditForm() {
        if (TextUtils.isEmpty(viewModel.businessType.getValue())) {
            onMessage("未获取到巡查事项");
            return false;
        }

        // A date at or before epoch time 0 counts as unset, as does a null date.
        if (null == viewModel.beginDate.getValue() || viewModel.beginDate.getValue().getTime()
                <= 0) {
            onMessage("请选择巡查日期");
            return false;
        }

        if (TextUtils.isEmpty(viewModel.location.getValue())) {
            onMessage("请选择巡查地点");
            return false;
        }

        // The items observer rebuilds chooseOptions, so it is empty until items have loaded or
        // when the record has no items.
        if (null == viewModel.chooseOptions || viewModel.chooseOptions.size() <= 0) {
            onMessage("请选择巡查项目");
            return false;
        }

        // The message names the first item without a choice. For entries built by the items
        // observer, a choice is empty only when that item's first option key is itself empty.
        for (SafetyPatrolChooseOption chooseOption : viewModel.chooseOptions) {
            if (TextUtils.isEmpty(chooseOption.getChooseOption())) {
                onMessage("请选择" + chooseOption.getItemName());
                return false;
            }
        }

        if (TextUtils.isEmpty(viewModel.remark.getValue())) {
            onMessage("请输入情况说明");
            return false;
        }

        // Same next-handler rule as in validateAuditForm. An unset chooseNextRequired skips the
        // check.
        if (null != viewModel.chooseNextRequired.getValue() && viewModel.chooseNextRequired.getValue()
                && (TextUtils.isEmpty(viewModel.opinionType.getValue()) || TextUtils.isEmpty(
                viewModel.opinionText.getValue()))) {
            onMessage("请选择下一办理人");
            return false;
        }

        return true;
    }

    /**
     * Same field checks as validateEditForm, minus the next-handler check. Like it, this checks no
     * patrol id.
     */
    public final boolean validateFinishForm() {
        if (TextUtils.isEmpty(viewModel.businessType.getValue())) {
            onMessage("未获取到巡查事项");
            return false;
        }

        if (null == viewModel.beginDate.getValue() || viewModel.beginDate.getValue().getTime()
                <= 0) {
            onMessage("请选择巡查日期");
            return false;
        }

        if (TextUtils.isEmpty(viewModel.location.getValue())) {
            onMessage("请选择巡查地点");
            return false;
        }

        if (null == viewModel.chooseOptions || viewModel.chooseOptions.size() <= 0) {
            onMessage("请选择巡查项目");
            return false;
        }

        for (SafetyPatrolChooseOption chooseOption : viewModel.chooseOptions) {
            if (TextUtils.isEmpty(chooseOption.getChooseOption())) {
                onMessage("请选择" + chooseOption.getItemName());
                return false;
            }
        }

        if (TextUtils.isEmpty(viewModel.remark.getValue())) {
            onMessage("请输入情况说明");
            return false;
        }

        return true;
    }

    /**
     * Every caller stops when this returns false, and the toast has already been shown here.
     */
    public final boolean validateId() {
        if (TextUtils.isEmpty(viewModel.patrolId.getValue())) {
            onMessage("未获取到id");
            return false;
        }
        return true;
    }

    @Override
    public OASecurityPatrolDetailVM createViewModel() {
        return createViewModel(OASecurityPatrolDetailVM.class);
    }

    public void bindViewModel(OASecurityPatrolDetailVM viewModel) {
        // The layout's expressions get the view model and this fragment. Setting the lifecycle
        // owner lets LiveData bound in the layout refresh the views.
        binding.setViewModel(viewModel);
        binding.setFragment(this);
        binding.setLifecycleOwner(this);
    }

    @Override
    public void bindViewModel(ViewDataBinding binding,
                         ViewModel viewModel) {
        // The passed binding is ignored in favour of the typed binding field. A view model of any
        // other class throws ClassCastException here.
        bindViewModel((OASecurityPatrolDetailVM) viewModel);
    }

    public void showDatePicker() {
        //选中事件回调
        TimePickerBuilder.DatePickListener listener = new TimePickerBuilder.DatePickListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The picked date goes straight into beginDate. No range check happens beyond the
                // picker's own end date.
                viewModel.beginDate.setValue(date);
            }
        };

        Date date = new Date();
        // The picker always opens at the current moment, not at the beginDate already chosen.
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(date);
        Calendar endDate = Calendar.getInstance();
        // Only the year changes, so the latest selectable moment is the current day and time in
        // 2100.
        endDate.set(Calendar.YEAR, 2100);

        TimePickerBuilder.DatePickerBuilder pickerBuilder =
                new TimePickerBuilder.DatePickerBuilder(getActivity(), listener);
        //年月日时分秒的显示与否
        pickerBuilder.setType(true, true, true, true, true, false);
        pickerBuilder.title = getString(R.string.oa_safety_patrol_begin_time_title);
        pickerBuilder.selectedDate = startDate;
        pickerBuilder.endDate = endDate;
        pickerBuilder.build().show();
    }

    /**
     * Created on first use and reused for every later opening.
     */
    public OALeaveTypeDialog leaveTypeDialog;

    @Override
    public void onRejected(OASecurityPatrolDetailVM patrolDetailVM) {
        // On a read-only page this returns before any dialog is built, so the location can't
        // change.
        if(!this.viewModel.canEdit.get()){
            return;
        }
        ObservableList<LeaveTypeDTO> observableList = this.viewModel.locations;

        // Reusing a dialog that may still be visible means dismissing it first, so show() displays
        // it again with the new title and list.
        if (null == leaveTypeDialog) {
            leaveTypeDialog =
                    new OALeaveTypeDialog(getContext(), leaveTypeDialogListener, leaveTypeItemListener);
        } else {
            leaveTypeDialog.dismiss();
        }
        leaveTypeDialog.viewModel.cancelText.set("取消");
        leaveTypeDialog.viewModel.title.set("请选择巡查地点");
        leaveTypeDialog.viewModel.confirmText.set("确定");
        // extraText holds the last location tapped, including one from a cancelled opening, and is
        // passed in with the list.
        leaveTypeDialog.setLeaveTypes(observableList, viewModel.extraText.getValue());
        leaveTypeDialog.show();
    }

    @Override
    public void onApproved(OASecurityPatrolDetailVM patrolDetailVM) {
        // Same canEdit gate as onRejected, so the date picker never opens on a read-only page.
        if(!this.viewModel.canEdit.get()){
            return;
        }
        showDatePicker();
    }

    /**
     * Shared by all item rows and created lazily. Its content field records which item the current
     * opening belongs to.
     */
    public SafetyPatrolTypeDialog optionDialog;

    public static void showOptionDialog(OASecurityPatrolDetailFragment fragment, SafetyPatrolItem item,
                                        String title, TextView textView) {
        // Storing the row's TextView lets onConfirm update that row's text. Clearing pendingText
        // keeps a choice staged in an earlier opening from being applied to this item.
        fragment.viewModel.textView = textView;
        fragment.viewModel.pendingText.setValue(null);
        if (null == fragment.optionDialog) {
            fragment.optionDialog =
                    new SafetyPatrolTypeDialog(fragment.getContext(), fragment.optionDialogListener,
                            fragment.optionItemListener);
        } else {
            fragment.optionDialog.dismiss();
        }
        fragment.optionDialog.viewModel.cancelText.set("取消");
        fragment.optionDialog.viewModel.title.set("请选择" + title);
        fragment.optionDialog.viewModel.confirmText.set("确定");
        // onConfirm matches items by this content value, so title must equal the item's name for
        // the choice to reach the item and its chooseOptions entry.
        fragment.optionDialog.viewModel.content.set(title);
        // The item's current choice is passed with its options for the dialog to show.
        fragment.optionDialog.refreshItems(item.getOptions(), item.getChooseOption());
        fragment.optionDialog.show();
    }

    public OASafetyPatrolTypeDialogItemVM.SafetyPatrolTypeItemListener optionItemListener =
            new OASafetyPatrolTypeDialogItemVM.SafetyPatrolTypeItemListener() {
                // Single choice: only the tapped option stays marked. The choice is staged in
                // pendingText until confirm.
                @Override
                public void onItemClick(OASafetyPatrolTypeDialogItemVM itemVM) {
                    for (OASafetyPatrolTypeDialogItemVM item : optionDialog.adapter.getData()) {
                        item.scale.set(false);
                    }
                    itemVM.scale.set(true);
                    viewModel.pendingText.setValue(itemVM.optionText.get());
                }
            };

    public OASafetyPatrolTypeDialogVM.SafetyPatrolTypeDialogListener optionDialogListener =
            new OASafetyPatrolTypeDialogVM.SafetyPatrolTypeDialogListener() {
                @Override
                public void onCancel() {
                    // Cancelling leaves pendingText staged, but the next showOptionDialog clears
                    // it before the dialog is shown.
                    optionDialog.dismiss();
                }

                // The staged option goes to the row's text, to the patrol item the dialog was
                // opened for (matched by name) and to its entry in chooseOptions.
                @Override
                public void onConfirm() {
                    String value = viewModel.pendingText.getValue();
                    // With nothing staged, nothing is written and the dialog simply closes.
                    if (!TextUtils.isEmpty(value)) {
                        // textView is null once onDestroyView has run, so only the data is updated
                        // then.
                        if (viewModel.textView != null) {
                            viewModel.textView.setText(value);
                        }
                        String itemName = optionDialog.viewModel.content.get();
                        if (viewModel.items.getValue() != null) {
                            // Every item whose name matches gets the value, so items that share a
                            // name all change together.
                            for (SafetyPatrolItem item : viewModel.items.getValue()) {
                                if (TextUtils.equals(item.getItemName(), itemName)) {
                                    item.setChooseOption(value);
                                }
                            }
                        }
                        // The validators read chooseOptions rather than items, so both lists must
                        // be updated or validation would still see the old choice.
                        for (SafetyPatrolChooseOption option : viewModel.chooseOptions) {
                            if (TextUtils.equals(option.getItemName(), itemName)) {
                                option.setChooseOption(value);
                            }
                        }
                        // Clearing the staged value means a later confirm with no new tap writes
                        // nothing.
                        viewModel.pendingText.setValue(null);
                    }
                    optionDialog.dismiss();
                }
            };

    /**
     * Marks only the tapped row and stages its content in extraText. location itself changes only
     * on confirm.
     */
    public OALeaveTypeDialogItemVM.ItemClickListener leaveTypeItemListener =
            new OALeaveTypeDialogItemVM.ItemClickListener() {

                @Override
                public void onItemClick(OALeaveTypeDialogItemVM viewModel) {
                    List<OALeaveTypeDialogItemVM> observableList =
                            leaveTypeDialog.getItems();
                    for (OALeaveTypeDialogItemVM itemVM : observableList) {
                        itemVM.scale.set(false);
                    }
                    viewModel.scale.set(true);
                    // The parameter named viewModel hides the fragment's field, so the outer view
                    // model needs the explicit qualifier.
                    OASecurityPatrolDetailFragment.this.viewModel.extraText.setValue(viewModel.content.get());
                }
            };
    public OALeaveTypeDialogVM.LeaveTypeListener leaveTypeDialogListener =
            new OALeaveTypeDialogVM.LeaveTypeListener() {
                @Override
                public void onCancel(OALeaveTypeDialogVM oaLeaveTypeDialogVM) {
                    leaveTypeDialog.dismiss();
                }

                @Override
                public void onConfirm(OALeaveTypeDialogVM oaLeaveTypeDialogVM) {
                    // An empty staged value sets location to null, so validateEditForm and
                    // validateFinishForm then ask for a location.
                    if (TextUtils.isEmpty(viewModel.extraText.getValue())) {
                        viewModel.location.setValue(null);
                    } else {
                        viewModel.location.setValue(viewModel.extraText.getValue());
                    }
                    // Cancelling skips the write, but extraText keeps the tapped value and offers
                    // it again the next time the dialog opens.
                    leaveTypeDialog.dismiss();
                }
            };

    @Override
    public void initData(Bundle bundle) {
        // Without a serialized page detail this returns early. Nothing loads and neither observer
        // is registered.
        OACommonPageDetail pageDetail = (OACommonPageDetail) bundle.getSerializable("intent_Pending_detail");
        if (pageDetail == null) {
            return;
        }
        viewModel.loadDetail(pageDetail);
        // canEdit is set before the items observer is registered, so bindItem reads the final
        // value when it builds rows and adds arrows only on editable pages.
        viewModel.canEdit.set(bundle.getBoolean("intent_canEdit"));
        this.viewModel.submitResult.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                Resource resource = (Resource) o;
                if (resource == null) {
                    return;
                }
                // Anything neither loading nor failed counts as success. Its message is shown, and
                // then the page closes.
                if (resource.isLoading()) {
                    showLoading();
                } else if (resource.isFailed()) {
                    hideLoading();
                    onMessage(resource.getMessage());
                } else {
                    hideLoading();
                    onMessage(resource.getMessage());
                    closePage();
                }
            }
        });

        this.viewModel.items.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                List<SafetyPatrolItem> items = (List<SafetyPatrolItem>) o;
                // Each emission rebuilds the rows and chooseOptions from scratch, so rows, items
                // and chooseOptions stay one-to-one and in the same order.
                binding.itemContainer.removeAllViews();
                viewModel.chooseOptions.clear();
                for (SafetyPatrolItem item : items) {
                    bindItem(item);
                    SafetyPatrolChooseOption chooseOption = new SafetyPatrolChooseOption();
                    chooseOption.setItemName(item.getItemName());
                    // An item with no choice defaults to its first option key. The default is
                    // written to both the item and its entry, so an untouched item is sent with
                    // that option. Each item must have at least one option, because get(0) on an
                    // empty list throws IndexOutOfBoundsException.
                    if (TextUtils.isEmpty(item.getChooseOption())) {
                        item.setChooseOption(item.getOptions().get(0).getOptionKey());
                        chooseOption.setChooseOption(item.getOptions().get(0).getOptionKey());
                    } else {
                        chooseOption.setChooseOption(item.getChooseOption());
                    }

                    viewModel.chooseOptions.add(chooseOption);
                }
            }
        });
    }

    /**
     * Builds one row and appends it to itemContainer. The name sits on the left and a weighted
     * option area on the right; that area shows the choice and, when editable, a dropdown arrow. A
     * divider line follows the row.
     */
    private void bindItem(SafetyPatrolItem item) {
        // getDimension returns pixels, which is why the text sizes below use COMPLEX_UNIT_PX.
        int padding_little = (int) getResources().getDimension(R.dimen.oa_hainan_fifteen_height);
        LinearLayout.LayoutParams leftParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView title = new TextView(getContext());
        title.setLayoutParams(leftParams);
        title.setText(item.getItemName());
        title.setMaxLines(1);
        title.setPadding(padding_little, padding_little, padding_little, padding_little);
        title.setGravity(Gravity.LEFT);
        title.setTextColor(ContextCompat.getColor(getContext(), R.color.text_global_dark));
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_important_little));

        // Width 0 with weight 1 lets the option area take all the width the title leaves over.
        LinearLayout.LayoutParams optionParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        optionParams.weight = 1;
        LinearLayout optionLayout = new LinearLayout(getContext());
        optionLayout.setPadding(padding_little, 0, padding_little, 0);
        optionLayout.setBackgroundResource(R.color.bg_global_light);
        optionLayout.setLayoutParams(optionParams);
        optionLayout.setGravity(Gravity.CENTER_VERTICAL);
        optionLayout.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.weight = 1;
        TextView content = new TextView(getContext());
        content.setLayoutParams(textParams);
        // Uses the same first-option default as the items observer, so the row shows the value
        // that will be stored. It runs before that default is written to the item.
        if (TextUtils.isEmpty(item.getChooseOption())) {
            content.setText(item.getOptions().get(0).getOptionKey());
        } else {
            content.setText(item.getChooseOption());
        }

        content.setMaxLines(2);
        content.setGravity(Gravity.RIGHT);
        content.setTextColor(ContextCompat.getColor(getContext(), R.color.text_global_dark));
        content.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_important_little));
        optionLayout.removeAllViews();
        optionLayout.addView(content);
        // Read-only pages get no arrow and no click listener, so their rows can't open the option
        // dialog.
        if (viewModel.canEdit.get()) {
            LinearLayout.LayoutParams icParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            icParams.setMargins((int) getResources().getDimension(R.dimen.oa_hainan_five_height), 0, 0, 0);
            ImageView optionArrow = new ImageView(getContext());
            optionArrow.setScaleType(ImageView.ScaleType.CENTER_CROP);
            optionArrow.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.oa_hainan_ic_dropdownpfeil));
            optionArrow.setLayoutParams(icParams);
            optionLayout.addView(optionArrow);
            optionLayout.setTag(item);
            optionLayout.setOnClickListener(new SafetyPatrolItemClickListener(this,item, content));
        }

        LinearLayout.LayoutParams parentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout parentLayout = new LinearLayout(getContext());
        parentLayout.setGravity(Gravity.CENTER_VERTICAL);
        parentLayout.setBackgroundResource(R.color.bg_global_light);
        parentLayout.setLayoutParams(parentParams);
        parentLayout.removeAllViews();
        parentLayout.addView(title);
        parentLayout.addView(optionLayout);

        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The height is overridden to the divider's dimension, so the line stays thin and
        // full-width.
        lineParams.height = (int) getResources().getDimension(R.dimen.oa_hainan_one_height);
        View line = new View(getContext());
        line.setBackgroundColor(getResources().getColor(R.color.oa_hainan_grayness_back));
        line.setLayoutParams(lineParams);
        binding.itemContainer.addView(parentLayout);
        binding.itemContainer.addView(line);
    }

    public void handleInnerButton(OAAskInnerButtonDTO oaAskInnerButtonDTO,
                                  String nodeId, String opinionType, String opinionText,String businessType) {
        // The button's values are stored before validating, because the validators and the later
        // submit read them from the view model.
        viewModel.statusText.setValue(oaAskInnerButtonDTO.getKey());
        viewModel.nodeId.setValue(nodeId);
        viewModel.opinionType.setValue(opinionType);
        viewModel.opinionText.setValue(opinionText);
        viewModel.businessType.setValue(businessType);
        // Each key picks a validator and a code that onConfirm maps to an action. beginNode and
        // edit give submit, audit gives reject, finishSafe gives saveDraft, and any other key
        // gives approve with that key.
        switch (oaAskInnerButtonDTO.getKey()) {
            case "beginNode":
                if (validateEditForm()) {
                    showConfirmDialog(65553, oaAskInnerButtonDTO.getKey());
                }
                break;
            case "audit":
                if (validateAuditForm()) {
                    showConfirmDialog(65554,
                            oaAskInnerButtonDTO.getKey());
                }
                break;
            case "edit":
                // Unlike beginNode, edit also needs an existing patrol id.
                if (validateId() && validateEditForm()) {
                    showConfirmDialog(65555,
                            oaAskInnerButtonDTO.getKey());
                }
                break;
            case "finishSafe":
                if (validateFinishForm()) {
                    showConfirmDialog(8193,
                            oaAskInnerButtonDTO.getKey());
                }
                break;
            default:
                // Any unlisted key needs only the id and, if required, nodeId.
                if (validateRejectForm()) {
                    showConfirmDialog(8192, oaAskInnerButtonDTO.getKey());
                }
                break;
        }
    }

    @Override
    public void onDismiss(DialogCommonVM viewModel) {
    }

    /**
     * The chosen action runs here, keyed by the code that showConfirmDialog stored in iconResId;
     * onDismiss does nothing. These codes must match the ones passed from handleInnerButton, or
     * the confirm falls to default and nothing is sent.
     */
    @Override
    public void onConfirm(DialogCommonVM commonVM) {
        // The code stored by showConfirmDialog decides the call. Pressing confirm after an audit
        // button carries code 65554, which calls reject().
        switch (commonVM.iconResId.get()) {
            case 65553:
                viewModel.submit();
                break;
            case 65555:
                viewModel.submit();
                break;
            case 65554:
                viewModel.reject();
                break;
            case 8193:
                viewModel.saveDraft();
                break;
            case 8192:
                // inputText holds the button key set by showConfirmDialog, so approve receives
                // that key rather than typed text.
                viewModel.approve(commonVM.inputText.get());
                break;
            default:
                break;
        }

        // The dialog closes after any code, even one that matched no action.
        confirmDialog.dismiss();
    }

    @Override
    public void onCancel(DialogCommonVM viewModel) {
       // Only closes the dialog. The values handleInnerButton wrote into the view model stay in
       // place.
       confirmDialog.dismiss();
    }

    /**
     * One dialog is reused. Its iconResId and inputText fields carry the action code and button
     * key for onConfirm to read back. If it is already showing, only its contents change.
     */
    public final void showConfirmDialog(int dialogCodeCommit, String key) {
        if (null == confirmDialog) {
            confirmDialog = new CommonDialog(getContext(), this);
        }
        confirmDialog.viewModel.iconResId.set(dialogCodeCommit);
        confirmDialog.viewModel.message.set("您是否确定当前操作？");
        confirmDialog.viewModel.cancelVisible.set(true);
        confirmDialog.viewModel.inputText.set(key);
        if (!confirmDialog.isShowing()) {
            confirmDialog.show();
        }
    }
}
