package shared.common.mvvm.ui.fragment.callback;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

/**
 * Told by a data-bound part of a screen once its binding and view model are made.
 */
public interface BindingCallback<VDB extends ViewDataBinding, VM extends ViewModel> {
    void onBindingReady(VDB binding, VM viewModel);
}
