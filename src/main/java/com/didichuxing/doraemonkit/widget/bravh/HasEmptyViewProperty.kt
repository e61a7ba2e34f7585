/*
 * Gives the mEmptyLayout field of one BaseQuickAdapter a bound, mutable property-reference form;
 * the adapter is fixed as the receiver at construction and used by every get and set.
 */
package com.didichuxing.doraemonkit.widget.bravh

import android.widget.FrameLayout
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

/**
 * Bound reference to the adapter's mEmptyLayout property.
 */
internal class HasEmptyViewProperty(adapter: BaseQuickAdapter) : MutablePropertyReference0(adapter) {
    override fun get(): Any? = (receiver as BaseQuickAdapter).mEmptyLayout

    override fun set(value: Any?) {
        (receiver as BaseQuickAdapter).mEmptyLayout = value as FrameLayout
    }

    override val name: String
        get() = "mEmptyLayout"

    override fun getOwner(): KDeclarationContainer = BaseQuickAdapter::class

    /**
     * The JVM name and descriptor of the getter behind mEmptyLayout; it must match name and
     * getOwner for the reference to describe one property.
     */
    override fun getSignature(): String = "getMEmptyLayout()Landroid/widget/FrameLayout;"
}
