// Stand-in for NewbieGuide's HighlightOptions (minified name b) and its Builder (a_2): the guide beside a
// highlight, a callback once it is drawn, and a click on it.
package com.app.hubert.guide.model;

import android.view.View;

import com.app.hubert.guide.listener.OnHighlightDrewListener;

public class b {
    public e relativeGuide;
    public OnHighlightDrewListener onHighlightDrewListener;
    public View.OnClickListener onClickListener;

    public static class a_2 {
        private final b options = new b();

        /** setRelativeGuide */
        public a_2 a(e relativeGuide) {
            options.relativeGuide = relativeGuide;
            return this;
        }

        /** setOnHighlightDrewListener */
        public a_2 a(OnHighlightDrewListener listener) {
            options.onHighlightDrewListener = listener;
            return this;
        }

        /** setOnClickListener */
        public a_2 a(View.OnClickListener listener) {
            options.onClickListener = listener;
            return this;
        }

        /** build */
        public b a() {
            return options;
        }
    }
}
