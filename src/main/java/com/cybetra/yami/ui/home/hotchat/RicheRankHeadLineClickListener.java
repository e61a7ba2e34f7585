/*
 * Debounced listener on the headline row that forwards the view to RicheRankFragment.onViewClick,
 * which opens the headline giver's page once it has loaded.
 */
package com.cybetra.yami.ui.home.hotchat;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RicheRankHeadLineClickListener extends DebouncingOnClickListener {
	final RicheRankFragment_ViewBinding binding;
	final RicheRankFragment fragment;

	RicheRankHeadLineClickListener(RicheRankFragment_ViewBinding this_, RicheRankFragment richeRankFragment_) {
		this.binding = this_;
		this.fragment = richeRankFragment_;
	}

	@Override
	public void doClick(View view) {
		this.fragment.onViewClick(view);
	}
}
