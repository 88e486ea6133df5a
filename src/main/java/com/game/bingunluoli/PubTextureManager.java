package com.game.bingunluoli;

/**
 * Names of the cells' textures, each an image assets/&lt;name&gt;.png. The arrays are indexed by
 * colour; index 0 is the empty cell.
 */
public class PubTextureManager {
	static final String[] pictures = names("pic_");
	static final String[] heng_pictures = names("heng_");
	static final String[] su_pictures = names("su_");
	static final String[] shi_pictures = names("shi_");
	static final String pic_action = "pic_action";
	static final String bingdong = "bingdong";
	static final String pic_magic = "pic_magic";
	static final String selectPic = "selectPic";

	private static String[] names(String prefix) {
		String[] names = new String[11];
		names[0] = "pic_0";
		for (int i = 1; i < names.length; i++)
			names[i] = prefix + i;
		return names;
	}
}
