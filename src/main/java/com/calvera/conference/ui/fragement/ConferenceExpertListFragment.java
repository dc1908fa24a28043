/*
 * Lists a conference's experts in a vertical container. Each time onCreateView runs, it builds the
 * view and posts a list query carrying the conference_id argument. A reply goes to show, which
 * replaces the rows with one per expert; a failure shows a short toast with the server message.
 */
package com.calvera.conference.ui.fragement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.calvera.baselibrary.engine.net.NetResponseListener;
import com.calvera.baselibrary.engine.net.PostEngine;
import com.calvera.baselibrary.engine.net.model.JSONResultO;
import com.calvera.baselibrary.model.common.BaseQO;
import com.calvera.conference.R;
import com.calvera.conference.model.entity.ConferenceExpert;

import java.util.List;

/**
 * The experts of a conference (argument conference_id): each one's name, title and hospital.
 */
public class ConferenceExpertListFragment extends Fragment {

    /**
     * Query path posted to PostEngine each time the view is created.
     */
    public static final String PATH_EXPERTS = "/conference/expert/query";

    public LinearLayout container;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.conf_fragment_expert_list, parent, false);
        container = view.findViewById(R.id.conf_expert_container);
        BaseQO<String> qo = new BaseQO<>();
        qo.setResultType(BaseQO.RESULT_TYPE_LIST);
        // With no arguments the id is null, and the query is still sent.
        qo.setId(getArguments() == null ? null : getArguments().getString("conference_id"));
        PostEngine.requestObject(PATH_EXPERTS, qo, new NetResponseListener() {
            @Override
            public void onSuccess(JSONResultO result) {
                // The reply can arrive after the fragment has left its activity; isAdded then
                // skips the inflater and toast work.
                if (isAdded()) {
                    show(result.getList(ConferenceExpert.class));
                }
            }

            @Override
            public void onFailed(JSONResultO result) {
                if (isAdded()) {
                    Toast.makeText(getContext(), result.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
        return view;
    }

    /**
     * Clears the old rows first, so a null list leaves the container empty and a repeated call
     * never stacks rows.
     */
    public void show(List<ConferenceExpert> experts) {
        container.removeAllViews();
        if (experts == null) {
            return;
        }
        for (ConferenceExpert expert : experts) {
            // Passing false takes layout params from the container without attaching; the row is
            // added once, below.
            View row = getLayoutInflater().inflate(R.layout.conf_item_expert, container, false);
            ((TextView) row.findViewById(R.id.conf_expert_name)).setText(expert.name);
            ((TextView) row.findViewById(R.id.conf_expert_title)).setText(
                    expert.hospitalName == null ? expert.title : expert.title + " " + expert.hospitalName);
            container.addView(row);
        }
    }
}
