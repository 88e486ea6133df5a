package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the engine's frame animation: keeps its frames, plays nothing. */
public class Animation {
	private final List<Texture2D> frames = new ArrayList<Texture2D>();

	public Animation(int id, float delay) {
	}

	public void addFrame(float duration, Texture2D frame) {
		frames.add(frame);
	}

	public List<Texture2D> getFrames() {
		return frames;
	}
}
