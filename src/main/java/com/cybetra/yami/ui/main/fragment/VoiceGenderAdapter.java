/*
 * Binds the three rows of the gender filter popup. Each row gets its label, then an icon and a
 * text colour chosen from the fragment's current filter code and the row's layout position, and
 * then a new click listener that carries the row's index. Codes -1 and 0 mark row 2, code 1 marks
 * row 0 and code 2 marks row 1. The marked row gets a selected drawable and colour 867BFF; the
 * other rows get unselected drawables and colour 21256F.
 */
package com.cybetra.yami.ui.main.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hhd.qmgame.R;

import java.util.List;

class VoiceGenderAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Owner fragment. Its genderFilter is read on every bind and written by
     * GenderFilterClickListener.
     */
    final VoicePlayFragment fragment;

    VoiceGenderAdapter(VoicePlayFragment fragment, int layoutResId, List data) {
        super(layoutResId, data);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The position comes from the data list, not the layout. indexOf returns the first match,
        // so if two labels were equal, both rows would get the first one's index and the same
        // filter code on tap.
        int position = mData.indexOf(item);
        helper.setText(R.id.tvText, item);
        // Code -1 is drawn the same way as code 0, with the third row marked, so the third row
        // looks chosen before any row has been tapped.
        if (this.fragment.genderFilter == -1) {
            int layoutPosition = helper.getLayoutPosition();
            // Only layout positions 0, 1 and 2 are styled. A row at any other position keeps
            // whatever icon and colour its recycled view last had.
            if (layoutPosition != 0) {
                if (layoutPosition != 1) {
                    if (layoutPosition == 2) {
                        helper.setImageResource(com.cybetra.yami.R.id.iv_sex,
                                com.cybetra.yami.R.drawable.player_all_selected);
                        helper.setTextColor(R.id.tvText,
                                this.fragment.getResources().getColor(com.cybetra.yami.R.color.color_867BFF));
                    }
                } else {
                    helper.setImageResource(com.cybetra.yami.R.id.iv_sex,
                            com.cybetra.yami.R.drawable.player_woman_unselected);
                    helper.setTextColor(R.id.tvText,
                            this.fragment.getResources().getColor(com.cybetra.yami.R.color.color_21256F));
                }
            } else {
                helper.setImageResource(com.cybetra.yami.R.id.iv_sex,
                        com.cybetra.yami.R.drawable.player_man_unselected);
                helper.setTextColor(R.id.tvText,
                        this.fragment.getResources().getColor(com.cybetra.yami.R.color.color_21256F));
            }
        } else if (this.fragment.genderFilter == 0) {
            int layoutPosition = helper.getLayoutPosition();
            if (layoutPosition != 0) {
                if (layoutPosition != 1) {
                    if (layoutPosition == 2) {
                        helper.setImageResource(com.cybetra.yami.R.id.iv_sex,
                                com.cybetra.yami.R.drawable.player_all_selected);
                        helper.setTextColor(R.id.tvText,
                                this.fragment.getResources().getColor(com.cybetra.yami.R.color.color_867BFF));
                    }
                } else {
                    helper.setImageResource(com.cybetra.yami.R.id.iv_sex,
                            com.cybetra.yami.R.drawable.player_woman_unselected);
                    helper.setTextColor(R.id.tvText,
                            this.fragment.getResources().getColor(com.cybetra.yami.R.color.color_21256F));
                }
            } else {
                helper.setImageResource(com.cybetra.yami.R.id.iv_sex,
                        com.cybetra.yami.R.drawable.player_man_unselected);
                helper.setTextColor(R.id.tvText,
                        this.fragment.getResources().getColor(com.cybetra.yami.R.color.color_21256F));
            }
        } else if (this.fragment.genderFilter == 1) {
            int layoutPosition = helper.getLayoutPosition();
            if (layoutPosition != 0) {
                if (layoutPosition != 1) {
                    if (layoutPosition == 2) {
                        helper.setImageResource(com.cybetra.yami.R.id.iv_sex,
                                com.cybetra.yami.R.drawable.player_all_unselected);
                        helper.setTextColor(R.id.tvText,
                                this.fragment.getResources().getColor(com.cybetra.yami.R.color.color_21256F));
                    }
                } else {
                    helper.setImageResource(com.cybetra.yami.R.id.iv_sex,
                            com.cybetra.yami.R.drawable.player_woman_unselected);
                    helper.setTextColor(R.id.tvText,
                            this.fragment.getResources().getColor(com.cybetra.yami.R.color.color_21256F));
                }
            } else {
                helper.setImageResource(com.cybetra.yami.R.id.iv_sex,
                        com.cybetra.yami.R.drawable.player_man_selected);
                helper.setTextColor(R.id.tvText,
                        this.fragment.getResources().getColor(com.cybetra.yami.R.color.color_867BFF));
            }
        } else if (this.fragment.genderFilter == 2) {
            int layoutPosition = helper.getLayoutPosition();
            if (layoutPosition != 0) {
                if (layoutPosition != 1) {
                    if (layoutPosition == 2) {
                        helper.setImageResource(com.cybetra.yami.R.id.iv_sex,
                                com.cybetra.yami.R.drawable.player_all_unselected);
                        helper.setTextColor(R.id.tvText,
                                this.fragment.getResources().getColor(com.cybetra.yami.R.color.color_21256F));
                    }
                } else {
                    helper.setImageResource(com.cybetra.yami.R.id.iv_sex,
                            com.cybetra.yami.R.drawable.player_woman_selected);
                    helper.setTextColor(R.id.tvText,
                            this.fragment.getResources().getColor(com.cybetra.yami.R.color.color_867BFF));
                }
            } else {
                helper.setImageResource(com.cybetra.yami.R.id.iv_sex,
                        com.cybetra.yami.R.drawable.player_man_unselected);
                helper.setTextColor(R.id.tvText,
                        this.fragment.getResources().getColor(com.cybetra.yami.R.color.color_21256F));
            }
        }
        // A new listener is attached on every bind so it always carries the index of the item now
        // in this view. Any filter code other than -1, 0, 1 or 2 skips all the styling above.
        helper.itemView.setOnClickListener(new GenderFilterClickListener(this, position));
    }
}
