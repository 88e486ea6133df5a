package com.wiyun.engine.actions;

/** Stand-in for the engine's rotation by an angle. */
public class RotateBy extends FiniteTimeAction {
	public static RotateBy make(float duration, float angle) {
		return new RotateBy();
	}
}
