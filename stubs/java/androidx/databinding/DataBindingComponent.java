/*
 * Stand-in for the androidx data binding runtime, which no registry serves (README, "Stand-ins"):
 * written from what this app's bindings and their callers use.
 */
package androidx.databinding;

/** Passed through to the bindings; this app declares no adapter instances in it. */
public interface DataBindingComponent {
}
