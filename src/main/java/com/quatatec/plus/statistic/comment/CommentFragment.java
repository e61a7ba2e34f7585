package com.quatatec.plus.statistic.comment;

import com.quatatec.plus.statistic.panel.CommentPanelFragment;

/** The emoji panel of the comment thread's input (CommentPanelFragment). */
public class CommentFragment extends CommentPanelFragment {
}
