/*
 * Picks the birthday for the apply form with a date picker capped at today, then fills both the
 * birthday row and the age row from the chosen date.
 */
package member.apply.action;

import app.core.base.ui.picker.time.TimePickerBuilder;

import com.calvera.membership.ui.member.apply.MemberApplyFragment;
import com.calvera.membership.ui.member.apply.MemberApplyItemVM;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 出生年月: a date up to today; the age row follows it (whole years since birth, as the form's
 * fill does).
 */
public class BirthdayClick implements MemberApplyItemVM.ItemClickListener {
    public final MemberApplyFragment fragment;

    public BirthdayClick(MemberApplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(MemberApplyItemVM item) {
        TimePickerBuilder.DatePickerBuilder builder = new TimePickerBuilder.DatePickerBuilder(fragment.getActivity(), date -> {
            // The text is written with a fixed pattern, so the row both shows and sends the same
            // year-month-day form.
            String text = new SimpleDateFormat("yyyy-MM-dd").format(date);
            item.data = date;
            item.formValue = text;
            item.displayValue.setValue(text);
            Calendar birth = Calendar.getInstance();
            birth.setTime(date);
            // Whole years since birth, as yearsSince counts them; a birthday thirty years and one
            // day ago gives 30.
            int age = MemberApplyFragment.yearsSince(birth);
            fragment.age.data = age;
            fragment.age.formValue = String.valueOf(age);
            fragment.age.displayValue.setValue(String.valueOf(age));
        });
        // Only the first three of the six fields are switched on.
        builder.setType(true, true, true, false, false, false);
        builder.title = item.label.getValue();
        // A date chosen earlier is preset, so reopening the picker starts on it.
        if (item.data instanceof Date) {
            builder.selectedDate = Calendar.getInstance();
            builder.selectedDate.setTime((Date) item.data);
        }
        // The latest date allowed is the moment the picker opens, so no future birthday can be
        // chosen.
        builder.endDate = Calendar.getInstance();
        builder.build().show();
    }
}
