/*
 * Eight int constants numbered 1 to 8, one for each kind of store a link can point to. values
 * returns a new copy of all eight in declaration order.
 */
package com.quametor;

/** The stores an app list and its links can point to. */
public final class StoreType {
	public static final int GOOGLE_PLAY = 1;
	public static final int GOOGLE_PLAY_ALTERNATE = 2;
	public static final int GOOGLE_PLAY_DEFAULT = 3;
	public static final int SAMSUNG = 4;
	public static final int SAMSUNG_US = 5;
	public static final int AMAZON = 6;
	public static final int GOOGLE_PLAY_VIDEO = 7;
	public static final int PACKAGE_ONLY = 8;
	private static final int[] ALL_TYPES = {GOOGLE_PLAY, GOOGLE_PLAY_ALTERNATE, GOOGLE_PLAY_DEFAULT,
		SAMSUNG, SAMSUNG_US, AMAZON, GOOGLE_PLAY_VIDEO, PACKAGE_ONLY};

	protected StoreType() {
	}

	public static int[] values() {
		return ALL_TYPES.clone();
	}
}
