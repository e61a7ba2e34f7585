/*
 * An empty class with no fields or methods, so instances carry no data.
 */
package com.quatatec.mediaEngine.bean;

public class MediaInfo {
}
