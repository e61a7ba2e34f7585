package com.cybetra.yami.common.extra.base;

import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;

/**
 * The conversation list's load-more footer: loading, failed (tap to retry) and end texts.
 */
public class CustomLoadMoreView extends SimpleLoadMoreView {
}
