/*
 * Shows the user's exam applications in a plain two-line ListView. onCreateView builds the list
 * and a fresh repository, observes examinations for the view's lifetime and then asks the
 * repository to fill it; onDestroyView clears the repository again. Each successful result
 * rebuilds records and the list rows in one pass, so the record at a position belongs to the row
 * at that position.
 */
package com.calvera.examapply.xuzhou.fragment.examination;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import app.shared.base.data.model.Resource;
import app.shared.base.net.ApiClient;

import com.calvera.examapply.vm.ItemExamApplyRecordVM;
import com.calvera.examapply.xuzhou.data.model.vo.ExaminationVO;
import com.calvera.examapply.xuzhou.data.repository.ExamApplyRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's exam applications: each exam's name and state, its time and place.
 */
public class ExaminationListFragment extends Fragment {

    /**
     * Holds more than the rows show, such as the exam id and the status passed through setStatus.
     */
    public final List<ItemExamApplyRecordVM> records = new ArrayList<>();
    public final MutableLiveData<Resource<Object>> examinations = new MutableLiveData<>();
    public ListView listView;
    private ExamApplyRepository repository;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        listView = new ListView(requireContext());
        listView.setBackgroundColor(Color.WHITE);
        // A new repository for each view, initialised before any request.
        repository = new ExamApplyRepository(ApiClient.getInstance());
        repository.init();
        // Observed with the view's lifecycle, so results stop reaching a destroyed view; a failure
        // shows its message in a toast, and a success without data leaves the list as it was.
        examinations.observe(getViewLifecycleOwner(), resource -> {
            if (resource.isFailed()) {
                android.widget.Toast.makeText(requireContext(), resource.getMessage(), android.widget.Toast.LENGTH_SHORT).show();
            } else if (resource.isSucceed() && resource.getData() != null) {
                show((List<?>) resource.getData());
            }
        });
        repository.examinations(examinations);
        return listView;
    }

    @Override
    public void onDestroyView() {
        // the request is made again with the next view
        repository.clear();
        super.onDestroyView();
    }

    @SuppressWarnings("unchecked")
    private void show(List<?> list) {
        // Cleared first, so a second result replaces the records instead of appending to them.
        records.clear();
        List<Map<String, String>> rows = new ArrayList<>();
        for (Object item : list) {
            // Every item is cast to ExaminationVO; an item of any other type throws
            // ClassCastException.
            ExaminationVO exam = (ExaminationVO) item;
            ItemExamApplyRecordVM record = new ItemExamApplyRecordVM();
            record.examId.set(exam.examId);
            record.examName.set(exam.examName);
            record.examTime.set(exam.examTime);
            record.place.set(exam.place);
            record.setStatus(exam.status);
            records.add(record);
            Map<String, String> row = new HashMap<>();
            // Two spaces join the parts, and a null field shows as "null" through string
            // concatenation.
            row.put("title", exam.examName + "  " + exam.status);
            row.put("detail", exam.examTime + "  " + exam.place);
            rows.add(row);
        }
        // The keys title and detail map onto the two text views of the platform's two-line item
        // layout.
        listView.setAdapter(new SimpleAdapter(requireContext(), rows, android.R.layout.simple_list_item_2,
                new String[]{"title", "detail"}, new int[]{android.R.id.text1, android.R.id.text2}));
    }
}
