/*
 * Stand-in for the androidx data binding runtime, which no registry serves (README, "Stand-ins"):
 * written from what this app's bindings and their callers use.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/** What a module's generated mapper answers: its layouts' bindings and its BR names. */
public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    /** The mappers of the modules this one builds on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
