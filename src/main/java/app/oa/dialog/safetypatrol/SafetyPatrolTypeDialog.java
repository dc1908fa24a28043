/*
 * Presents safety patrol types as a bottom-anchored list stretched to screen width, marking the
 * option whose key equals the current patrol type. Base-dialog hooks create the view model and an
 * adapter that binds every row through one item layout with the shared item listener, and the type
 * listener is set on the root binding. refreshItems later turns option keys into fresh row view
 * models and copies the matched key into the view model's hint.
 */
package app.oa.dialog.safetypatrol;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;

import app.platform.mvvm.base.dialog.BaseBindDialog;
import app.oa.common.util.ScreenMetrics;

import com.calvera.bind.base.adapter.BaseBindAdapter;
import com.calvera.bind.base.adapter.BaseBindViewHolder;
import com.calvera.oa.hainan.R;
import com.calvera.oa.hainan.data.model.SafetyPatrolOption;
import com.calvera.oa.hainan.databinding.DialogOaSafetyPatrolTypeItemBinding;
import com.calvera.oa.hainan.databinding.DialogOaSafetyPatrolTypeRecycBinding;
import com.calvera.oa.hainan.ui.dialog.safetypatrol.OASafetyPatrolTypeDialogItemVM;
import com.calvera.oa.hainan.ui.dialog.safetypatrol.OASafetyPatrolTypeDialogVM;

import java.util.ArrayList;
import java.util.List;

public class SafetyPatrolTypeDialog extends BaseBindDialog<DialogOaSafetyPatrolTypeRecycBinding> {

    public BaseBindAdapter<OASafetyPatrolTypeDialogItemVM> adapter;
    public OASafetyPatrolTypeDialogItemVM.SafetyPatrolTypeItemListener itemListener;
    public OASafetyPatrolTypeDialogVM.SafetyPatrolTypeDialogListener typeListener;
    public OASafetyPatrolTypeDialogVM viewModel;

    /**
     * The listeners are assigned after the super constructor returns, so initListener runs again
     * here to give the binding the stored type listener.
     */
    public SafetyPatrolTypeDialog(Context context, OASafetyPatrolTypeDialogVM.SafetyPatrolTypeDialogListener typeListener, OASafetyPatrolTypeDialogItemVM.SafetyPatrolTypeItemListener itemListener) {
        super(context, Gravity.BOTTOM, true, true);
        this.typeListener = typeListener;
        this.itemListener = itemListener;
        initListener();

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_oa_safety_patrol_type_recyc;
    }

    @Override
    public void initListener() {
        binding.setClickHandler(typeListener);
    }

    @Override
    public void initViewModel() {
        viewModel = new OASafetyPatrolTypeDialogVM();
        binding.setViewModel(viewModel);
    }

    @Override
    public void initView() {
        ViewGroup.LayoutParams layoutParams = binding.container.getLayoutParams();
        layoutParams.width = ScreenMetrics.screenWidth;
        binding.container.setLayoutParams(layoutParams);
        binding.container.getRootView().setBackgroundResource(R.drawable.transparent);

        adapter = new BaseBindAdapter<OASafetyPatrolTypeDialogItemVM>() {
            @Override
            public void bindItem(BaseBindViewHolder holder, OASafetyPatrolTypeDialogItemVM dialogItemVM) {
                // A holder whose binding is not the patrol item binding gets neither the click
                // handler nor a view model.
                if (holder.getBinding() instanceof DialogOaSafetyPatrolTypeItemBinding) {
                    DialogOaSafetyPatrolTypeItemBinding typeItemBinding = (DialogOaSafetyPatrolTypeItemBinding) holder.getBinding();
                    typeItemBinding.setClickHandler(itemListener);
                    typeItemBinding.setViewModel(dialogItemVM);
                }
            }

            @Override
            public int getItemLayoutId(int viewType) {
                // Every row uses this one layout whatever the viewType.
                return R.layout.dialog_oa_safety_patrol_type_item;
            }
        };
        binding.typeList.setAdapter(adapter);
    }

    /**
     * Relies on viewModel and adapter from initViewModel and initView; a null list leaves both the
     * rows and the hint untouched.
     */
    public void refreshItems(List<SafetyPatrolOption> itemsArray, String patrolType) {
        if (itemsArray == null) {
            return;
        }
        List<OASafetyPatrolTypeDialogItemVM> items = new ArrayList<>();
        // Clearing the hint first means it ends null when no key matches, e.g. keys K1 and K2 with
        // type K3.
        viewModel.hint.set(null);
        for (int i = 0; i < itemsArray.size(); i++) {
            // Each row gets a new option holding only the key and the selection flag, so other
            // fields of the input are not carried over and the input objects are not modified.
            SafetyPatrolOption safetyPatrolOption = new SafetyPatrolOption();
            safetyPatrolOption.setOptionKey(itemsArray.get(i).getOptionKey());
            // Keys K1 and K2 with type K2 scale only K2 and set the hint to K2; a null key also
            // matches a null type.
            if (TextUtils.equals(itemsArray.get(i).getOptionKey(), patrolType)) {
                viewModel.hint.set(patrolType);
                safetyPatrolOption.setScale(true);
            } else {
                safetyPatrolOption.setScale(false);
            }
            items.add(new OASafetyPatrolTypeDialogItemVM(safetyPatrolOption));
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
