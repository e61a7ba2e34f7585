package com.didichuxing.doraemonkit.widget.bravh

import android.widget.FrameLayout
import android.widget.LinearLayout

/**
 * The adapter whose header, footer and empty-view containers the property references of this
 * package read and write.
 */
open class BaseQuickAdapter {
    lateinit var mHeaderLayout: LinearLayout
    lateinit var mFooterLayout: LinearLayout
    lateinit var mEmptyLayout: FrameLayout
}
