/*
 * Drives a screen that creates a new vote or edits an existing one for a conference, where a vote
 * has one subject with a list of text options. initData reads the ids from the arguments, builds
 * the option list adapter and either seeds two blank rows or asks the view model to load the vote.
 * It then observes the view model's LiveData to drive loading, result toasts, the max-choices
 * field and title editing. Layout controls call the Handler and ItemHandler methods, and submit
 * turns the rows into DTOs, validates the form and creates or updates depending on whether a vote
 * id was given.
 */
package com.calvera.conferencework.ui.fragement.createvote;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import app.shared.base.data.model.Resource;
import conference.work.vote.VoteFocusListener;
import conference.work.model.SelectMode;

import com.calvera.bind.base.adapter.BaseBindAdapter;
import com.calvera.bind.base.adapter.BaseBindViewHolder;
import com.calvera.conferencework.R;
import com.calvera.conferencework.databinding.FragmentConfWorkCreateVoteBinding;
import com.calvera.conferencework.databinding.FragmentConfWorkCreateVoteItemBinding;
import com.calvera.conferencework.model.entity.WorkConfVoteDetail;
import com.calvera.conferencework.model.entity.WorkConfVoteProjectSubjectOptionsDTO;
import com.calvera.conferencework.model.entity.WorkConfVoteProjectSubjectsDTO;
import com.calvera.conferencework.mvvm.base.BaseConferenceWorkFragment;

import java.util.Collections;
import java.util.List;

public class ConfWorkCreateVoteFragment extends BaseConferenceWorkFragment<FragmentConfWorkCreateVoteBinding, ConfWorkCreateVoteVM>
        implements ConfWorkCreateVoteVM.Handler, ConfWorkCreateVoteItemVM.ItemHandler{
    /**
     * Created in initData and attached to the options list in bindViewModel; removeItem, addOption
     * and submit all work on its data list.
     */
    public BaseBindAdapter<ConfWorkCreateVoteItemVM> adapter;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_conf_work_create_vote;
    }

    @Override
    public ConfWorkCreateVoteVM createViewModel() {
        return (ConfWorkCreateVoteVM) createViewModel(ConfWorkCreateVoteVM.class);
    }

    @Override
    public void bindViewModel(ViewDataBinding bind, ViewModel viewModel) {
        bindViewModel((ConfWorkCreateVoteVM) viewModel);
    }

    @Override
    public void initData(Bundle arguments) {
        getToolbarVM().title.set(getString(R.string.work_conf_manage_vote_creat));

        // Without a conference id nothing can be created or loaded, so the page shows a toast and
        // closes before the adapter or any observer is set up.
        String conferenceId = arguments.getString("workConferenceId");
        if (TextUtils.isEmpty(conferenceId)) {
            showToast("未获取到id");
            closePage();
            return;
        }
        // An empty or missing voteId marks create mode here and in submit; a non-empty one marks
        // edit mode.
        viewModel.voteId.setValue(arguments.getString("voteId"));
        viewModel.conferenceId.setValue(conferenceId);
        // Every row uses the same item layout, and each row binding gets its item view model plus
        // this fragment as ItemHandler, so its remove control reaches removeItem.
        adapter = new BaseBindAdapter<ConfWorkCreateVoteItemVM>() {
            @Override
            public void bindItem(BaseBindViewHolder holder, ConfWorkCreateVoteItemVM item) {
                if (holder.getBinding() instanceof FragmentConfWorkCreateVoteItemBinding) {
                    FragmentConfWorkCreateVoteItemBinding binding = (FragmentConfWorkCreateVoteItemBinding) holder.getBinding();
                    binding.setViewModel(item);
                    binding.setHandler(ConfWorkCreateVoteFragment.this);
                    // The lifecycle owner lets the row's LiveData fields, such as optionValue,
                    // update the bound views.
                    binding.setLifecycleOwner(ConfWorkCreateVoteFragment.this);
                }
            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.fragment_conf_work_create_vote_item;
            }
        };

        // A new vote starts with two empty options; an existing one is loaded first
        if (TextUtils.isEmpty(viewModel.voteId.getValue())) {
            viewModel.items.add(viewModel.newItem());
            viewModel.items.add(viewModel.newItem());
            adapter.setData(viewModel.items);
            // A new vote has no name yet, so the title starts as an editable field.
            viewModel.editing.setValue(true);
        } else {
            // The loaded detail arrives through detailResult; LiveData hands its latest value to
            // an observer once it becomes active, so registering the observer after this call
            // still sees the result.
            viewModel.loadVote();
        }

        // Loading shows progress; success fills the form fields first and then appends the loaded
        // options, and failure only hides progress and shows the message.
        viewModel.detailResult.observe(this, new Observer<Resource<WorkConfVoteDetail>>() {
            @Override
            public void onChanged(Resource<WorkConfVoteDetail> resource) {
                if (resource != null) {
                    if (resource.isFailed()) {
                        hideLoading();
                        showToast(resource.getMessage());
                    } else if (resource.isLoading()) {
                        showLoading();
                    } else if (resource.isSucceed()) {
                        hideLoading();
                        WorkConfVoteDetail detail = resource.getData();
                        if (detail != null) {
                            viewModel.fillFromDetail(detail);
                            showVoteDetail(detail);
                        }
                    }
                }
            }
        });

        // On success the host activity gets RESULT_OK before the page closes, so the screen that
        // opened it can tell a vote was saved; the update observer below does the same.
        viewModel.createResult.observe(this, new Observer<Resource<Object>>() {
            @Override
            public void onChanged(Resource<Object> resource) {
                if (resource != null) {
                    if (resource.isFailed()) {
                        showToast(resource.getMessage());
                    } else if (resource.isSucceed()) {
                        showToast("创建投票成功");
                        getActivity().setResult(Activity.RESULT_OK);
                        closePage();
                    }
                }
            }
        });

        viewModel.updateResult.observe(this, new Observer<Resource<Object>>() {
            @Override
            public void onChanged(Resource<Object> resource) {
                if (resource != null) {
                    if (resource.isFailed()) {
                        showToast(resource.getMessage());
                    } else if (resource.isSucceed()) {
                        showToast("修改投票成功");
                        getActivity().setResult(Activity.RESULT_OK);
                        closePage();
                    }
                }
            }
        });

        // Fires with the initial SINGLE_SELECT value and on each mode change. Single choice locks
        // the max field at 1; multiple choice unlocks it, clears it and focuses it. Because
        // fillFromDetail sets the mode before maxChoices, a loaded count is written after this
        // reset and survives it.
        viewModel.selectMode.observe(this, new Observer<SelectMode>() {
            @Override
            public void onChanged(SelectMode mode) {
                if (SelectMode.SINGLE_SELECT == mode) {
                    viewModel.maxChoicesEnabled.set(false);
                    viewModel.maxChoices.set("1");
                } else {
                    viewModel.maxChoicesEnabled.set(true);
                    binding.lastInputEditText.requestFocus();
                    viewModel.maxChoices.set("");
                }
            }
        });
        // In edit mode the title field replaces the text and is made focusable and focused;
        // otherwise the text shows and the field loses focus.
        viewModel.editing.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean editting) {
                if (editting) {
                    binding.autoMoveEditText.setVisibility(View.VISIBLE);
                    binding.titleText.setVisibility(View.GONE);
                    binding.autoMoveEditText.setFocusable(true);
                    binding.autoMoveEditText.setFocusableInTouchMode(true);
                    binding.autoMoveEditText.requestFocus();
                } else {
                    binding.autoMoveEditText.setVisibility(View.GONE);
                    binding.titleText.setVisibility(View.VISIBLE);
                    binding.autoMoveEditText.clearFocus();
                }
            }
        });
    }

    /**
     * Only the first subject's options are shown, each wrapped in a new row view model; null or
     * empty subjects, a null first subject or null options leave the list untouched.
     */
    public void showVoteDetail(WorkConfVoteDetail detail) {
        List<WorkConfVoteProjectSubjectsDTO> subjects = detail.getSubjects();
        if (subjects != null && subjects.size() > 0) {
            WorkConfVoteProjectSubjectsDTO subject = subjects.get(0);
            if (subject != null) {
                List<WorkConfVoteProjectSubjectOptionsDTO> options = subject.getSubjectOptions();
                if (options != null) {
                    for (WorkConfVoteProjectSubjectOptionsDTO option : options) {
                        viewModel.items.add(new ConfWorkCreateVoteItemVM(option));
                    }
                    adapter.setData(viewModel.items);
                }
            }
        }
    }

    /**
     * Binds the page to the view model with this fragment as Handler, sets the options adapter and
     * passes focus changes of the title field to VoteFocusListener.
     */
    public void bindViewModel(ConfWorkCreateVoteVM vm) {
        binding.setViewModel(vm);
        binding.setLifecycleOwner(this);
        binding.setHandler(this);
        binding.optionsList.setAdapter(adapter);
        binding.autoMoveEditText.setOnFocusChangeListener(new VoteFocusListener(this));
    }

    @Override
    public void startEditing(ConfWorkCreateVoteVM vm) {
        // The editing observer then swaps in the editable title field.
        viewModel.editing.setValue(true);
    }

    @Override
    public void selectSingle(ConfWorkCreateVoteVM vm) {
        // Only the mode is set; the selectMode observer adjusts the max-choices field.
        vm.selectMode.setValue(SelectMode.SINGLE_SELECT);
    }

    @Override
    public void selectMultiple(ConfWorkCreateVoteVM vm) {
        vm.selectMode.setValue(SelectMode.MULTI_SELECT);
    }

    @Override
    public void addOption(ConfWorkCreateVoteVM vm) {
        // Appends a blank row from newItem straight to the adapter's data.
        adapter.addData(Collections.singletonList(viewModel.newItem()));
    }

    /**
     * A vote keeps at least two rows, so with two or fewer the removal is refused with a toast.
     * The row is found by indexOf in the adapter's list, removed and the list redrawn; a row not
     * in the list is ignored.
     */
    @Override
    public void removeItem(ConfWorkCreateVoteItemVM vm) {
        List<ConfWorkCreateVoteItemVM> items = adapter.getData();
        int size = items.size();
        if (size <= 2) {
            showToast("请最少保持两项数据");
            return;
        }
        int spot = items.indexOf(vm);
        if (spot >= 0) {
            items.remove(spot);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void submit(ConfWorkCreateVoteVM vm) {

        // Cleared first so that submitting again after a failed check does not add a second
        // subject or repeat options.
        viewModel.subjects.clear();
        viewModel.options.clear();

        // Only options with text are sent, all under a single subject
        List<ConfWorkCreateVoteItemVM> itemVMS = adapter.getData();
        for (ConfWorkCreateVoteItemVM item : itemVMS) {
            if (!TextUtils.isEmpty(item.optionValue.getValue())) {
                WorkConfVoteProjectSubjectOptionsDTO op = new WorkConfVoteProjectSubjectOptionsDTO();
                op.setOptionValue(item.optionValue.getValue());
                viewModel.options.add(op);
            }
        }

        // The subject is built before validation from a first parse of maxChoices; non-numeric
        // text such as an empty field becomes 0 and is cleared, and the second parse below then
        // rejects it.
        WorkConfVoteProjectSubjectsDTO subject = new WorkConfVoteProjectSubjectsDTO();
        long maxChoices;

        try {
            maxChoices = Long.parseLong(viewModel.maxChoices.get());
        } catch (NumberFormatException e) {
            viewModel.maxChoices.set("");
            maxChoices = 0;
        }
        subject.setMaxChoicesCount(maxChoices);
        subject.setVoteType(viewModel.selectMode.getValue().getStatus());
        subject.setSubjectOptions(viewModel.options);
        viewModel.subjects.add(subject);

        // Each failed check shows one toast and stops, in this order: name, duration present and
        // numeric, max choices numeric, the per-mode limit, then at least one filled option.
        if (TextUtils.isEmpty(viewModel.voteName.getValue())) {
            showToast("请填写投票名称");
        } else if (TextUtils.isEmpty(viewModel.votingTime.get())) {
            showToast("请填写投票持续时间");
        } else {
            try {
                // Stored in the view model because createVote and updateVote read the duration
                // from there.
                viewModel.duration.set(Long.parseLong(viewModel.votingTime.get()));
            } catch (NumberFormatException e) {
                showToast("请填写投票持续时间");
                viewModel.votingTime.set("");
                return;
            }
            try {
                maxChoices = Long.parseLong(viewModel.maxChoices.get());
            } catch (NumberFormatException e) {
                showToast("请填写最多选择项");
                viewModel.maxChoices.set("");
                return;
            }
            // Example: multiple choice with three rows, one blank, gives two options, so a max of
            // 3 is rejected and 2 passes; single choice accepts exactly 1.
            if (viewModel.selectMode.getValue() == SelectMode.SINGLE_SELECT) {
                if (maxChoices != 1) {
                    showToast("单选最多只能选一项");
                    return;
                }
            } else if (viewModel.selectMode.getValue() == SelectMode.MULTI_SELECT) {
                if (maxChoices <= 0) {
                    showToast("请填写最多选择项");
                    return;
                }
                if (maxChoices > viewModel.options.size()) {
                    showToast("最多可选择项不能大于选项总数");
                    return;
                }
            }
            // Results come back through createResult or updateResult, which the observers in
            // initData handle.
            if (viewModel.options.size() > 0) {
                if (TextUtils.isEmpty(viewModel.voteId.getValue())) {
                    viewModel.createVote();
                } else {
                    viewModel.updateVote();
                }
            } else {
                showToast("请填写投票选项");
            }
        }
    }
}
