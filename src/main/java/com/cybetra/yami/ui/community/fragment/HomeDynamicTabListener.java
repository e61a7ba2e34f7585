/*
 * Tab click listener for the home post tabs that holds a HomeDynamicFragment but returns false for
 * every tab and position without touching it.
 */
package com.cybetra.yami.ui.community.fragment;

import android.view.View;

import com.cybetra.yami.common.widget.tab.SlidingTabLayout;

class HomeDynamicTabListener
  implements SlidingTabLayout.OnTabClickListener
{
  final HomeDynamicFragment fragment;
  
  HomeDynamicTabListener(HomeDynamicFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public boolean onTabClick(View view, int position)
  {
    return false;
  }
}
