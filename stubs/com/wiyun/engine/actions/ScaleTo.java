package com.wiyun.engine.actions;

/** Stand-in for the engine's scaling from one scale to another. */
public class ScaleTo extends FiniteTimeAction {
	private final float duration;
	private final float from;
	private final float to;

	private ScaleTo(float duration, float from, float to) {
		this.duration = duration;
		this.from = from;
		this.to = to;
	}

	public static ScaleTo make(float duration, float from, float to) {
		return new ScaleTo(duration, from, to);
	}

	public ScaleTo reverse() {
		return new ScaleTo(duration, to, from);
	}
}
