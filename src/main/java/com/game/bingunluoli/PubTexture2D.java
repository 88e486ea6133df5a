package com.game.bingunluoli;

import com.wiyun.engine.opengl.Texture2D;

import java.util.HashMap;
import java.util.Map;

/** One shared texture per name, made from the image assets/&lt;name&gt;.png. */
public class PubTexture2D {
	private static final Map<String, Texture2D> textures = new HashMap<String, Texture2D>();

	static Texture2D make(String name) {
		Texture2D texture = textures.get(name);
		if (texture == null) {
			texture = Texture2D.makePNG(name + ".png");
			textures.put(name, texture);
		}
		return texture;
	}
}
