/*
 * Binds the search bar to a SearchState: navigation icon, keyword box, clear mark, and action icon
 * with its visibility and tint. Setting the state marks 0x40 and requests a rebind; a change in
 * one of the six observed fields marks that field's bit; executeBindings then registers the
 * current state's six fields and redraws every view from them. A full rebind also attaches the
 * three click listeners and the keyword watcher, which read the listener, state and callback at
 * the moment of each event. Keyword values from the state go into the box only when they differ
 * from what it shows.
 */
package com.calvera.oa.hainan.databinding;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.module.oa.ui.search.ResultCallback;
import app.module.oa.ui.search.SearchListener;
import app.module.oa.ui.search.SearchState;

import com.calvera.oa.hainan.R;

import android.graphics.drawable.Drawable;

/**
 * Binds the search bar: the back icon, the keyword (both ways: typing writes searchState.keyword
 * and tells onKeywordChanged), the clear mark while searching, and the action icon with its tint.
 * Observed fields 0-5: keyword, searching, navIcon, searchIcon, iconVisibility, iconTint. Dirty
 * bits: 0x40 state replaced, 0x80 listener replaced, 0x100 callback replaced, 0x200 full rebind.
 */
public class BindBaseToolbarSearchTabBindingImpl extends BindBaseToolbarSearchTabBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 3 are the root, navigation icon, clear mark and action icon, with the keyword
        // box at 4, five in all.
        sViewsWithIds.put(R.id.keyword_text, 4);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final ImageView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final ImageView mboundView3;

    public BindBaseToolbarSearchTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BindBaseToolbarSearchTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observed fields, matching the six updateRegistration calls in executeBindings.
        super(bindingComponent, root, 6
            , (EditText) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 passes both masks, so a full rebind redraws every view and also attaches
                // the listeners and the watcher.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // searchState, searchListener and resultCallback have no id in the module's table.
        return false;
    }

    @Override
    public void setSearchState(@Nullable SearchState SearchState) {
        this.mSearchState = SearchState;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        super.requestRebind();
    }

    /**
     * No rebind is requested here and 0x80 lies outside both masks; the click lambdas read
     * mSearchListener when tapped, so the new listener takes effect from the next tap.
     */
    @Override
    public void setSearchListener(@Nullable SearchListener SearchListener) {
        this.mSearchListener = SearchListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
    }

    /**
     * 0x100 alone triggers no drawing either; clicks read mResultCallback at tap time.
     */
    @Override
    public void setResultCallback(@Nullable ResultCallback ResultCallback) {
        this.mResultCallback = ResultCallback;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed field has its own bit, e.g. iconTint at local id 5 sets 1 << 5 = 0x20; ids
        // outside 0 to 5 and other field ids are refused.
        if (localFieldId >= 0 && localFieldId <= 5 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchState state = mSearchState;
        // 0x27f covers the six field bits, 0x40 and 0x200, so a change in any observed field or a
        // new state redraws every view; 0x80 or 0x100 alone skip this step.
        if ((dirtyFlags & 0x27fL) != 0) {
            ObservableField<String> keyword = state != null ? state.keyword : null;
            ObservableBoolean searching = state != null ? state.searching : null;
            ObservableField<Drawable> navIcon = state != null ? state.navIcon : null;
            ObservableField<Drawable> searchIcon = state != null ? state.searchIcon : null;
            ObservableInt iconVisibility = state != null ? state.iconVisibility : null;
            ObservableInt iconTint = state != null ? state.iconTint : null;
            // Registering again moves each watcher onto the current state's fields, so after a
            // state swap the old state's fields no longer mark this binding dirty.
            updateRegistration(0, keyword);
            updateRegistration(1, searching);
            updateRegistration(2, navIcon);
            updateRegistration(3, searchIcon);
            updateRegistration(4, iconVisibility);
            updateRegistration(5, iconTint);
            String keywordValue = keyword != null ? keyword.get() : null;
            // Skipping an equal value keeps setText from resetting the box and its cursor while
            // the user types.
            if (!TextUtils.equals(keywordValue, this.keywordText.getText())) {
                TextViewBindingAdapter.setText(this.keywordText, keywordValue);
            }
            boolean searchingValue = searching != null && searching.get();
            // The clear mark needs both conditions: searching with an empty keyword hides it, and
            // so does a non-empty keyword while not searching.
            this.mboundView2.setVisibility(searchingValue && !TextUtils.isEmpty(keywordValue) ? View.VISIBLE : View.GONE);
            this.mboundView1.setImageDrawable(navIcon != null ? navIcon.get() : null);
            this.mboundView3.setImageDrawable(searchIcon != null ? searchIcon.get() : null);
            // Without a state or visibility field the action icon stays visible.
            this.mboundView3.setVisibility(iconVisibility != null ? iconVisibility.get() : View.VISIBLE);
            // A tint of 0 counts as no tint and removes any earlier filter instead of tinting with
            // colour 0.
            if (iconTint != null && iconTint.get() != 0) {
                this.mboundView3.setColorFilter(iconTint.get());
            } else {
                this.mboundView3.clearColorFilter();
            }
        }
        // Attached only when 0x200 is set, which the constructor's invalidateAll provides; the
        // lambdas read the current fields when an event fires, not when attached.
        if ((dirtyFlags & 0x200L) != 0) {
            this.mboundView1.setOnClickListener(v -> {
                // With no listener a tap does nothing.
                if (mSearchListener != null) {
                    mSearchListener.onNavigationClick(mSearchState, mResultCallback);
                }
            });
            this.mboundView2.setOnClickListener(v -> {
                if (mSearchListener != null) {
                    mSearchListener.onClearClick(mSearchState);
                }
            });
            this.mboundView3.setOnClickListener(v -> {
                if (mSearchListener != null) {
                    mSearchListener.onActionClick(mSearchState, mResultCallback);
                }
            });
            this.keywordText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Reads the state at edit time; without a state, typing changes only the box.
                    SearchState state = mSearchState;
                    // Equal text, as after the binding writes state.keyword into the box, is not
                    // written back or reported again, which stops a loop between box and state.
                    if (state != null && !TextUtils.equals(s, state.keyword.get())) {
                        state.keyword.set(s.toString());
                        if (mSearchListener != null) {
                            mSearchListener.onKeywordChanged(state);
                        }
                    }
                }
            });
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
