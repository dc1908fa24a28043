package com.calvera.dorlanor.vm;

import androidx.databinding.ObservableBoolean;

import com.calvera.dorlanor.data.DorlanorInfo;

/**
 * One row of a dorlanor list: the item, and whether the user has joined it.
 */
public class DorlanorItemVm {

    /** What a row's taps do. */
    public interface ItemHandler {
        void onOpen(DorlanorItemVm item);

        void onJoin(DorlanorItemVm item);
    }

    public final DorlanorInfo info;
    public final ObservableBoolean joined = new ObservableBoolean();

    public DorlanorItemVm(DorlanorInfo info) {
        this.info = info;
        joined.set(info.joined);
    }

    /** Date, type and place in one line. */
    public String getSubtitle() {
        StringBuilder sb = new StringBuilder(info.date == null ? "" : info.date);
        if (info.typeName != null) {
            sb.append("  ").append(info.typeName);
        }
        if (info.place != null) {
            sb.append("  ").append(info.place);
        }
        return sb.toString();
    }
}
