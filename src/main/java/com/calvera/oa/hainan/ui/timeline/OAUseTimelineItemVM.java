/*
 * Turns one OAUseTimeline into a row's name and a single time-range text.
 */
package com.calvera.oa.hainan.ui.timeline;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvera.oa.hainan.data.model.OAUseTimeline;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One use of a car or room in the coming week: who uses it and from when to when.
 */
public class OAUseTimelineItemVM extends ViewModel {

    public MutableLiveData<String> name = new MutableLiveData<>();
    public MutableLiveData<String> timeText = new MutableLiveData<>();

    public OAUseTimelineItemVM(Context context, OAUseTimeline timeline) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        name.setValue(timeline.getName());
        // Both ends share one formatter, and the result reads begin + " ~ " + end; a missing end
        // gives "<begin> ~ " rather than null.
        timeText.setValue(text(format, timeline.getBusinessBeginDate()) + " ~ " + text(format, timeline.getBusinessEndDate()));
    }

    private static String text(SimpleDateFormat format, Date date) {
        // A missing date becomes an empty string, so the concatenation never prints "null".
        return date == null ? "" : format.format(date);
    }
}
