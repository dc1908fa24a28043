/*
 * Checks that a hand-written binding, built like generated bindings, pushes model changes to its
 * views only when the main looper runs. The test adds TestMapper by reflection to
 * DataBindingUtil's static merged mapper and builds a view tree tagged the way the binding
 * compiler tags layouts. DataBindingUtil.bind then resolves the root tag to a layout id and
 * creates TestTitleBindingImpl. The binding keeps dirty flags: setVariable, onFieldChange and
 * invalidateAll set bits, and executeBindings reads and clears them. It then refreshes only the
 * text views whose bits are set. Both an ObservableField and a MutableLiveData change are checked
 * before and after idling the looper.
 */
package com.calvera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import com.calvera.setting.BR;
import shared.common.util.text.PaginationHelper;

/**
 * A binding made the way the generated ones are, found through DataBindingUtil and the mapper
 * chain: an Observable change and a LiveData change reach its views on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    /**
     * Layout id for the test tag; it must be nonzero because getLayoutId returns 0 for every tag
     * it does not know.
     */
    private static final int LAYOUT_TEST_TITLE = 1;

    @Test
    public void observableAndLiveDataChangesRebindOnTheMainThread() throws Exception {
        // sMapper is a private static field, so reflection is the only way in; after addMapper,
        // bind can resolve the test tag through TestMapper.
        Field mapper = DataBindingUtil.class.getDeclaredField("sMapper");
        mapper.setAccessible(true);
        ((MergedDataBinderMapper) mapper.get(null)).addMapper(new TestMapper());
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        // the layout as the binding compiler leaves it: root "layout/<name>_0", bound views "binding_<n>"
        LinearLayout root = new LinearLayout(activity);
        // The root tag getLayoutId matches; without it bind finds no layout for this view.
        root.setTag("layout/test_title_0");
        for (int i = 1; i <= 2; i++) {
            TextView view = new TextView(activity);
            // mapBindings places a view tagged binding_N at bindings[N], so these two land at
            // indices 1 and 2, with the root at 0.
            view.setTag("binding_" + i);
            root.addView(view);
        }
        activity.setContentView(root);

        TestTitleBindingImpl binding = DataBindingUtil.bind(root);
        // The constructor's setRootTag stores the binding on the root, and bind returns a binding
        // already stored there instead of creating another.
        assertSame(binding, DataBindingUtil.bind(root));
        // A lifecycle owner is needed for the LiveData registration to observe; without it the
        // state view would not follow later values.
        binding.setLifecycleOwner(activity);
        TestVm vm = new TestVm();
        vm.title.set("Bound text");
        vm.state.setValue("idle");
        // setVariable only marks bit 0x4 and requests a rebind; the views keep their old text
        // until the looper runs.
        binding.setVariable(BR.model, vm);
        // The pending flags are 0x8 from the constructor plus 0x4, which is 0xc; that hits both
        // masks, 0xd and 0xe, so both views are set.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Bound text", binding.titleView.getText().toString());
        assertEquals("idle", binding.stateView.getText().toString());

        vm.title.set("Changed");
        vm.state.setValue("busy");
        // A field change only marks a bit and posts a rebind, so the text is still the old value
        // at this point.
        assertEquals("Bound text", binding.titleView.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        // The title change arrived as local id 0, giving bit 0x1, and the state change arrived as
        // id 1, giving bit 0x2; together they refresh both views.
        assertEquals("Changed", binding.titleView.getText().toString());
        assertEquals("busy", binding.stateView.getText().toString());
    }

    /**
     * Model with one observable of each kind: title is registered under local id 0 and state under
     * local id 1.
     */
    public static class TestVm {
        public final ObservableField<String> title = new ObservableField<>();
        public final MutableLiveData<String> state = new MutableLiveData<>();
    }

    /** Maps the tag "layout/test_title_0" to TestTitleBindingImpl; depends on what module mappers do. */
    public static class TestMapper extends DataBinderMapper {
        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
            // Both the id and the tag must match; returning null lets the merged mapper try its
            // other mappers.
            if (layoutId == LAYOUT_TEST_TITLE && "layout/test_title_0".equals(view.getTag())) {
                return new TestTitleBindingImpl(component, view);
            }
            return null;
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
            // The multi-root form is not supported; null passes it on to other mappers.
            return null;
        }

        @Override
        public int getLayoutId(String tag) {
            // Any other tag gets 0, so bind does not route it here.
            return "layout/test_title_0".equals(tag) ? LAYOUT_TEST_TITLE : 0;
        }

        @Override
        public String convertBrIdToString(int localId) {
            // No names are provided for BR ids.
            return null;
        }

        @Override
        public List<DataBinderMapper> collectDependencies() {
            // The list holds whatever PaginationHelper.addDependencies adds; addMapper on the
            // merged mapper registers these dependencies along with this mapper.
            ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
            PaginationHelper.addDependencies(result);
            return result;
        }
    }

    /** Flags: 0x1 vm.title, 0x2 vm.state, 0x4 vm, 0x8 full rebind. */
    public static class TestTitleBindingImpl extends ViewDataBinding {
        public final TextView titleView;
        public final TextView stateView;
        public TestVm mVm;
        /**
         * Starts at -1, with every bit set, until the constructor's invalidateAll narrows it to
         * 0x8.
         */
        public long mDirtyFlags = -1L;

        public TestTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
            // Three slots: the root at 0 and the binding_1 and binding_2 views at 1 and 2; the
            // nulls mean no includes and no views picked out by id.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
        }

        private TestTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // 2 is the number of observed local fields, ids 0 (title) and 1 (state), matching the
            // update registration calls in executeBindings.
            super(bindingComponent, root, 2);
            ((View) bindings[0]).setTag(null);
            this.titleView = (TextView) bindings[1];
            this.titleView.setTag(null);
            this.stateView = (TextView) bindings[2];
            this.stateView.setTag(null);
            setRootTag(root);
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized (this) {
                // Assigns rather than ORs, because the full-rebind bit already covers every other
                // bit.
                mDirtyFlags = 0x8L;
            }
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized (this) {
                // Any set bit counts as pending, including the initial -1.
                return mDirtyFlags != 0;
            }
        }

        @Override
        public boolean setVariable(int variableId, Object variable) {
            // Only the model variable is accepted; false tells the caller the id is unknown here.
            if (BR.model != variableId) {
                return false;
            }
            this.mVm = (TestVm) variable;
            synchronized (this) {
                // OR keeps any bits already pending, for example a field change not yet bound.
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(BR.model);
            super.requestRebind();
            return true;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // ObservableField and LiveData changes both arrive with BR._all (0); property-specific
            // ids are ignored.
            if (fieldId != BR._all) {
                return false;
            }
            synchronized (this) {
                // Local id 0 maps to the title bit 0x1 and any other id to the state bit 0x2;
                // returning true makes the base class request a rebind.
                mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
            }
            return true;
        }

        @Override
        protected void executeBindings() {
            long dirtyFlags;
            synchronized (this) {
                dirtyFlags = mDirtyFlags;
                // Flags are copied and cleared under the lock, so a change arriving during binding
                // sets fresh bits for the next pass instead of being lost.
                mDirtyFlags = 0;
            }
            ObservableField<String> title = mVm == null ? null : mVm.title;
            LiveData<String> state = mVm == null ? null : mVm.state;
            // 0xd is 0x8, 0x4 and 0x1 together, so the title refreshes on a full rebind, a new
            // model or a title change; a state-only change (0x2) skips it.
            if ((dirtyFlags & 0xdL) != 0) {
                // Moves the listener for local id 0 onto the current model's field, dropping the
                // one on any previous field.
                updateRegistration(0, title);
                TextViewBindingAdapter.setText(titleView, title == null ? null : title.get());
            }
            // 0xe is 0x8, 0x4 and 0x2 together, so the state view refreshes on a full rebind, a
            // new model or a state change.
            if ((dirtyFlags & 0xeL) != 0) {
                updateLiveDataRegistration(1, state);
                TextViewBindingAdapter.setText(stateView, state == null ? null : state.getValue());
            }
        }
    }
}
