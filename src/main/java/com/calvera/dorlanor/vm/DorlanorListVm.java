package com.calvera.dorlanor.vm;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.shared.base.net.ApiClient;

import com.calvera.bind.base.mvvm.BaseVM;
import com.calvera.dorlanor.data.DorlanorRepository;

import dorlanor.model.DorlanorItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The list screen's state: the server's keyed filters and the choice made for each, the page
 * shown, whether the status area shows, and the year.
 */
public class DorlanorListVm extends BaseVM<DorlanorRepository> {

    public static final String TYPE_DATE = "TYPE_DATE";
    public static final String TYPE_KIND = "TYPE_KIND";

    public final Map<String, List<DorlanorItem>> filters = new HashMap<>();
    public final Map<String, DorlanorItem> cache = new HashMap<>();
    /** The page shown, from 0. */
    public final AtomicInteger pageIndex = new AtomicInteger();
    public int pageCount;
    public final ObservableField<Boolean> showStatus = new ObservableField<>(false);
    public final ObservableInt year = new ObservableInt();

    public DorlanorListVm(ApiClient apiClient, DorlanorRepository repository) {
        super(apiClient, repository);
    }

    /** Back to the first page, with no page count known. */
    public void reset() {
        pageIndex.set(0);
        pageCount = 0;
    }

    /** The request's id for a keyed filter's choice; empty when nothing is chosen. */
    public String chosenId(String key) {
        DorlanorItem item = cache.get(key);
        return item == null || item.id == null ? "" : item.id;
    }
}
