/*
 * Lists the navigation entries held by EntryRepository by name, and opens the tapped entry's
 * module through FragmentRouter.
 */
package com.calvera.home.ui;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.core.base.util.json.JsonUtils;
import app.main.base.data.EntryRepository;

import com.calvera.baselibrary.model.entry.MainEntry;
import com.calvera.baseresource.R;
import com.calvera.baseresource.base.BaseActivity;

import router.FragmentRequest;
import router.FragmentRouter;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen: the navigation entries that the start loaded; each opens its module.
 */
public class HomeActivity extends BaseActivity {

    public List<MainEntry> entries = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity_main);
        setTitleText(getString(R.string.app_name));
        // A null result leaves the empty list, so the screen shows no rows instead of failing.
        List<MainEntry> cached = EntryRepository.INSTANCE.getEntries(this, EntryRepository.EntryPosition.POSITION_NAVIGATION);
        if (cached != null) {
            entries = cached;
        }
        // names is built in the order of entries, so a tapped position picks the matching entry.
        List<String> names = new ArrayList<>();
        for (MainEntry entry : entries) {
            names.add(entry.name);
        }
        ListView list = findViewById(R.id.home_entry_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // the tapped entry goes along: its JSON as entry_data (the screen's title) and its type
        list.setOnItemClickListener((parent, view, position, id) -> {
            MainEntry entry = entries.get(position);
            // The entry's url picks the destination, and request.start launches it from this
            // activity.
            FragmentRequest request = FragmentRouter.build(entry.url);
            request.bundle.putString("entry_data", JsonUtils.toJson(entry));
            request.bundle.putString("type", entry.type);
            request.start(this);
        });
    }
}
