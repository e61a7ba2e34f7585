/*
 * Gives the mFooterLayout field of one BaseQuickAdapter a bound, mutable property-reference form;
 * the adapter is fixed as the receiver at construction and used by every get and set.
 */
package com.didichuxing.doraemonkit.widget.bravh

import android.widget.LinearLayout
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

/**
 * Bound reference to the adapter's mFooterLayout property.
 */
internal class FooterLayoutProperty(adapter: BaseQuickAdapter) : MutablePropertyReference0(adapter) {
    override fun get(): Any? = (receiver as BaseQuickAdapter).mFooterLayout

    override fun set(value: Any?) {
        (receiver as BaseQuickAdapter).mFooterLayout = value as LinearLayout
    }

    override val name: String
        get() = "mFooterLayout"

    override fun getOwner(): KDeclarationContainer = BaseQuickAdapter::class

    /**
     * The JVM name and descriptor of the getter behind mFooterLayout; it must match name and
     * getOwner for the reference to describe one property.
     */
    override fun getSignature(): String = "getMFooterLayout()Landroid/widget/LinearLayout;"
}
