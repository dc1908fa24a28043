package shared.common.util.text;

import android.widget.TextView;

import androidx.databinding.DataBinderMapper;

import java.util.List;

/**
 * What the module data binding mappers depend on: the library's base adapters mapper and the
 * base module's mapper (com.calvera.baseresource); and the settings' text helpers.
 */
public class PaginationHelper {

    public static void addDependencies(List<DataBinderMapper> result) {
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.calvera.baseresource.DataBinderMapperImpl());
    }

    /** A builder that starts with text. */
    public static StringBuilder startBuilder(String text) {
        return new StringBuilder(text);
    }

    /** Shows the copyright line: the prefix, then the year. */
    public static void setCopyrightText(String prefix, String year, TextView textView) {
        textView.setText(startBuilder(prefix).append(year).toString());
    }
}
