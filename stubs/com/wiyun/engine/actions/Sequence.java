package com.wiyun.engine.actions;

/** Stand-in for the engine's sequence of actions. */
public class Sequence extends FiniteTimeAction {
	public static Sequence make(FiniteTimeAction... actions) {
		return new Sequence();
	}
}
