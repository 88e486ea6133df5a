package com.wiyun.engine.types;

/** Stand-in for the engine's rectangle type; the cells only pass it on. */
public class WYRect {
}
