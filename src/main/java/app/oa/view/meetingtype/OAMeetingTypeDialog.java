/*
 * Bottom-anchored, full-width dialog that lists meeting types for selection. initViewModel creates
 * the dialog view model, initListener binds the dialog-level listener, and initView installs a
 * bind adapter whose rows get the item listener and their own item view model. setMeetingTypes
 * rebuilds the rows from SafetyPatrolItem names, flags the entry matching selectedId through
 * setScale and records that name in the view model's content.
 */
package app.oa.view.meetingtype;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;

import app.platform.mvvm.base.dialog.BaseBindDialog;
import app.oa.common.util.ScreenMetrics;

import com.calvera.bind.base.adapter.BaseBindAdapter;
import com.calvera.bind.base.adapter.BaseBindViewHolder;
import com.calvera.oa.hainan.R;
import com.calvera.oa.hainan.data.model.SafetyPatrolItem;
import com.calvera.oa.hainan.databinding.DialogOaMeetingTypeItemBinding;
import com.calvera.oa.hainan.databinding.DialogOaMeetingTypeRecycBinding;
import com.calvera.oa.hainan.ui.dialog.meetingtype.OAMeetingTypeDialogItemVM;
import com.calvera.oa.hainan.ui.dialog.meetingtype.OAMeetingTypeDialogVM;

import java.util.ArrayList;
import java.util.List;

public class OAMeetingTypeDialog extends BaseBindDialog<DialogOaMeetingTypeRecycBinding> {

    public OAMeetingTypeDialogVM.MeetingTypeDialogListener callback;
    public OAMeetingTypeDialogItemVM.MeetingTypeItemListener itemCallback;
    public OAMeetingTypeDialogVM viewModel;

    public BaseBindAdapter<OAMeetingTypeDialogItemVM> adapter;

    public OAMeetingTypeDialog(Context context,
                               OAMeetingTypeDialogVM.MeetingTypeDialogListener callback,
                               OAMeetingTypeDialogItemVM.MeetingTypeItemListener itemCallback) {
        super(context, Gravity.BOTTOM, true, true);
        this.callback = callback;
        this.itemCallback = itemCallback;
        // Called after the fields are assigned, so the binding gets the caller's listener instead
        // of the null a superclass-constructor call would see.
        initListener();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_oa_meeting_type_recyc;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        binding.setListener(callback);
    }

    @Override
    public void initViewModel() {
        viewModel = new OAMeetingTypeDialogVM();
        binding.setVm(viewModel);
    }

    @Override
    public void initView() {
        //设置宽度
        ViewGroup.LayoutParams params = binding.mRoot.getLayoutParams();
        params.width = ScreenMetrics.screenWidth;
        binding.mRoot.setLayoutParams(params);
        binding.mRoot.getRootView().setBackgroundResource(R.drawable.transparent);
        //初始化列表
        adapter = new BaseBindAdapter<OAMeetingTypeDialogItemVM>() {
            @Override
            public int getItemLayoutId(int i) {
                return R.layout.dialog_oa_meeting_type_item;
            }

            @Override
            public void bindItem(BaseBindViewHolder holder, OAMeetingTypeDialogItemVM baseItem) {
                Object binding = holder.getBinding();
                // Only holders with the meeting-type item binding are bound; any other holder is
                // left untouched.
                if (binding instanceof DialogOaMeetingTypeItemBinding) {
                    ((DialogOaMeetingTypeItemBinding) binding).setListener(itemCallback);
                    ((DialogOaMeetingTypeItemBinding) binding).setVm(baseItem);
                }
            }
        };
        binding.mRecycler.setAdapter(adapter);
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    public void setMeetingTypes(List<SafetyPatrolItem> meetingTypes,String selectedId){
        // With a null list nothing changes, including the view model's content.
        if(meetingTypes == null){
            return;
        }
        List<OAMeetingTypeDialogItemVM> items = new ArrayList<>();
        // Needs initViewModel to have run. Content is cleared first so it holds a value only when
        // some name in the new list matches; with no match it stays null.
        viewModel.content.set(null);
        for(int i=0;i<meetingTypes.size();i++){
            // Only the name is copied into a new item, so the caller's objects are never modified
            // and their other fields do not reach the rows.
            SafetyPatrolItem dto = new SafetyPatrolItem();
            dto.setName(meetingTypes.get(i).getName());
            // Matching compares each name with selectedId; for example, names "Weekly" and
            // "Monthly" with selectedId "Monthly" flag the second row and set content to
            // "Monthly".
            if (TextUtils.equals(meetingTypes.get(i).getName(), selectedId)) {
                viewModel.content.set(selectedId);
                dto.setScale(true);
            } else {
                dto.setScale(false);
            }
            items.add(new OAMeetingTypeDialogItemVM(dto));
        }
        adapter.setData(items);
    }
}
