// Stand-in for NewbieGuide's GuidePage: the views to highlight and the page layout
// shown over the screen.
package com.app.hubert.guide.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {
    public final List<View> views = new ArrayList<>();
    public final List<HighLight.Shape> shapes = new ArrayList<>();
    public final List<int[]> paddingAndRound = new ArrayList<>();
    public final List<HighlightOptions> options = new ArrayList<>();
    public int layoutRes;
    public int[] clickToDismissIds = new int[0];

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    /** addHighLightWithOptions(view, shape, padding, round, options) */
    public GuidePage addHighLightWithOptions(View view, HighLight.Shape shape, int padding, int round, HighlightOptions highlightOptions) {
        views.add(view);
        shapes.add(shape);
        paddingAndRound.add(new int[]{padding, round});
        options.add(highlightOptions);
        return this;
    }

    /** setLayoutRes(layout, ids of the views that dismiss the page; none: a click anywhere does) */
    public GuidePage setLayoutRes(int layoutRes, int[] clickToDismissIds) {
        this.layoutRes = layoutRes;
        this.clickToDismissIds = clickToDismissIds;
        return this;
    }
}
