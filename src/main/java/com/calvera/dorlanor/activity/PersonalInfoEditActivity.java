/*
 * Lets the user see and change the name and phone kept on the server. bindViewModel hands the view
 * model and an EditHandler to the binding, then fetches the stored info and writes it into vm.name
 * and vm.phone, which the binding shows. A tap on the name or phone row opens an input dialog
 * filled with the current value. A tap on save shows the loading spinner and posts both values. A
 * failed request dismisses the spinner and shows the server's message as a toast.
 */
package com.calvera.dorlanor.activity;

import android.text.InputType;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import base.core.bind.mvvm.factory.ViewModelFactories;
import shared.common.resource.view.dialog.input.InputDialog;
import shared.common.resource.view.dialog.input.InputDialogs;

import com.calvera.baselibrary.engine.net.BaseDataObserver;
import com.calvera.baselibrary.engine.net.exception.DataException;
import com.calvera.bind.base.mvvm.BaseMvvmActivity;
import com.calvera.dorlanor.data.DorlanorRepository;
import com.calvera.dorlanor.data.PersonalInfo;
import com.calvera.dorlanor.databinding.DorlanorActivityPersonalInfoBinding;
import com.calvera.dorlanor.vm.PersonalInfoVm;
import com.calvera.hebys.R;

import dorlanor.listener.PersonalInfoNameListener;
import dorlanor.listener.PersonalInfoPhoneListener;
import dorlanor.listener.PersonalInfoSaveObserver;

/**
 * The name and phone the user joins with: a tap on a row asks for it, 保存 stores both on the
 * server and closes with RESULT_OK. Started for a result from the list's header popup.
 */
public class PersonalInfoEditActivity extends BaseMvvmActivity<DorlanorActivityPersonalInfoBinding, PersonalInfoVm> {

    /** The screen's taps. */
    public static class EditHandler {
        /**
         * The screen this handler serves; every tap reaches the view model, the strings, the
         * dialogs and the spinner through it.
         */
        public final PersonalInfoEditActivity activity;

        public EditHandler(PersonalInfoEditActivity activity) {
            this.activity = activity;
        }

        public void onNameClick() {
            ask(R.string.dorlanor_name, activity.viewModel.name.get(), InputType.TYPE_CLASS_TEXT,
                    new PersonalInfoNameListener(this));
        }

        public void onPhoneClick() {
            ask(R.string.dorlanor_phone, activity.viewModel.phone.get(), InputType.TYPE_CLASS_PHONE,
                    new PersonalInfoPhoneListener(this));
        }

        /**
         * Builds the input dialog that both rows share: a title from a string resource, the
         * current value as the starting text, and the keyboard kind, so the name row gets a text
         * keyboard and the phone row a phone keyboard. The given listener receives the confirmed
         * input.
         */
        private void ask(int title, String value, int inputType, InputDialogs.ConfirmListener listener) {
            InputDialog.Builder builder = new InputDialog.Builder(activity);
            builder.title = activity.getString(title);
            builder.confirmText = "确定";
            builder.content = value;
            builder.inputType = inputType;
            builder.callback = listener;
            new InputDialog(builder).show();
        }

        /**
         * Sends whatever vm.name and vm.phone hold at tap time, which may still be null if the
         * fetch never filled them; the spinner stays until the save observer ends it.
         */
        public void onSave() {
            activity.showLoading();
            activity.viewModel.repository.savePersonalInfo(new PersonalInfoSaveObserver(this),
                    activity.viewModel.name.get(), activity.viewModel.phone.get());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dorlanor_activity_personal_info;
    }

    @Override
    public String getModuleName() {
        return "dorlanor";
    }

    @Override
    public ViewModelProvider.Factory createViewModelFactory() {
        return ViewModelFactories.getInstance(getAppContext()).create(getModuleName(), DorlanorRepository.class);
    }

    @Override
    public PersonalInfoVm createViewModel() {
        return createViewModel(PersonalInfoVm.class);
    }

    @Override
    public void bindViewModel(ViewDataBinding viewDataBinding, ViewModel vm) {
        // The vm and handler go to the binding before the fetch starts, so the fetched values
        // reach the rows through the binding's watch on vm.name and vm.phone.
        binding.setVm(viewModel);
        binding.setHandler(new EditHandler(this));
        viewModel.repository.fetchPersonalInfo(new BaseDataObserver<PersonalInfo>() {
            @Override
            public void onNext(PersonalInfo info) {
                viewModel.name.set(info.name);
                viewModel.phone.set(info.phone);
            }

            @Override
            public void onDataError(DataException exception) {
                showError(PersonalInfoEditActivity.this, exception.getMsg());
            }
        });
    }

    /**
     * Dismisses the spinner before showing the toast, so the same call also ends a spinner left
     * over from onSave.
     */
    public static void showError(PersonalInfoEditActivity activity, String message) {
        activity.dismissLoading();
        activity.showToast(message);
    }
}
