/*
 * Handles child clicks in the related-skill list. Tapping the select control returns the chosen
 * skill item to the caller as an activity result and closes the screen.
 */
package com.cybetra.yami.ui.community.activity;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cybetra.yami.R;
import com.cybetra.yami.ui.user.bean.CustomerSkillNewItem;

class RelativeSkillItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
  final RelativeSkillActivity activity;

  RelativeSkillItemClickListener(RelativeSkillActivity activity) {
      this.activity = activity;
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter,View view,int position) {
      // Only the select control acts; clicks on other child views are ignored.
      if (view.getId() == R.id.text_select) {
          // The position indexes skillList directly, so that list must stay in the same order as
          // the adapter's items.
          CustomerSkillNewItem item = this.activity.skillList.get(position);
          // The activity's own launch intent is reused as the result intent, with the item put
          // under "skillItem".
          Intent intent = this.activity.getIntent();
          intent.putExtra("skillItem", item);
          // Result code 2000 is what the caller must check in onActivityResult.
          this.activity.setResult(2000, intent);
          this.activity.finish();
      }
  }
}
