package common.page;

/**
 * A part of a screen that hosts its own page (getFragmentHost()).
 */
public interface FragmentHost {
}
