package com.cybetra.yami.ui.user.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * A shop product (gift/shop/products).
 */
public class ProductListBean extends BaseBean {
}
