/*
 * Debounced click listener that passes accepted clicks to RicheRankFragment.onViewClick, holding
 * the fragment it was built with.
 */
package com.cybetra.yami.ui.home.hotchat;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RicheRankBackClickListener extends DebouncingOnClickListener {
	final RicheRankFragment_ViewBinding binding;
	final RicheRankFragment fragment;

	RicheRankBackClickListener(RicheRankFragment_ViewBinding this_, RicheRankFragment richeRankFragment_) {
		this.binding = this_;
		this.fragment = richeRankFragment_;
	}

	@Override
	public void doClick(View view) {
		this.fragment.onViewClick(view);
	}
}
