/*
 * Shows a paged list of conferences fetched from the server. onCreateView builds the list and
 * loads page 1. search stores the keyword and reloads page 1 once the view exists. load posts the
 * query built from the keyword and the fragment's arguments, parses a Pagination of conferences on
 * success, and appends any page after the first. A generation counter drops answers that belong to
 * an older first-page load, so a slow old search cannot overwrite a newer one.
 */
package com.calvera.conference.mvvm.ui.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.base.util.json.JsonUtils;

import com.calvera.baselibrary.engine.net.NetResponseListener;
import com.calvera.baselibrary.engine.net.PostEngine;
import com.calvera.baselibrary.engine.net.model.JSONResultO;
import com.calvera.baselibrary.model.common.BaseQO;
import com.calvera.baselibrary.model.common.Pagination;
import com.calvera.conference.R;
import com.calvera.conference.model.entity.Conference;
import com.calvera.conference.model.qo.ConferenceQO;
import com.google.gson.reflect.TypeToken;

/**
 * The conference notices: a page of conferences of the kind (conferenceLive) and type
 * (conferenceType) given as arguments, whose title holds the searched keyword.
 */
public class ConferenceListFragment extends Fragment {

    public static final String PATH_QUERY = "/conference/query";

    public ConferenceListAdapter adapter;
    public TextView emptyView;
    public String keyword;
    /**
     * Set only when a page's answer is shown, so it names the last page actually displayed, not
     * the last one asked for.
     */
    public int pageNo = 1;
    private int loadGeneration;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.conference_fragment_list, container, false);
        RecyclerView list = view.findViewById(R.id.conf_list_recycler);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ConferenceListAdapter();
        list.setAdapter(adapter);
        emptyView = view.findViewById(R.id.conf_list_empty);
        load(1);
        return view;
    }

    /** Shows the conferences whose title holds the keyword (all when it is empty). */
    public void search(String keyword) {
        this.keyword = keyword;
        // Before onCreateView the adapter is null. The keyword is then only kept, and the first
        // load in onCreateView uses it.
        if (adapter != null) {
            load(1);
        }
    }

    public ConferenceQO buildQuery(int page) {
        ConferenceQO qo = new ConferenceQO();
        qo.setResultType(BaseQO.RESULT_TYPE_PAGINATION);
        qo.setPageNo(page);
        // Twenty rows per page. With append, page 2 adds rows 21 to 40 after the first 20.
        qo.setPageSize(20);
        qo.setTitle(keyword);
        Bundle args = getArguments();
        if (args != null) {
            qo.setConferenceLive(args.getString("conferenceLive"));
            qo.setConferenceType(args.getString("conferenceType"));
        }
        return qo;
    }

    public String getQueryPath() {
        return PATH_QUERY;
    }

    public void load(final int page) {
        // Only a first-page load starts a new generation. A later page keeps the current one, so
        // if a new search starts while page 3 is on its way, page 3's answer no longer matches and
        // is dropped.
        if (page <= 1) {
            loadGeneration++;
        }
        final int generation = loadGeneration;
        PostEngine.requestObject(getQueryPath(), buildQuery(page), new NetResponseListener() {
            @Override
            public void onSuccess(JSONResultO result) {
                // isAdded keeps the views from being touched after the fragment has left its
                // activity.
                if (!isAdded() || generation != loadGeneration) {
                    return;
                }
                Pagination<Conference> pagination = JsonUtils.gson.fromJson(result.data,
                        new TypeToken<Pagination<Conference>>() {
                        }.getType());
                pageNo = page;
                // page > 1 appends and page 1 replaces. A null pagination passes null, which on
                // page 1 empties the list.
                adapter.setData(pagination == null ? null : pagination.getList(), page > 1);
                // Counted after appending, so an empty later page keeps the earlier rows and the
                // empty view stays hidden.
                emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailed(JSONResultO result) {
                // The failure path checks only isAdded, not the generation, so an older request's
                // message is still shown.
                if (isAdded()) {
                    Toast.makeText(getContext(), result.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
