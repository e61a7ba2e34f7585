/*
 * Lists a user's expert skills in rows built in code. Each row has a name, a play icon and a
 * listen button (both shown only when the skill has a voice url) and an order label that is hidden
 * when isSelf is set. setSkillList replaces the rows and redraws; setSelf and setHomeBean only
 * store their values. Taps go to a SkillVoiceClickListener and a SkillClickListener made for each
 * bind with this adapter and the skill. ImageVoiceListener keeps an icon selected from
 * VoiceAnimator's start callback until its end callback.
 */
package com.cybetra.yami.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrolia.pick.core.widget.radius.RadiusTextView;
import com.quatatec.plus.statistic.audio.VoiceAnimator;
import com.cybetra.yami.R;
import com.cybetra.yami.ui.home.bean.CustomerHomeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The skills on a personal page: each row shows the skill name and, when it has one, a voice
 * sample to play. A tap on the row goes to the skill listener (ordering on another user's page).
 */
public class ExpertSkillAdapter extends RecyclerView.Adapter<ExpertSkillAdapter.SkillHolder> {

    public interface OnSkillClickListener {
        void onSkillClick(CustomerHomeBean.ExpertSkillBean bean);
    }

    final Context context;
    /**
     * Holds a copy of the caller's elements, so later changes to the caller's list do not show
     * here.
     */
    private final List<CustomerHomeBean.ExpertSkillBean> skills = new ArrayList<>();
    /**
     * Set by setHomeBean but not read by this adapter's own methods. Like skillClickListener and
     * voiceAnimator, it is package-visible.
     */
    CustomerHomeBean customerInfo;
    OnSkillClickListener skillClickListener;
    VoiceAnimator voiceAnimator;
    private boolean isSelf;

    public ExpertSkillAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list empties the adapter.
     */
    public void setSkillList(List<CustomerHomeBean.ExpertSkillBean> list) {
        skills.clear();
        if (list != null) {
            skills.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setHomeBean(CustomerHomeBean bean) {
        customerInfo = bean;
    }

    /**
     * Takes effect at the next bind. It must be called before setSkillList, otherwise rows already
     * shown keep their old order-label visibility until they are rebound.
     */
    public void setSelf(boolean self) {
        isSelf = self;
    }

    public void setOnSkillClickListener(OnSkillClickListener listener) {
        skillClickListener = listener;
    }

    @NonNull
    @Override
    public SkillHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(24, 24, 24, 24);
        // The row keeps LinearLayout's default horizontal orientation, and its padding is in raw
        // pixels.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SkillHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull SkillHolder holder, int position) {
        CustomerHomeBean.ExpertSkillBean skill = skills.get(position);
        holder.nameView.setText(skill.skillName);
        // A null or empty url hides both the listen button and the play icon.
        boolean hasVoice = !TextUtils.isEmpty(skill.skillVoiceUrl);
        holder.voiceView.setVisibility(hasVoice ? View.VISIBLE : View.GONE);
        holder.playView.setVisibility(hasVoice ? View.VISIBLE : View.GONE);
        // The listener gets this holder's views, so it drives the icon of the row it was bound to;
        // the next bind replaces it.
        holder.voiceView.setOnClickListener(new SkillVoiceClickListener(this, skill, position, holder.voiceView, holder.playView));
        holder.itemView.setOnClickListener(new SkillClickListener(this, skill));
        // Visibility is set on every bind so a recycled row does not keep another row's state.
        holder.orderView.setVisibility(isSelf ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return skills.size();
    }

    static class SkillHolder extends RecyclerView.ViewHolder {
        final TextView nameView;
        final RadiusTextView voiceView;
        final ImageView playView;
        final TextView orderView;

        /**
         * Children are added in this order: name, play icon, listen button, order label. The name
         * takes all spare width through zero width and weight 1.
         */
        SkillHolder(LinearLayout row) {
            super(row);
            nameView = new TextView(row.getContext());
            row.addView(nameView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            playView = new ImageView(row.getContext());
            // Starts on the first frame drawable of the voice animation.
            playView.setImageResource(R.drawable.icon_voice_anim_white_0001);
            row.addView(playView);
            voiceView = new RadiusTextView(row.getContext());
            voiceView.setText("试听");
            row.addView(voiceView);
            orderView = new TextView(row.getContext());
            orderView.setText("下单");
            orderView.setPadding(24, 0, 0, 0);
            row.addView(orderView);
        }
    }

    /** Shows the sample as playing on its icon while the voice runs. */
    class ImageVoiceListener implements VoiceAnimator.PlayCallback {
        /**
         * Selected from onPlayStart until onPlayEnd, so its drawable can show a different state
         * while the voice plays.
         */
        final ImageView imageView;

        ImageVoiceListener(ImageView imageView) {
            this.imageView = imageView;
        }

        @Override
        public void onPlayStart() {
            imageView.setSelected(true);
        }

        @Override
        public void onPlayEnd() {
            imageView.setSelected(false);
        }
    }
}
