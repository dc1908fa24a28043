package app.core.base.ui.picker.time;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * A date and time picker in a dialog: the date and time wheels that setType turns on, the
 * selected date to start from and the earliest and latest dates allowed; 确定 hands the picked time (seconds
 * cut when they are off) to the listener.
 */
public class TimePickerBuilder {

    public interface DatePickListener {
        void onTimeSelect(Date date);
    }

    public static class DatePickerBuilder {

        public final Activity activity;
        public final DatePickListener listener;
        public String title;
        public Calendar selectedDate;
        /** The earliest date allowed; null: any. */
        public Calendar startDate;
        public Calendar endDate;
        /** year, month, day, hour, minute, second */
        public boolean[] type = {true, true, true, true, true, true};

        public DatePickerBuilder(Activity activity, DatePickListener listener) {
            this.activity = activity;
            this.listener = listener;
        }

        public DatePickerBuilder setType(boolean year, boolean month, boolean day, boolean hour, boolean minute, boolean second) {
            type = new boolean[]{year, month, day, hour, minute, second};
            return this;
        }

        public AlertDialog build() {
            Calendar start = selectedDate != null ? (Calendar) selectedDate.clone() : Calendar.getInstance();
            LinearLayout content = new LinearLayout(activity);
            content.setOrientation(LinearLayout.VERTICAL);
            DatePicker datePicker = new DatePicker(activity);
            datePicker.updateDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
            if (endDate != null) {
                datePicker.setMaxDate(endDate.getTimeInMillis());
            }
            if (startDate != null) {
                datePicker.setMinDate(startDate.getTimeInMillis());
            }
            datePicker.setVisibility(type[0] || type[1] || type[2] ? View.VISIBLE : View.GONE);
            content.addView(datePicker);
            TimePicker timePicker = new TimePicker(activity);
            timePicker.setIs24HourView(true);
            timePicker.setHour(start.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(start.get(Calendar.MINUTE));
            timePicker.setVisibility(type[3] || type[4] ? View.VISIBLE : View.GONE);
            content.addView(timePicker);
            return new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setView(content)
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", (dialog, which) -> {
                        Calendar picked = (Calendar) start.clone();
                        picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                                timePicker.getHour(), timePicker.getMinute());
                        if (!type[5]) {
                            picked.set(Calendar.SECOND, 0);
                        }
                        picked.set(Calendar.MILLISECOND, 0);
                        listener.onTimeSelect(picked.getTime());
                    })
                    .create();
        }
    }
}
