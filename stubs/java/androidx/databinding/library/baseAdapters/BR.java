/*
 * Stand-in for the androidx data binding runtime, which no registry serves (README, "Stand-ins"):
 * written from what this app's bindings and their callers use.
 */
package androidx.databinding.library.baseAdapters;

/** The data binding library's variable ids: only _all. */
public class BR {
    public static final int _all = 0;
}
