package com.quatatec.plus.statistic.animation;

import com.quatatec.plus.statistic.anim.AnimationAdapter;

/** An animation listener whose callbacks do nothing (AnimationAdapter). */
public class AnimationListenerAdapter extends AnimationAdapter {
}
