package com.wiyun.engine.actions;

/** Stand-in for the engine's actions, and here the base of each of them: runs nothing. */
public class FiniteTimeAction {
	public FiniteTimeAction autoRelease() {
		return this;
	}
}
