// Stand-in for NewbieGuide's GuidePage (minified name a_2): the views to highlight and the page layout
// shown over the screen.
package com.app.hubert.guide.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public final List<View> views = new ArrayList<>();
    public final List<HighLight.Shape> shapes = new ArrayList<>();
    public final List<int[]> paddingAndRound = new ArrayList<>();
    public final List<b> options = new ArrayList<>();
    public int layoutRes;
    public int[] clickToDismissIds = new int[0];

    /** newInstance */
    public static a_2 k() {
        return new a_2();
    }

    /** addHighLightWithOptions(view, shape, padding, round, options) */
    public a_2 a(View view, HighLight.Shape shape, int padding, int round, b highlightOptions) {
        views.add(view);
        shapes.add(shape);
        paddingAndRound.add(new int[]{padding, round});
        options.add(highlightOptions);
        return this;
    }

    /** setLayoutRes(layout, ids of the views that dismiss the page; none: a click anywhere does) */
    public a_2 a(int layoutRes, int[] clickToDismissIds) {
        this.layoutRes = layoutRes;
        this.clickToDismissIds = clickToDismissIds;
        return this;
    }
}
