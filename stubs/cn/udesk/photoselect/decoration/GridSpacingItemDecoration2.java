// Stand-in for the Udesk SDK's second grid decoration: gaps between the cells only, none at the edges.
package cn.udesk.photoselect.decoration;

public class GridSpacingItemDecoration2 extends GridSpacingItemDecoration {
    public GridSpacingItemDecoration2(int spanCount, int spacing) {
        super(spanCount, spacing, false);
    }
}
