/*
 * An empty class; it declares no fields or methods and holds nothing.
 */
package com.cybetra.yami.ui.live.model;

public class CustomerHourRank {
}
