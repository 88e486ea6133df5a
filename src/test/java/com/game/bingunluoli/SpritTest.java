/*
 * Plain JUnit tests of the board cell Sprit over the stub engine, which keeps textures, children,
 * z order, actions and scale so they can be read back. A piece above 0 encodes its colour as
 * (piece-1)%10+1 and its item as the Daoju whose index is (piece-1)/10+1. The cells redraw their
 * overlays on setSelect, so each test calls it before reading children.
 */
package com.game.bingunluoli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.game.bingunluoli.GameManager.Daoju;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.RotateBy;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;

import org.junit.Before;
import org.junit.Test;

public class SpritTest {
	private GameManager manager;

	@Before
	public void newBoard() {
		manager = new GameManager(10);
		// selectCount is static, so it is reset for the selection indices to start at 1.
		GameManager.selectCount = 0;
	}

	/** A cell as the board makes one. */
	private Sprit cell(int piece) {
		Sprit cell = new Sprit(piece, null, manager);
		cell.setPiece(piece);
		return cell;
	}

	/**
	 * PubTexture2D caches by name, so assertSame matches the very texture the cell was given.
	 */
	private static Texture2D texture(String name) {
		return PubTexture2D.make(name);
	}

	private static Object repeated(Sprite sprite) {
		// Requires exactly one running action, a RepeatForever, and returns the action it repeats.
		assertEquals(1, sprite.getActions().size());
		return ((RepeatForever) sprite.getActions().get(0)).getInner();
	}

	@Test
	public void cellShowsItsPieceColourAndItem() {
		// Worked with the encoding: 20 gives colour 19%10+1 = 10 and index 19/10+1 = 2 (heng), and
		// 61 gives colour 1 and index 7 (addtime). Only 0 is an empty cell.
		int[] pieces = { 0, 7, 10, 11, 20, 23, 55, 60, 61 };
		int[] colours = { 0, 7, 10, 1, 10, 3, 5, 10, 1 };
		Daoju[] items = { Daoju.normal, Daoju.normal, Daoju.normal, Daoju.heng, Daoju.heng, Daoju.su,
				Daoju.samecolor, Daoju.samecolor, Daoju.addtime };
		for (int i = 0; i < pieces.length; i++) {
			Sprit cell = cell(pieces[i]);
			assertEquals(colours[i], cell.getPicBaseId());
			assertSame(texture(PubTextureManager.pictures[colours[i]]), cell.getTexture());
			assertEquals(items[i], cell.getDj());
			assertEquals(items[i] == Daoju.samecolor, cell.isMagic());
			assertEquals(pieces[i] == 0, cell.isDie());
		}
	}

	@Test
	public void itemOverlayDrawsOnRedraw() {
		// Pieces 13, 23, 33 and 43 are colour 3 with heng, su, ice and shi; ice has no face array
		// and is checked by its frozen overlay instead.
		String[][] faces = { PubTextureManager.heng_pictures, PubTextureManager.su_pictures, null,
				PubTextureManager.shi_pictures };
		for (int kind = 0; kind < faces.length; kind++) {
			Sprit cell = cell(13 + 10 * kind);
			cell.setSelect(false);
			Sprite child = cell.getChildren().get(0);
			assertEquals(1, cell.getChildren().size());
			if (faces[kind] == null) {
				assertSame(texture(PubTextureManager.bingdong), child.getTexture());
				assertEquals(0, child.getZOrder());
				continue;
			}
			// Item faces keep the colour index, here 3, with pic_action behind the cell at z -1,
			// spinning, or running a sequence for shi.
			assertSame(texture(faces[kind][3]), cell.getTexture());
			assertSame(texture(PubTextureManager.pic_action), child.getTexture());
			assertEquals(-1, child.getZOrder());
			assertTrue((kind == 3 ? Sequence.class : RotateBy.class).isInstance(repeated(child)));
		}
		// 53 is samecolor in colour 3: the cell itself shows pic_magic and repeats a five-frame
		// animation.
		Sprit magic = cell(53);
		magic.setSelect(false);
		assertSame(texture(PubTextureManager.pic_magic), magic.getTexture());
		assertEquals(5, ((Animate) repeated(magic)).getAnimation().getFrames().size());
		// 63 is addtime in colour 3: a pic_time child drawn at half scale.
		Sprit time = cell(63);
		time.setSelect(false);
		assertSame(texture("pic_time"), time.getChildren().get(0).getTexture());
		assertEquals(0.5f, time.getChildren().get(0).getScale(), 0f);
		Sprit normal = cell(3);
		normal.setSelect(false);
		assertTrue(normal.getChildren().isEmpty());
	}

	@Test
	public void selectionCountsMarksAndPulsesThenRedraws() {
		Sprit first = cell(4);
		Sprit second = cell(12);
		first.setSelect(true);
		second.setSelect(true);
		// Each selection bumps the shared counter and stores the count at that moment as the
		// cell's index.
		assertEquals(2, GameManager.selectCount);
		assertEquals(1, first.getIndex());
		assertEquals(2, second.getIndex());
		// The select mark is the last child, at z 1 above the face.
		Sprite mark = second.getChildren().get(second.getChildren().size() - 1);
		assertSame(texture(PubTextureManager.selectPic), mark.getTexture());
		assertEquals(1, mark.getZOrder());
		assertTrue(repeated(second) instanceof Sequence);
		second.setSelect(false);
		assertFalse(second.isSelect());
		// Deselecting stops the pulse and drops the mark, then redraws the heng face of colour 2
		// with only its pic_action child.
		assertTrue(second.getActions().isEmpty());
		assertSame(texture(PubTextureManager.heng_pictures[2]), second.getTexture());
		assertSame(texture(PubTextureManager.pic_action), second.getChildren().get(0).getTexture());
		assertEquals(1, second.getChildren().size());
	}

	@Test
	public void refillDrawsANewColour() {
		// The constructor also sets Sprit.colorcount, so refills draw from 1..5.
		manager = new GameManager(5);
		Sprit cell = cell(0);
		for (int i = 0; i < 20; i++) {
			// A refill takes a plain colour from prucdureElement, so the texture is
			// pictures[piece].
			cell.randomBorthPic();
			cell.setSelect(false);
			assertTrue(cell.getPiece() >= 1 && cell.getPiece() <= 5);
			assertSame(texture(PubTextureManager.pictures[cell.getPiece()]), cell.getTexture());
		}
	}
}
