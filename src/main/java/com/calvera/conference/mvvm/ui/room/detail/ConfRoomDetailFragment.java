/*
 * Shows one conference room's content. initData reads the "room_id" argument, asks
 * ConfRoomDetailVM to load that room, then observes the view model's title and content streams to
 * drive the toolbar title, the loading indicator and the content view. Without a room id it shows
 * a message and registers no observers.
 */
package com.calvera.conference.mvvm.ui.room.detail;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import app.shared.base.data.model.Resource;

import com.calvera.conference.R;
import com.calvera.conference.databinding.ConfFragmentRoomDetailBinding;
import com.calvera.conference.mvvm.base.BaseConferenceFragment;

public class ConfRoomDetailFragment
        extends BaseConferenceFragment<ConfFragmentRoomDetailBinding, ConfRoomDetailVM> {

    public String roomId;

    @Override
    public int getLayoutId() {
        return R.layout.conf_fragment_room_detail;
    }

    @Override
    public void onBindingCreated(ConfFragmentRoomDetailBinding binding, ConfRoomDetailVM vm) {
        initViews();
    }

    public void initViews() {
    }

    @Override
    public ConfRoomDetailVM getViewModel() {
        return createViewModel(ConfRoomDetailVM.class);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // When there are no arguments, roomId keeps its current value, and the check below rejects
        // it if it is null.
        if (getArguments() != null) {
            roomId = getArguments().getString("room_id");
        }
        if (roomId == null) {

            showMessage("未获取到展厅信息！");
            return;
        }

        // The load starts before the observers are attached; LiveData hands a newly registered
        // observer the latest value it holds, so a result set before registration is still seen.
        viewModel.loadRoom(roomId);
        viewModel.title.observe(this, title -> getToolbarVM().title.set(title));
        // Observing contentResult is what makes the view model's mapping run, and that mapping is
        // also what posts the title observed above.
        viewModel.contentResult.observe(this,
                (Observer<Resource<String>>) stringResource -> {

                    // The mapping yields null only when the room result itself is null, so nothing
                    // on screen changes.
                    if (stringResource == null) {
                        return;
                    }
                    if (stringResource.isFailed()) {
                        hideLoading();
                        showMessage(stringResource.getMessage());
                    } else if (stringResource.isSucceed()) {
                        hideLoading();
                        String content = stringResource.getData();
                        binding.contentView.loadContent(content);
                    } else if (stringResource.isLoading()) {
                        showLoading();
                    }
                });
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }
}
