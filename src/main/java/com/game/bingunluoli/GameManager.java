package com.game.bingunluoli;

import java.util.Random;

/** The board's rules that its cells read: the colour count, the selection counter and new pieces. */
public class GameManager {
	/** Item kinds; getIndex() gives the numbers of Sprit.addDaoju's switch. */
	public enum Daoju {
		normal, heng, su, ice, shi, samecolor, addtime;

		public int getIndex() {
			return ordinal() + 1;
		}
	}

	static int selectCount;
	int colorcount;
	private final Random random = new Random();

	public GameManager(int colorcount) {
		this.colorcount = colorcount;
		Sprit.colorcount = colorcount;
	}

	/** A random new piece: a plain colour in 1..colorcount. */
	public int prucdureElement() {
		return random.nextInt(colorcount) + 1;
	}
}
