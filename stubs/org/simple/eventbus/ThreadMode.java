// Stand-in for AndroidEventBus's thread modes: MAIN delivers on the main thread, POST on the posting
// thread, ASYNC on a background thread.
package org.simple.eventbus;

public enum ThreadMode {
    MAIN, POST, ASYNC
}
