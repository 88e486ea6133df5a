package com.wiyun.engine.opengl;

/** Stand-in for the engine's texture: loads and draws nothing, keeps the image path it is made from. */
public class Texture2D {
	private final String path;

	private Texture2D(String path) {
		this.path = path;
	}

	public static Texture2D makePNG(String path) {
		return new Texture2D(path);
	}

	public String getPath() {
		return path;
	}
}
