/*
 * A centred horizontal row with two white text options, girl first and boy second. Tapping either
 * option calls select, which marks that option as selected and clears the other. It then stores
 * the gender with Hawk under matchingGender and informs the listener, if one is set. Because
 * select is public, restoring a choice from code also writes Hawk and fires the listener.
 */
package com.cybetra.yami.ui.home.module.matching;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Two buttons choosing whether a girl or a boy is searched for. The choice is stored under
 * "matchingGender" by the screen's listener.
 */
public class MatchingSelectView extends LinearLayout {

    public interface OnGenderSelectListener {
        void onGenderSelected(MatchingRandomUserHeadModel.Gender gender);
    }

    /**
     * Optional; when it is null, select still updates the views and storage.
     */
    private OnGenderSelectListener selectListener;
    private final TextView girlView;
    private final TextView boyView;

    public MatchingSelectView(Context context) {
        this(context, null);
    }

    public MatchingSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        girlView = addOption(context, "小姐姐", MatchingRandomUserHeadModel.Gender.Girl);
        boyView = addOption(context, "小哥哥", MatchingRandomUserHeadModel.Gender.Boy);
    }

    /**
     * Each option's click lambda captures its own gender constant, so one helper serves both
     * buttons.
     */
    private TextView addOption(Context context, String text, MatchingRandomUserHeadModel.Gender gender) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setPadding(24, 12, 24, 12);
        view.setOnClickListener(v -> select(gender));
        addView(view);
        return view;
    }

    public void setSelectListener(OnGenderSelectListener listener) {
        this.selectListener = listener;
    }

    public void select(MatchingRandomUserHeadModel.Gender gender) {
        girlView.setSelected(gender == MatchingRandomUserHeadModel.Gender.Girl);
        boyView.setSelected(gender == MatchingRandomUserHeadModel.Gender.Boy);
        // Written on every call, including a repeat of the current choice, and before the listener
        // runs.
        com.orhanobut.hawk.Hawk.put("matchingGender", gender);
        if (selectListener != null) {
            selectListener.onGenderSelected(gender);
        }
    }
}
