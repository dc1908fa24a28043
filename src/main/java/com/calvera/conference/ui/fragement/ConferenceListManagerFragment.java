package com.calvera.conference.ui.fragement;

import com.calvera.conference.mvvm.ui.list.ConferenceListFragment;

/**
 * The conferences the logged-in user manages (会议管理): the conference list on the managed ones.
 */
public class ConferenceListManagerFragment extends ConferenceListFragment {

    public static final String PATH_MANAGE_QUERY = "/conference/manage/query";

    @Override
    public String getQueryPath() {
        return PATH_MANAGE_QUERY;
    }
}
