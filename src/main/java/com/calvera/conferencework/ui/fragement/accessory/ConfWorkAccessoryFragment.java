/*
 * Shows a conference's attachments as a list and handles each row's open and download taps.
 * initData parses a JSON array of Multimedia from the bundle and builds one row VM per entry into
 * the list VM's items, but only while that list is empty. It then hands the list to the adapter,
 * which binds each row with this fragment as lifecycle owner and handler. onOpen hands the
 * downloaded file to a viewer through FileProvider. onDownload pauses a running download or starts
 * one, asking first when the device is not on Wi-Fi.
 */
package com.calvera.conferencework.ui.fragement.accessory;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import shared.base.core.utils.AppUtils;
import core.common.base.util.MimeUtils;
import app.core.base.util.json.JsonUtils;
import conference.work.model.DownloadStatus;
import conference.work.accessory.AccessoryConfirmListener;
import conference.work.accessory.AccessoryDismissListener;
import core.common.tools.CommonUtils;

import com.calvera.bind.base.adapter.BaseBindAdapter;
import com.calvera.bind.base.adapter.BaseBindViewHolder;
import com.calvera.conferencework.R;
import com.calvera.conferencework.databinding.FragmentConfWorkAccessoryItemBinding;
import com.calvera.conferencework.databinding.FragmentConfWorkAccessoryListBinding;
import com.calvera.conferencework.model.entity.Multimedia;
import com.calvera.conferencework.mvvm.base.BaseConferenceWorkFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 附件列表界面
 */

public class ConfWorkAccessoryFragment extends BaseConferenceWorkFragment<FragmentConfWorkAccessoryListBinding, ConfWorkAccessoryListVM>
implements ConfWorkAccessoryItemVM.ConfWorkAccessoryItemListener{

    public BaseBindAdapter<ConfWorkAccessoryItemVM> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_conf_work_accessory_list;
    }

    @Override
    public ConfWorkAccessoryListVM createViewModel() {
        return createViewModel(ConfWorkAccessoryListVM.class);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        getToolbarVM().title.set(getString(R.string.work_conf_accessory_title));


        // Expects a JSON array under "mediaList"; any failure while parsing or copying it yields
        // an empty list.
        String jsonStr = savedInstanceState.getString("mediaList");
        List<Multimedia> multimedias;
        try{
            multimedias = new ArrayList<>(JsonUtils.listFromJson(jsonStr, Multimedia.class));
        }catch (Exception e){
            multimedias = new ArrayList<>();
        }

        // Rows of another binding type are left unbound.
        adapter = new BaseBindAdapter<ConfWorkAccessoryItemVM>() {
            @Override
            public void bindItem(BaseBindViewHolder holder, ConfWorkAccessoryItemVM item) {
                // With the fragment as lifecycle owner, LiveData changes in the item VM, such as
                // downloadState, redraw the row.
                ViewDataBinding binding = holder.getBinding();
                if (binding instanceof FragmentConfWorkAccessoryItemBinding){
                    ((FragmentConfWorkAccessoryItemBinding) binding).setLifecycleOwner(ConfWorkAccessoryFragment.this);
                    ((FragmentConfWorkAccessoryItemBinding) binding).setViewModel(item);
                    ((FragmentConfWorkAccessoryItemBinding) binding).setHandler(ConfWorkAccessoryFragment.this);
                }
            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.fragment_conf_work_accessory_item;
            }

        };

        // One item VM is created per parsed entry, in list order. Each one resolves its download
        // state from disk as it is built. A view model kept across a rotation keeps its items.
        if (viewModel.items.isEmpty()) {
            for (Multimedia multimedia : multimedias){
                ConfWorkAccessoryItemVM item = new ConfWorkAccessoryItemVM(multimedia);
                viewModel.items.add(item);
            }
        }


        // The adapter is given the VM's observable list, so later changes to items reach the rows.
        adapter.setData(viewModel.items);

    }

    @Override
    public void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        FragmentConfWorkAccessoryListBinding listBinding = (FragmentConfWorkAccessoryListBinding) binding;
        // Uses the adapter field, so the list shows rows only if initData has already built the
        // adapter.
        bindListVM((ConfWorkAccessoryListVM) viewModel);
    }

    public void bindListVM(ConfWorkAccessoryListVM listVM) {
        binding.setViewModel(listVM);
        binding.setLifecycleOwner(this);

        binding.recyclerView.setAdapter(adapter);;

    }

    @Override
    public void onOpen(ConfWorkAccessoryItemVM item) {
        // The path comes from CommonUtils.getLocalFile on the same URL that download() saves to,
        // so this opens the file that download wrote.
        File file = CommonUtils.getLocalFile(item.url.getValue());
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        String type = MimeUtils.getMimeType(file); //获取文件file的MIME类型
        // The read grant lets the receiving app open the content URI that FileProvider issues for
        // this private file.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The authority must match a FileProvider declared in the manifest with the package name
        // plus ".fileprovider".
        intent.setDataAndType(FileProvider.getUriForFile(requireContext(), requireContext().getPackageName() + ".fileprovider", file), type);
        startActivity(intent);
    }

    @Override
    public void onDownload(ConfWorkAccessoryItemVM item) {

        // Only DOWN_LOADING pauses; every other state, including completed, starts a new download.
        if (item.downloadState.getValue() == DownloadStatus.DOWN_LOADING){
            item.pause2();
        }else {
            //检查网络
            if (!AppUtils.isWifiConnected(getContext())) {
                // The confirm listener receives the item so it can start its download; the dismiss
                // listener receives only the fragment.
                new AlertDialog
                        .Builder(getContext())
                        .setTitle("网络")
                        .setMessage("您正在使用的是非wifi网络,是否继续下载?")
                        .setPositiveButton("是", new AccessoryConfirmListener(this, item))
                        .setNegativeButton("否", new AccessoryDismissListener(this))
                        .show();
            } else {
                item.download();
            }
        }
    }

}
