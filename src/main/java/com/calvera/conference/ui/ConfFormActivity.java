/*
 * Gives the conference form pages one shared container from conf_activity_form and helpers that
 * build its rows in code. A subclass calls super.onCreate first, which parses the conference from
 * the intent's conference_data JSON and adds its title as the first row. The subclass then appends
 * its own text, inputs and buttons with addText, addInput and addButton, each placed below the
 * previous one in call order. Sizes go through dp, and text and isEmpty read inputs trimmed.
 */
package com.calvera.conference.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.core.base.util.json.JsonUtils;

import com.calvera.baseresource.base.BaseMedicalWorkerActivity;
import com.calvera.conference.R;
import com.calvera.conference.model.entity.Conference;

/**
 * The plain pages that the conference detail's buttons open with the conference ("conference_data"):
 * rows of text, inputs and a button, under the conference's title.
 */
public abstract class ConfFormActivity extends BaseMedicalWorkerActivity {

    /**
     * Parsed from conference_data; it stays null when JsonUtils yields no object, so subclasses
     * check it before reading it.
     */
    public Conference conference;
    public LinearLayout container;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conf_activity_form);
        setBackIcon();
        // Must be found before any add helper runs, since every one of them appends to it.
        container = findViewById(R.id.conf_form_container);
        conference = JsonUtils.fromJson(getIntent().getStringExtra("conference_data"), Conference.class);
        // With no conference or no base info the title row is skipped, so a subclass's first row
        // then sits at the top.
        if (conference != null && conference.getBaseInfo() != null) {
            addText(conference.getBaseInfo().getTitle(), R.color.text_global_title);
        }
    }

    public TextView addText(String text, int color) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(ContextCompat.getColor(this, color));
        view.setPadding(0, dp(8), 0, dp(8));
        container.addView(view);
        return view;
    }

    public EditText addInput(String hint) {
        EditText input = new EditText(this);
        input.setHint(hint);
        container.addView(input);
        return input;
    }

    public TextView addButton(String text, View.OnClickListener listener) {
        TextView button = new TextView(this);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(ContextCompat.getColor(this, R.color.white));
        button.setBackgroundResource(R.drawable.bg_corner_4dp_primary_color_selector);
        button.setPadding(0, dp(10), 0, dp(10));
        button.setOnClickListener(listener);
        // Full width with a 20dp top margin, so the button spans the form and stands apart from
        // the row above.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = dp(20);
        container.addView(button, params);
        return button;
    }

    /**
     * Trimmed, so an input holding only spaces counts as empty in isEmpty.
     */
    public static String text(EditText input) {
        return input.getText().toString().trim();
    }

    public static boolean isEmpty(EditText input) {
        return TextUtils.isEmpty(text(input));
    }

    /**
     * Converts dp to pixels by the screen density and truncates: at density 1.5, dp(8) gives 12
     * and dp(3) gives 4 (4.5 cut down).
     */
    public int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
