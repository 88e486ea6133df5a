package com.wiyun.engine.nodes;

import com.wiyun.engine.actions.FiniteTimeAction;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the engine's sprite node. It renders nothing: it keeps its texture, its children
 * with their z order, its running actions and its scale, so that they can be read back.
 */
public class Sprite {
	private Texture2D texture;
	private final List<Sprite> children = new ArrayList<Sprite>();
	private final List<FiniteTimeAction> actions = new ArrayList<FiniteTimeAction>();
	private int zOrder;
	private float scale = 1f;

	protected Sprite(int color) {
	}

	protected Sprite(Texture2D texture) {
		this.texture = texture;
	}

	/**
	 * The rect is ignored here; the engine's sprite shows only that part of the texture.
	 */
	protected Sprite(Texture2D texture, WYRect rect) {
		this.texture = texture;
	}

	public static Sprite make(Texture2D texture) {
		return new Sprite(texture);
	}

	public Sprite autoRelease() {
		return this;
	}

	public Sprite autoRelease(boolean autoRelease) {
		return this;
	}

	public void addChild(Sprite child) {
		addChild(child, 0);
	}

	public void addChild(Sprite child, int z) {
		child.zOrder = z;
		children.add(child);
	}

	public void removeAllChildren(boolean cleanup) {
		if (cleanup)
			for (Sprite child : children)
				child.cleanup();
		children.clear();
	}

	public void runAction(FiniteTimeAction action) {
		actions.add(action);
	}

	/** Stops the running actions. */
	public void cleanup() {
		actions.clear();
	}

	public void setTexture(Texture2D texture) {
		this.texture = texture;
	}

	/**
	 * Position, content size and auto-fit are dropped in this stub, unlike the engine's node,
	 * which keeps them.
	 */
	public void setPosition(float x, float y) {
	}

	public void setContentSize(float width, float height) {
	}

	public void setAutoFit(boolean autoFit) {
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	public Texture2D getTexture() {
		return texture;
	}

	public List<Sprite> getChildren() {
		return children;
	}

	public int getZOrder() {
		return zOrder;
	}

	public List<FiniteTimeAction> getActions() {
		return actions;
	}

	public float getScale() {
		return scale;
	}
}
