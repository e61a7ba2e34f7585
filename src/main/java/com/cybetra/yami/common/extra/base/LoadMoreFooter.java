package com.cybetra.yami.common.extra.base;

import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;

/**
 * The chat's load-more footer for older messages: loading, failed and end texts.
 */
public class LoadMoreFooter extends SimpleLoadMoreView {
}
