/*
 * Shows a bottom-anchored, screen-wide list of meeting types in which the entry matching a given
 * type is marked as chosen. The base dialog's hooks build the dialog view model and a data-bound
 * adapter whose rows all use one item layout and share the item click listener, while the
 * dialog-level listener goes to the root binding. Callers then push a list through refreshItems,
 * which rebuilds row view models from names alone and writes the matched type into the view
 * model's content field.
 */
package app.oa.dialog.meetingtype;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;

import app.platform.mvvm.base.dialog.BaseBindDialog;
import app.oa.common.util.ScreenMetrics;

import com.calvera.bind.base.adapter.BaseBindAdapter;
import com.calvera.bind.base.adapter.BaseBindViewHolder;
import com.calvera.oa.hainan.R;
import com.calvera.oa.hainan.data.model.MeetingDTO;
import com.calvera.oa.hainan.databinding.DialogOaPlanMeetingTypeItemBinding;
import com.calvera.oa.hainan.databinding.DialogOaPlanMeetingTypeRecycBinding;
import com.calvera.oa.hainan.ui.dialog.planmeetingtype.OAPlanMeetingTypeDialogItemVM;
import com.calvera.oa.hainan.ui.dialog.planmeetingtype.OAPlanMeetingTypeDialogVM;

import java.util.ArrayList;
import java.util.List;

public class MeetingTypeDialog extends BaseBindDialog<DialogOaPlanMeetingTypeRecycBinding> {


    public BaseBindAdapter<OAPlanMeetingTypeDialogItemVM> adapter;
    public OAPlanMeetingTypeDialogItemVM.PlanMeetingTypeItemListener itemListener;
    public OAPlanMeetingTypeDialogVM.PlanMeetingTypeDialogListener typeListener;
    public OAPlanMeetingTypeDialogVM viewModel;

    /**
     * Both listeners are stored only after super returns, so initListener is called here to hand
     * the now-assigned dialog listener to the binding.
     */
    public MeetingTypeDialog(Context context, OAPlanMeetingTypeDialogVM.PlanMeetingTypeDialogListener typeListener, OAPlanMeetingTypeDialogItemVM.PlanMeetingTypeItemListener itemListener) {
        super(context, Gravity.BOTTOM, true, true);
        this.typeListener = typeListener;
        this.itemListener = itemListener;
        initListener();

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_oa_plan_meeting_type_recyc;
    }

    @Override
    public void initListener() {
        binding.setClickHandler(typeListener);
    }

    @Override
    public void initViewModel() {
        viewModel = new OAPlanMeetingTypeDialogVM();
        binding.setViewModel(viewModel);
    }

    @Override
    public void initView() {
        ViewGroup.LayoutParams layoutParams = binding.container.getLayoutParams();
        layoutParams.width = ScreenMetrics.screenWidth;
        binding.container.setLayoutParams(layoutParams);
        binding.container.getRootView().setBackgroundResource(R.drawable.transparent);

        adapter = new BaseBindAdapter<OAPlanMeetingTypeDialogItemVM>() {
            @Override
            public void bindItem(BaseBindViewHolder holder, OAPlanMeetingTypeDialogItemVM dialogItemVM) {
                // Only bindings of the expected item type get the listener and view model; any
                // other holder is left unbound.
                if (holder.getBinding() instanceof DialogOaPlanMeetingTypeItemBinding) {
                    DialogOaPlanMeetingTypeItemBinding typeItemBinding = (DialogOaPlanMeetingTypeItemBinding) holder.getBinding();
                    typeItemBinding.setClickHandler(itemListener);
                    typeItemBinding.setViewModel(dialogItemVM);
                }
            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.dialog_oa_plan_meeting_type_item;
            }
        };
        binding.typeList.setAdapter(adapter);
    }

    /**
     * Needs initViewModel and initView to have run, since it uses viewModel and adapter; a null
     * list returns at once and leaves the rows and content as they were.
     */
    public void refreshItems(List<MeetingDTO> itemsArray, String meetingType) {
        if (itemsArray == null) {
            return;
        }
        List<OAPlanMeetingTypeDialogItemVM> items = new ArrayList<>();
        // Content is cleared first so it stays null when no name matches, e.g. names A and B with
        // type C mark nothing.
        viewModel.content.set(null);
        for (int i = 0; i < itemsArray.size(); i++) {
            MeetingDTO meetingDTO = new MeetingDTO();
            meetingDTO.setName(itemsArray.get(i).getName());
            // TextUtils.equals treats two nulls as equal; with names A and B and type B, only B is
            // scaled and content becomes B, and duplicate matching names are all scaled.
            if (TextUtils.equals(itemsArray.get(i).getName(), meetingType)) {
                viewModel.content.set(meetingType);
                meetingDTO.setScale(true);
            } else {
                meetingDTO.setScale(false);
            }
            items.add(new OAPlanMeetingTypeDialogItemVM(meetingDTO));
        }
        adapter.setData(items);
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public void initData() {

    }
}
