package lib.core.resource.view.search;

/**
 * Told the keyword that the user searches for.
 */
public interface SearchListener {
    void onSearch(String keyword);
}
