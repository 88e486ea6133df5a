package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Animation;

/** Stand-in for the engine's action that plays an animation. */
public class Animate extends FiniteTimeAction {
	private final Animation animation;

	private Animate(Animation animation) {
		this.animation = animation;
	}

	public static Animate make(Animation animation) {
		return new Animate(animation);
	}

	public Animation getAnimation() {
		return animation;
	}
}
