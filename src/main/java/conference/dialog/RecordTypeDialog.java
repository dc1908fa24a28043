/*
 * Bottom dialog that lists sign-in types in a RecyclerView and marks the one currently chosen.
 * initView builds the adapter, which binds every row to the shared item listener and to that row's
 * own view model. setData turns each SignInTypeInfo into a RecordTypeDTO, wraps it in a
 * ConfRecordTypeDialogItemVM and hands the list to the adapter. setData relies on initView having
 * run first, because it uses the adapter that initView creates.
 */
package conference.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;

import app.oa.common.util.ScreenMetrics;
import app.platform.mvvm.base.dialog.BaseBindDialog;

import com.calvera.bind.base.adapter.BaseBindAdapter;
import com.calvera.bind.base.adapter.BaseBindViewHolder;
import com.calvera.conferencework.R;
import com.calvera.conferencework.databinding.DialogConfWorkRecordItemBinding;
import com.calvera.conferencework.databinding.DialogConfWorkRecordTypeRecycBinding;
import com.calvera.conferencework.dialog.ConfRecordTypeDialogItemVM;
import com.calvera.conferencework.dialog.ConfRecordTypeDialogVM;
import com.calvera.conferencework.model.entity.RecordTypeDTO;
import com.calvera.conferencework.model.entity.SignInTypeInfo;

import java.util.ArrayList;
import java.util.List;

public class RecordTypeDialog extends BaseBindDialog<DialogConfWorkRecordTypeRecycBinding> {

    public ConfRecordTypeDialogVM viewModel;
    public ConfRecordTypeDialogVM.RecordTypeListener listener;
    public ConfRecordTypeDialogItemVM.ItemListener itemListener;
    public BaseBindAdapter<ConfRecordTypeDialogItemVM> adapter;

    public RecordTypeDialog(Context context, ConfRecordTypeDialogVM.RecordTypeListener listener, ConfRecordTypeDialogItemVM.ItemListener itemListener) {
        super(context, Gravity.BOTTOM, true, true);
        this.listener = listener;
        this.itemListener = itemListener;
        // bind the listener again now that it has been assigned
        initListener();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_conf_work_record_type_recyc;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public void initListener() {
        binding.setListener(listener);
    }

    @Override
    public void initViewModel() {
        viewModel = new ConfRecordTypeDialogVM();
        binding.setViewModel(viewModel);
    }

    @Override
    public void initView() {
        ViewGroup.LayoutParams params = ((DialogConfWorkRecordTypeRecycBinding) binding).layoutContent.getLayoutParams();
        // Full screen width, unlike the 80 percent used by HintDialog.
        params.width = ScreenMetrics.screenWidth;
        ((DialogConfWorkRecordTypeRecycBinding) binding).layoutContent.setLayoutParams(params);
        ((DialogConfWorkRecordTypeRecycBinding) binding).layoutContent.getRootView().setBackgroundResource(R.drawable.transparent);
        // The anonymous adapter reads the itemListener field at bind time, so rows bound after the
        // constructor see the listener assigned there.
        adapter = new BaseBindAdapter<ConfRecordTypeDialogItemVM>() {
            @Override
            public void bindItem(BaseBindViewHolder holder, ConfRecordTypeDialogItemVM vm) {
                // Rows whose binding is of another type are left unbound instead of failing on the
                // cast.
                if (holder.getBinding() instanceof DialogConfWorkRecordItemBinding) {
                    DialogConfWorkRecordItemBinding binding = (DialogConfWorkRecordItemBinding) holder.getBinding();
                    binding.setListener(itemListener);
                    binding.setViewModel(vm);
                }
            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.dialog_conf_work_record_item;
            }
        };
        ((DialogConfWorkRecordTypeRecycBinding) binding).recyclerView.setAdapter(adapter);
    }

    /**
     * @param datas       需要展示的数据
     * @param currentType 当前添加的类型
     */
    public void setData(List<SignInTypeInfo> datas, String currentType) {
        // A null list returns early and leaves the previous rows on screen, while an empty list
        // still reaches the adapter with no rows.
        if (datas == null) {
            return;
        }
        List<ConfRecordTypeDialogItemVM> vms = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            RecordTypeDTO item = new RecordTypeDTO();
            item.setContent(datas.get(i).getSignTypeName());
            item.setValue(datas.get(i).getSignTypeValue());
            // TextUtils.equals treats two nulls as equal, so a type with a null value is marked
            // when currentType is also null. For example, values A and B with currentType B mark
            // only the second row.
            if (TextUtils.equals(datas.get(i).getSignTypeValue(), currentType)) {
                item.setScale(true);
            } else {
                item.setScale(false);
            }
            ConfRecordTypeDialogItemVM vm = new ConfRecordTypeDialogItemVM(item);
            vms.add(vm);
        }
        adapter.setData(vms);
    }

    @Override
    public void initData() {

    }
}
