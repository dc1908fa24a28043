/*
 * Stand-in for the androidx data binding runtime, which no registry serves (README, "Stand-ins"):
 * written from what this app's bindings and their callers use.
 */
package androidx.databinding;

/** An observable boolean: set notifies when the value changes. */
public class ObservableBoolean extends BaseObservable {

    private boolean mValue;

    public ObservableBoolean() {
    }

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
