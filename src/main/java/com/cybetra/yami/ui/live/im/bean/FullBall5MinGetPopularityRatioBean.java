/*
 * An empty class: it declares no fields or methods and holds no data.
 */
package com.cybetra.yami.ui.live.im.bean;

public class FullBall5MinGetPopularityRatioBean {
}
