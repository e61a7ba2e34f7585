// Stand-in for the (modified) CJT camera library's recording callbacks to its host.
package com.cjt2325.cameralibrary;

public interface JCameraContract {
    void recordShort();

    void recordStart();
}
