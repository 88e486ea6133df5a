package com.wiyun.engine.actions;

/** Stand-in for the engine's endless repeat of one action. */
public class RepeatForever extends FiniteTimeAction {
	private final FiniteTimeAction inner;

	private RepeatForever(FiniteTimeAction inner) {
		this.inner = inner;
	}

	public static RepeatForever make(FiniteTimeAction inner) {
		return new RepeatForever(inner);
	}

	public FiniteTimeAction getInner() {
		return inner;
	}
}
