/*
 * Represents one board tile whose single int piece encodes both its colour and its prop. The
 * colour is piece modulo the static colorcount, and the prop depends on which multiple of
 * colorcount piece exceeds. setPiece records whether the value changed, and setSelect(false) later
 * uses that flag to redraw the base texture and the prop decoration through addDaoju.
 * setSelect(true) raises the shared GameManager.selectCount, stores it as the tile's selection
 * order and adds a highlight with a pulsing scale. colorcount is static, so the GameManager-based
 * constructor resets it for all tiles.
 */
package com.game.bingunluoli;

import com.game.bingunluoli.GameManager.Daoju;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.FiniteTimeAction;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.RotateBy;
import com.wiyun.engine.actions.ScaleBy;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public class Sprit extends Sprite {
	/**
	 * Shared by all tiles; getPicBaseId and getDj both depend on it.
	 */
	static int colorcount = 10;
	private int selectIndex; // 选中数字
	private boolean isSelect; // 是否选中
	private int piece;
	private boolean isdie;
	Animation aMagic;
	private int id;
	private int col;
	private int row;
	float boxlength;
	private int background;
	private boolean isRefresh;
	GameManager gameManager;

	protected Sprit(int color) {
		super(color);

		this.autoRelease(true);

	}

	protected Sprit(int color, Texture2D image, GameManager pgm) {
		// The texture lookup runs in the super call, before colorcount is copied from pgm on the
		// next line.
		super(PubTexture2D.make(PubTextureManager.pictures[getPicBaseId(color)]));
		colorcount = pgm.colorcount;
		gameManager = pgm;
		this.autoRelease(true);

	}

	protected Sprit(Texture2D image) {
		super(image);

		this.autoRelease(true);

	}

	protected Sprit(Texture2D image, WYRect wyrect) {
		super(image, wyrect);

		this.autoRelease(true);

	}

	

	/**
	 * Maps any piece to a picture index from 1 to colorcount, and 0 stays 0; with colorcount 10,
	 * 23 gives 3, 20 gives 10 instead of 0, and 0 gives 0.
	 */
	private static int getPicBaseId(int color) {
		int picbaseid = color % colorcount;
		if (color != 0) {
			if (picbaseid == 0)
				picbaseid = colorcount;
		}
		return picbaseid;
	}
	public void addDaoju(){
		// Clears earlier overlays first so repeated calls do not stack decorations.
		this.removeAllChildren(true);
		Sprite s ;
		switch (getDj().getIndex()) {
		case 2:// 横
			
			 s = Sprite.make(PubTexture2D.make(PubTextureManager.pic_action));
			s.setPosition(boxlength/2, boxlength/2);
			s.setContentSize(boxlength, boxlength);
			s.setAutoFit(true);
			s.autoRelease();
			addChild(s, -1);
			// The overlay sits behind the tile at z -1 and turns 180 degrees per second forever,
			// while the tile switches to the prop-specific variant of its colour.
			s.runAction((RepeatForever) RepeatForever.make(
					(RotateBy) RotateBy.make(1.0f, 180f).autoRelease())
					.autoRelease());
			this.setTexture(PubTexture2D
					.make(PubTextureManager.heng_pictures[getPicBaseId()]));
			break;
		case 3:// 竖
			 s = Sprite.make(PubTexture2D.make(PubTextureManager.pic_action));
			s.setPosition(boxlength/2, boxlength/2);
			s.setContentSize(boxlength, boxlength);
			s.setAutoFit(true);
			s.autoRelease();
			addChild(s, -1);
			s.runAction((RepeatForever) RepeatForever.make(
					(RotateBy) RotateBy.make(1.0f, 180f).autoRelease())
					.autoRelease());
			this.setTexture(PubTexture2D
					.make(PubTextureManager.su_pictures[getPicBaseId()]));
			break;
		case 4:// 冻
			 // Drawn on top of the tile at the default z, and the tile keeps its current texture.
			 s = Sprite.make(PubTexture2D.make(PubTextureManager.bingdong));

			s.setContentSize(boxlength, boxlength);
			s.setPosition(boxlength/2, boxlength/2);
			s.setAutoFit(true);
			s.autoRelease();
			addChild(s);
			break;
		case 5:// 石
			 s = Sprite.make(PubTexture2D.make(PubTextureManager.pic_action));
			s.setPosition(boxlength/2, boxlength/2);
			s.setContentSize(boxlength, boxlength);
			s.setAutoFit(true);
			s.autoRelease();
			addChild(s, -1);
			// Grows by a factor of 1.2 over one second and then shrinks back, in an endless loop.
			ScaleBy sclUp = (ScaleBy) ScaleBy.make(1f, 1.2f).autoRelease();//放大
			ScaleBy sclDown = (ScaleBy) sclUp.reverse().autoRelease();//缩小
			s.runAction((RepeatForever) RepeatForever.make(
					(Sequence) Sequence.make(sclUp, sclDown).autoRelease())
					.autoRelease());
			this
					.setTexture(PubTexture2D
							.make(PubTextureManager.shi_pictures[getPicBaseId()]));
			break;
		case 6:// 同色

			// Built once per tile and reused on later calls; the tile itself runs the frame
			// animation.
			if (aMagic == null) {
				aMagic = new Animation(0, 0.08f);
				aMagic.addFrame(0.16f,
						PubTexture2D.make("pic_magic"));
				aMagic.addFrame(0.16f,
						PubTexture2D.make("pic_magic_1"));
				aMagic.addFrame(0.16f,
						PubTexture2D.make("pic_magic_2"));
				aMagic.addFrame(0.16f,
						PubTexture2D.make("pic_magic_3"));
				aMagic.addFrame(0.16f,
						PubTexture2D.make("pic_magic_4"));
			}
			this.setTexture(PubTexture2D.make(PubTextureManager.pic_magic));
			this.runAction((RepeatForever) RepeatForever.make(
					(Animate) Animate.make(aMagic).autoRelease())
					.autoRelease());

			break;
		case 7:// 加时
			 s = Sprite.make(PubTexture2D.make("pic_time"));
			s.setPosition(boxlength/2, boxlength/2);
			// Half-size icon centred on the tile with no animation.
			s.setScale(0.5f);
			s.autoRelease();
			addChild(s);
			break;

		default:
			break;
		}
	}
	public int getCol() {
		return col;
	}

	public Daoju getDj (){
		Daoju dj;
		// Checked from the highest band down; with colorcount 10, 5 is normal, 15 heng, 25 su, 35
		// ice, 45 shi, 55 samecolor and 65 or more addtime, while exactly 10 is still normal and
		// 20 is heng.
		if(getPiece()>colorcount*6){
			dj = Daoju.addtime;
		}else if(getPiece()>colorcount*5){
			dj = Daoju.samecolor;
		}else if(getPiece()>colorcount*4){
			dj = Daoju.shi;
		}else if(getPiece()>colorcount*3){
			dj = Daoju.ice;
		}else if(getPiece()>colorcount*2){
			dj = Daoju.su;
		}else if(getPiece()>colorcount*1){
			dj = Daoju.heng;
		}else dj =  Daoju.normal;
		return dj;
	}
	


	public int getId() {
		return this.id;
	}

	int getIndex() {
		return this.selectIndex;
	}

	public int getPicBaseId() {
		return getPicBaseId(this.piece);
	}


	public int getPiece() {
		return this.piece;
	}

	public int getRow() {
		return row;
	}

	public boolean isDie() {
		// A piece of 0 counts as dead even if isdie was never set.
		return this.isdie || piece == 0;
	}

	public boolean isMagic(){
		return getDj() == Daoju.samecolor;
	}

	public boolean isSelect() {
		return isSelect;
	}

	public void randomBorthPic() {

		setPiece(gameManager.prucdureElement());

	}

	void resetIndex() {
		this.selectIndex = 0;
	}

	public void setBackground(int background) {
		this.background = background;
	}

	public void setBox(float box) {
		this.boxlength = box;
	}

	public void setCol(int col) {
		this.col = col;
	}

	
	public void setId(int id) {
		this.id = id;
	}

	public void setPiece(int pic) {
		// isRefresh marks a change so the next setSelect(false) redraws the tile; setting the same
		// value clears the mark.
		if (piece != pic) {
			isRefresh = true;
		} else
			isRefresh = false;
		this.piece = pic;
		if (pic != 0)
			this.isdie = false;
		else
			this.isdie = true;
	}

	public void setRow(int row) {
		this.row = row;
	}

	public void setSelect(boolean isSelect) {
		if (isSelect) {
			// Each true call raises the shared counter and adds another highlight child, and
			// selectIndex records the counter after this increment.
			GameManager.selectCount++;
			updateIndex();
			Sprite s = Sprite.make(PubTexture2D
					.make(PubTextureManager.selectPic));
			s.setPosition(boxlength/2, boxlength/2);
			s.setContentSize(boxlength, boxlength);
			s.setAutoFit(true);
			s.autoRelease();
			this.addChild(s,1);
			// Scales the tile from 1.0 to 1.1 over half a second and back, in an endless loop.
			ScaleTo sclToUp = (ScaleTo) ScaleTo.make(0.5f, 1.0f, 1.1f)
					.autoRelease();
			ScaleTo sclToDown = (ScaleTo) sclToUp.reverse().autoRelease();
			this.runAction((RepeatForever) RepeatForever.make(
					(Sequence) Sequence.make(sclToUp, sclToDown).autoRelease())
					.autoRelease());
		} else {
			if (isRefresh) {
				
					// cleanup stops the tile's running actions, including the selection pulse,
					// before the plain colour texture and the prop decoration are rebuilt.
					this.cleanup();
					this.removeAllChildren(true);
				this.setTexture(PubTexture2D
						.make(PubTextureManager.pictures[getPicBaseId()]));
				addDaoju();
				// Cleared so a later deselect without a new piece does not redraw again.
				isRefresh = false;
			} else {
				// Without a piece change, the tile is redrawn only when it was selected before,
				// which removes the highlight and the pulse.
				if (this.isSelect != isSelect) {
					
						this.cleanup();
						this.removeAllChildren(true);
					this
							.setTexture(PubTexture2D
									.make(PubTextureManager.pictures[getPicBaseId()]));
					addDaoju();
				}
			}
		}
		this.isSelect = isSelect;
	}

	public String toXy() {
		// Formats the position as "col,row", for example "3,5".
		return col + "," + row;
	}
	void updateIndex() {
		this.selectIndex = GameManager.selectCount;
	}

}
