/*
 * Base activity for screens that have a search toolbar and a keyword history stored in SQLite, in
 * a table whose name the subclass supplies. initView inflates the search toolbar layout, binds one
 * lazily created SearchState plus the listeners, and shows the history in a six-column grid.
 * Toolbar actions toggle search mode: entering it reloads matching history, and submitting it
 * saves the keyword and calls the subclass's ResultCallback. Saved keywords are listed by id,
 * highest first, and touchKeyword rewrites a keyword's id with the current time so the most
 * recently used one comes first.
 */
package com.calvera.oa.hainan.ui;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import shared.base.core.utils.AppUtils;
import app.module.bind.view.toolbar.model.HistoryItem;
import app.module.bind.view.toolbar.model.HistoryItem.HistoryItemListener;
import app.module.oa.ui.search.ResultCallback;
import app.module.oa.ui.search.SearchListener;
import app.module.oa.ui.search.SearchState;
import app.module.store.sqlite.helper.DbHelper;

import com.calvera.bind.base.BaseBindInflateActivity;
import com.calvera.bind.view.toolbar.adapter.BaseBindToolbarSearchHistoryAdapter;
import com.calvera.oa.hainan.R;
import com.calvera.oa.hainan.databinding.BindBaseActivityToolbarSearchTabBinding;

import java.util.Date;

/**
 * 带搜索工具栏和搜索历史记录的界面基类
 */
public abstract class BaseBindToolbarSearchTabActivity extends BaseBindInflateActivity {

    /**
     * Created by the first createSearchState call, which initView makes before historyItems is
     * read.
     */
    public SearchState searchViewModel;
    public BindBaseActivityToolbarSearchTabBinding binding;

    /**
     * Receives search, submit and back events; each use in this class checks it for null first and
     * skips the event if it is null.
     */
    public abstract ResultCallback getResultCallback();

    public BaseBindToolbarSearchHistoryAdapter historyAdapter;

    /**
     * 搜索历史数据库，id 越大越靠前
     */
    public DbHelper dbHelper = new DbHelper(this, getTableName());

    /**
     * Called from the dbHelper field initializer while this base class is still being constructed,
     * before subclass fields are assigned, so it must not depend on them; it is also joined
     * directly into every SQL statement here.
     */
    public abstract String getTableName();

    /**
     * Read only when the SearchState is first created, to decide whether initView removes the
     * title and goes full screen.
     */
    public boolean isFullScreen() {
        return false;
    }
    /**
     * Holds the most recent writable handle; each write opens it and closes it straight after.
     */
    public SQLiteDatabase database;


    /**
     * 自定义标题栏阴影
     */
    @Override
    public void setupToolbarElevation() {
        ViewCompat.setTranslationZ(binding.toolbar.getRoot(), getContext().getResources().getDimension(R.dimen.bind_base_toolbar_translationZ));
    }

    @Override
    public ViewGroup initView() {
        // Window features must be requested before content is added, so this check comes before
        // inflation; it also creates searchViewModel.
        if (createSearchState().fullScreen.get()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        binding = (BindBaseActivityToolbarSearchTabBinding) inflateBinding(R.layout.bind_base_activity_toolbar_search_tab);
        // Returns the instance created by the check above.
        binding.setSearchState(createSearchState());
        binding.setSearchListener(createSearchListener());
        binding.setResultCallback(getResultCallback());

        // Six spans per row; loadHistory returns at most six keywords.
        GridLayoutManager historyLayoutManager = new GridLayoutManager(this, 6, RecyclerView.VERTICAL, false);
        binding.content.recyclerView.setLayoutManager(historyLayoutManager);
        historyAdapter = new BaseBindToolbarSearchHistoryAdapter();
        historyAdapter.setHistoryItemListener(createHistoryListener());
        // loadHistory later clears and refills searchViewModel.historyItems, the list given here.
        historyAdapter.setData(searchViewModel.historyItems);
        binding.content.recyclerView.setAdapter(historyAdapter);

        return binding.rootLayout;
    }

    /**
     * 创建标题栏在各种状态下和用户操作动作
     *
     * @return SearchListener
     */
    public SearchListener createSearchListener() {
        return new SearchListener() {

            @Override
            public void onNavigationClick(SearchState viewModel, ResultCallback callback) {
                // While searching, the navigation button first leaves search mode and hides the
                // history and keyboard; it submits only when not in search mode.
                if (viewModel.searching.get()) {
                    viewModel.searching.set(false);
                    viewModel.historyVisible.set(false);
                    AppUtils.hideKeyboard(binding.getRoot());
                } else {
                    if (callback != null) {
                        callback.onSubmit(viewModel);
                    }
                }
            }

            @Override
            public void onClearClick(SearchState viewModel) {
                viewModel.keyword.set("");
            }

            @Override
            public void onKeywordChanged(SearchState viewModel) {
                // History reloads only for edits in the focused keyword field during search mode,
                // so keyword changes made while the field lacks focus leave the list as it is.
                if (binding.toolbar.keywordText.isFocused()) {
                    if (viewModel.searching.get()) {
                        viewModel.historyVisible.set(true);
                        loadHistory(BaseBindToolbarSearchTabActivity.this, viewModel.keyword.get());
                    }
                }
            }

            @Override
            public void onActionClick(SearchState viewModel, ResultCallback callback) {
                // Ordinal 0 goes back, ordinals 1 and 2 share the search toggle, and any other
                // mode does nothing.
                switch (viewModel.mode.get().ordinal()) {
                    case 0:
                        if (callback != null) {
                            callback.onBack(viewModel);
                        }
                        break;
                    case 1:
                    case 2:
                        // A second press while searching hides the history, stores the keyword and
                        // runs the search; the first press enters search mode and shows history
                        // for the current keyword.
                        if (viewModel.searching.get()) {
                            viewModel.historyVisible.set(false);
                            saveKeyword(BaseBindToolbarSearchTabActivity.this, viewModel.keyword.get());
                            if (callback != null) {
                                callback.onSearch(viewModel);
                            }
                        } else {
                            viewModel.searching.set(true);
                            viewModel.historyVisible.set(true);
                            loadHistory(BaseBindToolbarSearchTabActivity.this, viewModel.keyword.get());
                        }
                        break;

                }
            }
        };
    }

    /**
     * 点击历史关键字自动开始搜索
     *
     * @return HistoryItemListener
     */
    public HistoryItemListener createHistoryListener() {
        return new HistoryItemListener() {
            @Override
            public void onHistoryClick(HistoryItem item) {
                // Without a result callback nothing happens, so the keyword is not stored either.
                if (getResultCallback() != null) {
                    saveKeyword(BaseBindToolbarSearchTabActivity.this, item.keyword.get());
                    searchViewModel.historyVisible.set(false);
                    searchViewModel.keyword.set(item.keyword.get());
                    AppUtils.hideKeyboard(binding.getRoot());
                    getResultCallback().onSearch(searchViewModel);
                    // Runs after saveKeyword, so the clicked keyword ends up with the current time
                    // as its id whether it was just inserted or already stored.
                    touchKeyword(item.keyword.get());
                }
            }

            @Override
            public void onHistoryFill(HistoryItem item) {
                // Copies the text into the field without saving or searching.
                searchViewModel.keyword.set(item.keyword.get());
            }
        };
    }

    public static void loadHistory(BaseBindToolbarSearchTabActivity activity, String keyword) {
        // The list is emptied first, so it ends up holding only the rows from this query.
        activity.searchViewModel.historyItems.clear();
        activity.historyAdapter.notifyDataSetChanged();
        SQLiteDatabase db = activity.dbHelper.getReadableDatabase();
        // Matches names containing the keyword anywhere, highest id first, at most six rows.
        // Example: keyword ab with stored abc, cab and xy returns abc and cab; an empty keyword
        // gives the pattern %% and matches every name.
        Cursor cursor = db.rawQuery("select id as _id,name from " + activity.getTableName() + " where name like ? order by id desc limit 6", new String[]{"%" + keyword + "%"});
        // On an empty result moveToFirst leaves the cursor after the last row, so the loop never
        // runs.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            HistoryItem item = new HistoryItem();
            item.keyword.set(cursor.getString(cursor.getColumnIndex("name")));
            activity.searchViewModel.historyItems.add(item);
            cursor.moveToNext();
        }
        cursor.close();
    }


    /**
     * Static entry point used by the listeners; it forwards to the instance method.
     */
    public static void saveKeyword(BaseBindToolbarSearchTabActivity activity, String keyword) {
        activity.saveOrTouchKeyword(keyword);
    }

    public final void saveOrTouchKeyword(String keyword) {
        // Null or blank keywords are never stored.
        if (keyword == null || "".equals(keyword.trim())) {
            return;
        }
        // The trimmed form is both compared and stored, so " abc " and "abc" are one entry.
        keyword = keyword.trim();
        String sql = "select id as _id,name from " + getTableName() + " where name =?";
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(sql, new String[]{keyword});
        // On a fresh cursor moveToNext is true only when at least one row has this exact name.
        boolean hasData = cursor.moveToNext();
        cursor.close();
        if (!hasData) {
            database = dbHelper.getWritableDatabase();
            database.execSQL("insert into " + getTableName() + "(name) values(?)", new Object[]{keyword});
            database.close();
        } else {
            // An existing keyword is not inserted again; instead it moves to the front with a new
            // id.
            touchKeyword(keyword);
        }
    }

    /**
     * 以当前时间作为 id，使该关键字排到最前
     */
    public final void touchKeyword(String keyword) {
        // The keyword is used as given, without trimming; if no row has this exact name, the
        // update changes nothing.
        database = dbHelper.getWritableDatabase();
        // Milliseconds since the epoch, so a later touch gives a larger id than an earlier one and
        // sorts ahead under order by id desc.
        long currentTime = new Date().getTime();
        database.execSQL("update " + getTableName() + " set id = ? where name=?", new Object[]{currentTime, keyword});
        database.close();
    }

    public SearchState createSearchState() {
        // Built once; later calls, including the two in initView, return the same object.
        if (searchViewModel == null) {
            searchViewModel = new SearchState();
            searchViewModel.navIcon.set(ContextCompat.getDrawable(getContext(), R.drawable.ic_action_bar_back));
            searchViewModel.searchIcon.set(ContextCompat.getDrawable(getContext(), R.drawable.base_ic_search_light));
            searchViewModel.iconVisibility.set(View.VISIBLE);
            searchViewModel.iconTint.set(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            searchViewModel.fullScreen.set(isFullScreen());
        }
        return searchViewModel;
    }
}
