package app.module.oa.ui.search;

/**
 * What a search bar's screen does with its outcome.
 */
public interface ResultCallback {

    void onSubmit(SearchState state);

    void onBack(SearchState state);

    void onSearch(SearchState state);
}
