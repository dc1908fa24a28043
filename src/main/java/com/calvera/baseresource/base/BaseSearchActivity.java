/*
 * Turns the title bar into a search bar and feeds typed text through a debounced RxJava stream.
 * setContentView builds the toolbar layout, then getSearchView inflates the search view into the
 * title bar once. initSearchView wires it either as a tappable placeholder or, when isInputMode is
 * true, as an editable field whose changes are emitted through editSubject. The stream is
 * subscribed in onCreate and delivered on the main thread to a SearchInputObserver, while explicit
 * searches run doSearch with the stored keywords.
 */
package com.calvera.baseresource.base;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import app.core.res.support.SearchInputObserver;
import app.core.res.support.SearchInputSource;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import com.calvera.baseresource.R;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 带搜索栏的Activity
 */

public abstract class BaseSearchActivity extends BaseActivity {

    public View searchView;

    public EditText keywordsEdit;

    public TextView searchText;

    public ImageView searchIcon;

    // 清空按钮
    public ImageView clearButton;

    // 搜索关键字
    public String keywords = "";

    // 被观察对象
    public Observable<Editable> editObservable;

    // 观察者
    public Observer<Editable> searchObserver;

    // 事件发射器
    public ObservableEmitter<Editable> editSubject;

    // 订阅
    public Disposable disposable;

    // 延时搜索关键字时间
    public long debounceTime = 800;

    /**
     * 输入模式
     */
    public boolean isInputMode() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        editObservable = Observable.create(new SearchInputSource(this));
        searchObserver = new SearchInputObserver(this);
        // debounceTime is read once here, so later changes do not affect this subscription. Only
        // text followed by 800 ms of quiet is delivered, so typing "a" then "ab" quickly delivers
        // just "ab".
        editObservable.debounce(debounceTime, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(searchObserver);
    }

    @Override
    public void onDestroy() {
        // If the emitter or disposable was never set, the exception is printed and cleanup
        // continues, so the fields are still cleared and super.onDestroy still runs.
        try {
            editSubject.onComplete();
            disposable.dispose();
        } catch (Exception e) {
            e.printStackTrace();
        }
        editSubject = null;
        searchObserver = null;
        editObservable = null;
        disposable = null;
        super.onDestroy();
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // The toolbar layout has to exist before getSearchView runs, because that method adds the
        // search view into the title bar.
        super.setContentView(layoutResID);
        initSearchView(getSearchView());
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initSearchView(getSearchView());
    }

    public void initSearchView(View searchView) {
        this.searchIcon = searchView.findViewById(R.id.img_input_search);
        this.keywordsEdit = searchView.findViewById(R.id.edt_keywords_search);
        this.clearButton = searchView.findViewById(R.id.img_keywords_input_clear);
        this.searchText = searchView.findViewById(R.id.tv_keywords_search);
        clearButton.setOnClickListener(this);
        // In placeholder mode the edit field is hidden and disabled, and taps on the text, the
        // whole view or the icon go to onClick.
        if (!isInputMode()) {
            keywordsEdit.setVisibility(View.GONE);
            searchText.setVisibility(View.VISIBLE);
            searchText.setOnClickListener(this);
            keywordsEdit.setEnabled(false);
            this.searchView.setOnClickListener(this);
            this.searchIcon.setOnClickListener(this);
            keywordsEdit.removeTextChangedListener(null);
        } else {
            keywordsEdit.setVisibility(View.VISIBLE);
            searchText.setVisibility(View.GONE);
            keywordsEdit.setEnabled(true);
            this.searchView.setOnClickListener(null);
            this.searchIcon.setOnClickListener(null);

            // Each change first updates the clear button and keywords, then pushes the text into
            // the debounced stream.
            this.keywordsEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    onKeywordChanged(s.toString());
                    editSubject.onNext(s);
                }
            });
            keywordsEdit.setFilters(new InputFilter[]{
                    new InputFilter() {
                        @Override
                        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                            // Returning "" drops the inserted text and null keeps it. A source
                            // equal to one space is rejected outright. Otherwise the whole
                            // insertion is dropped if it contains any listed punctuation anywhere
                            // or is a single line break, so typing "a" is kept while pasting "ab!"
                            // is dropped entirely.
                            if (!source.equals(" ")) {
                                String speChat = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
                                Pattern pattern = Pattern.compile(speChat);
                                Matcher matcher = pattern.matcher(source.toString());

                                if (matcher.find() || source.equals(" ") || source.equals("\n") || source.equals("\r") || source.equals("\r\n")) {
                                    return "";
                                }
                                return null;
                            }
                            return "";
                        }
                    }
            });
        }
        // Clicks on the second title go through onSearchAction, which BaseToolbarActivity leaves
        // empty and this class routes to doSearch with the stored keywords.
        setTitle2("搜索");
        // the second title is the search button (setTitleVisible disables it)
        titleView.getTitleBar().getSecondTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSearchAction();
            }
        });
    }

    /**
     * 输入源收到通知
     */
    public void onInputChanged(String input) {

    }

    /**
     * 输入关键字发生变化
     */
    public void onKeywordChanged(String keywords) {
        // Emptying the field hides the clear button but leaves keywords unchanged. Typing "ab" and
        // then deleting both letters still searches "a", since each non-empty step overwrote it;
        // only clearKeywords resets it to empty.
        if (!TextUtils.isEmpty(keywords)) {
            clearButton.setVisibility(View.VISIBLE);
            this.keywords = keywords;
        } else {
            clearButton.setVisibility(View.GONE);
        }
    }

    /**
     * 该方法用于返回默认的搜索状态响应界面
     */
    public View getSearchView() {

        // The view is inflated once and cached. It is added to the title bar from the toolbar
        // layout, so it needs hasToolbar to be true, which this class returns.
        if (searchView != null) {
            return searchView;
        }
        searchView = LayoutInflater.from(this).inflate(R.layout.base_layout_search_view, null);
        searchView.setVisibility(View.VISIBLE);
        titleView.getTitleBar().addCustomView(searchView);
        // Layout params are read after addCustomView because a view inflated with a null parent
        // has none until it is added. The cast expects the title bar to hold the view in a
        // FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) searchView.getLayoutParams();
        int marginVertical = getResources().getDimensionPixelSize(R.dimen.global_padding);
        layoutParams.setMargins(0, marginVertical, 0, marginVertical);
        return searchView;
    }

    @Override
    public void setTitleVisible(boolean titleVisible) {
        // 永远显示Title
        super.setTitleVisible(true);
        // Hiding only blanks and disables the search button; a visible value of true keeps the
        // label and re-enables it. hideToolBar from the base class lands here too.
        if (!titleVisible) {
            setTitle2("");
        }
        titleView.getTitleBar().getSecondTitleView().setEnabled(titleVisible);
    }

    @Override
    public void onSearchAction() {
        doSearch(keywords);
    }

    public void setSearchHint(String searchHint) {
        keywordsEdit.setHint(searchHint);
    }

    /**
     * 执行搜索
     *
     * @param keywords 搜索关键字
     */
    public abstract void doSearch(String keywords);

    /**
     * 执行搜索点击事件
     */
    public abstract void onSearchClicked();

    public void clearKeywords() {
        keywords = "";
        // keywords is cleared first. In input mode, setText("") then fires the text watcher, which
        // hides the clear button and emits an empty value into the stream.
        keywordsEdit.setText("");
        keywordsEdit.requestFocus();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The icon searches at once with the stored keywords, while the placeholder text and the
        // container id call onSearchClicked instead.
        int id = v.getId();
        if (id == R.id.img_input_search) {
            doSearch(keywords);
        } else if (id == R.id.toolbar_search_container) {
            onSearchClicked();
        } else if (id == R.id.img_keywords_input_clear) {
            clearKeywords();
        } else if (id == R.id.tv_keywords_search) {
            onSearchClicked();
        }
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }
}
