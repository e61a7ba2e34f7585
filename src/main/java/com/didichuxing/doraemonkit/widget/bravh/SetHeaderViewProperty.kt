/*
 * Reads and writes a BaseQuickAdapter's mHeaderLayout through the bound, mutable
 * property-reference interface, with the constructor's adapter as the fixed receiver.
 */
package com.didichuxing.doraemonkit.widget.bravh

import android.widget.LinearLayout
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

/**
 * Bound reference to the adapter's mHeaderLayout property.
 */
internal class SetHeaderViewProperty(adapter: BaseQuickAdapter) : MutablePropertyReference0(adapter) {
    override fun get(): Any? = (receiver as BaseQuickAdapter).mHeaderLayout

    /**
     * A value that is null or not a LinearLayout fails the cast and throws, leaving mHeaderLayout
     * unchanged.
     */
    override fun set(value: Any?) {
        (receiver as BaseQuickAdapter).mHeaderLayout = value as LinearLayout
    }

    override val name: String
        get() = "mHeaderLayout"

    override fun getOwner(): KDeclarationContainer = BaseQuickAdapter::class

    override fun getSignature(): String = "getMHeaderLayout()Landroid/widget/LinearLayout;"
}
