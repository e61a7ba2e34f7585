/*
 * Empty package-private class with no fields or methods.
 */
package com.cybetra.yami.common.utils;

class Placeholder {
}
