package com.calvera.bind.view.toolbar;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * What a screen's bound title bar shows.
 */
public class BaseBindToolbarVm {
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> rightText = new ObservableField<>();
    public final ObservableBoolean visible = new ObservableBoolean(true);
    public final ObservableBoolean enabled = new ObservableBoolean(true);
    /** The bar shows a search box instead of the title. */
    public final ObservableBoolean searchMode = new ObservableBoolean(false);
}
