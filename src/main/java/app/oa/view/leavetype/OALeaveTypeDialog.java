/*
 * Bottom-anchored, full-width dialog that lists leave types for selection. initViewModel creates
 * the dialog view model and initListener gives the binding the dialog-level listener. initView
 * sizes the root to the screen width and installs a bind adapter whose rows each get the item
 * listener and their own item view model. setLeaveTypes turns the caller's LeaveTypeDTO list into
 * fresh item view models, flags the selected one through setScale and replaces the adapter data;
 * getItems reads that list back.
 */
package app.oa.view.leavetype;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;

import app.platform.mvvm.base.dialog.BaseBindDialog;
import app.oa.common.util.ScreenMetrics;

import com.calvera.bind.base.adapter.BaseBindAdapter;
import com.calvera.bind.base.adapter.BaseBindViewHolder;
import com.calvera.oa.hainan.R;
import com.calvera.oa.hainan.data.model.LeaveTypeDTO;
import com.calvera.oa.hainan.databinding.DialogOaLeaveTypeItemBinding;
import com.calvera.oa.hainan.databinding.DialogOaLeaveTypeRecycBinding;
import com.calvera.oa.hainan.ui.dialog.leavetype.OALeaveTypeDialogItemVM;
import com.calvera.oa.hainan.ui.dialog.leavetype.OALeaveTypeDialogVM;

import java.util.ArrayList;
import java.util.List;

public class OALeaveTypeDialog extends BaseBindDialog<DialogOaLeaveTypeRecycBinding> {

    public OALeaveTypeDialogVM.LeaveTypeListener callback;
    public OALeaveTypeDialogItemVM.ItemClickListener itemCallback;
    public OALeaveTypeDialogVM viewModel;

    public BaseBindAdapter<OALeaveTypeDialogItemVM> adapter;

    public OALeaveTypeDialog(Context context, OALeaveTypeDialogVM.LeaveTypeListener callback, OALeaveTypeDialogItemVM.ItemClickListener itemCallback) {
        super(context, Gravity.BOTTOM, true, true);
        this.callback = callback;
        this.itemCallback = itemCallback;
        // Called again after the fields are assigned, so the binding gets the real listener rather
        // than the null a superclass-constructor call would see.
        initListener();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_oa_leave_type_recyc;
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
        viewModel = new OALeaveTypeDialogVM();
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
        adapter = new BaseBindAdapter<OALeaveTypeDialogItemVM>() {
            @Override
            public int getItemLayoutId(int i) {
                return R.layout.dialog_oa_leave_type_item;
            }

            @Override
            public void bindItem(BaseBindViewHolder holder, OALeaveTypeDialogItemVM item) {
                Object binding = holder.getBinding();
                // Only holders whose binding is of the item layout type receive the listener and
                // view model; any other holder is left unbound.
                if (binding instanceof DialogOaLeaveTypeItemBinding) {
                    ((DialogOaLeaveTypeItemBinding) binding).setListener(itemCallback);
                    ((DialogOaLeaveTypeItemBinding) binding).setVm(item);
                }
            }
        };
        binding.mRecycler.setAdapter(adapter);
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    /**
     * Returns the adapter's current list, so initView must already have created the adapter.
     */
    public List<OALeaveTypeDialogItemVM> getItems(){
        return adapter.getData();
    }

    public void setLeaveTypes(List<LeaveTypeDTO> LeaveTypes,String selectedId){
        // A null list leaves the current rows untouched, while an empty list clears them.
        if(LeaveTypes == null){
            return;
        }
        List<OALeaveTypeDialogItemVM> items = new ArrayList<>();
        for(int i=0;i<LeaveTypes.size();i++){
            // Each row gets a new DTO carrying only content and id, so the scale flag never
            // touches the caller's objects.
            LeaveTypeDTO dto = new LeaveTypeDTO();
            dto.setContent(LeaveTypes.get(i).getContent());
            dto.setId(LeaveTypes.get(i).getId());
            String id = LeaveTypes.get(i).getId();
            // An entry without an id is matched by its content instead; for example, id "" with
            // content "Annual" is selected when selectedId is "Annual".
            if(TextUtils.isEmpty(id)) {
                id = LeaveTypes.get(i).getContent();
            }
            // Every entry whose key equals selectedId is flagged, so duplicate keys are all
            // flagged; a null selectedId matches no entry that has a non-empty id.
            if (TextUtils.equals(id, selectedId)) {
                dto.setScale(true);
            } else {
                dto.setScale(false);
            }
            items.add(new OALeaveTypeDialogItemVM(dto));
        }
        adapter.setData(items);
    }
}
