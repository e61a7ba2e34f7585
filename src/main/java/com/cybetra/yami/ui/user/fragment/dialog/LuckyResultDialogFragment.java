/*
 * Shows the outcome of a lucky wheel draw. newInstance packs the draw bean and slot position into
 * the fragment arguments. onViewCreated reads them back and writes one "name xcount" line per
 * prize into the content text, and both the close icon and the confirm button only dismiss.
 */
package com.cybetra.yami.ui.user.fragment.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.cybetra.yami.R;
import com.cybetra.yami.ui.user.bean.DrawAwardBean;

/** What the lucky wheel gave: the prize of the drawn slot and its count. */
public class LuckyResultDialogFragment extends DialogFragment {
    DrawAwardBean bean;
    int position;

    /**
     * Arguments, unlike constructor parameters, are kept by the framework when it recreates the
     * fragment.
     */
    public static LuckyResultDialogFragment newInstance(DrawAwardBean bean, int position) {
        LuckyResultDialogFragment fragment = new LuckyResultDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_lucky_result, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Expects the fragment to come from newInstance, which is what fills the arguments read
        // here.
        bean = (DrawAwardBean) getArguments().getSerializable("bean");
        position = getArguments().getInt("position");
        StringBuilder prizes = new StringBuilder();
        // A null bean or prize list leaves the text empty; prizes Rose 2 and Car 1 give "Rose
        // x2\nCar x1" once trim drops the final newline.
        if (bean != null && bean.getBonuz() != null) {
            for (DrawAwardBean.Bonuz bonus : bean.getBonuz()) {
                prizes.append(bonus.getName()).append(" x").append(bonus.getNum()).append('\n');
            }
        }
        ((TextView) view.findViewById(R.id.tv_content)).setText(prizes.toString().trim());
        view.findViewById(R.id.iv_close).setOnClickListener(new LuckyResultCloseIconListener(this));
        view.findViewById(R.id.tv_confirm).setOnClickListener(new LuckyResultConfirmListener(this));
    }
}
