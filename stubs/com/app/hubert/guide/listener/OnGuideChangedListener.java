// Stand-in for NewbieGuide's guide shown/removed callback.
package com.app.hubert.guide.listener;

import com.app.hubert.guide.core.g;

public interface OnGuideChangedListener {
    void onShowed(g controller);

    void onRemoved(g controller);
}
