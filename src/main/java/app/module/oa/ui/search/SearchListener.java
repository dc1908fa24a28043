/*
 * Receives a search bar's taps and keyword edits; navigation and action taps report through the
 * given ResultCallback.
 */
package app.module.oa.ui.search;

/**
 * A search bar's taps and typing.
 */
public interface SearchListener {

    void onNavigationClick(SearchState state, ResultCallback callback);

    void onClearClick(SearchState state);

    void onKeywordChanged(SearchState state);

    void onActionClick(SearchState state, ResultCallback callback);
}
