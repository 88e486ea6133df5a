/*
 * Keeps only the duration and factor; unlike the engine's ScaleBy, it scales no node.
 */
package com.wiyun.engine.actions;

/** Stand-in for the engine's scaling by a factor. */
public class ScaleBy extends FiniteTimeAction {
	private final float duration;
	private final float scale;

	private ScaleBy(float duration, float scale) {
		this.duration = duration;
		this.scale = scale;
	}

	public static ScaleBy make(float duration, float scale) {
		return new ScaleBy(duration, scale);
	}

	public ScaleBy reverse() {
		return new ScaleBy(duration, 1f / scale);
	}
}
