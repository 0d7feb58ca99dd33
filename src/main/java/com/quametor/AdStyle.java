/*
 * Int constants for the two ad styles; values hands out a new copy of both.
 */
package com.quametor;

/** Which ad network showRandomAd uses; any other value mixes the two. */
public final class AdStyle {
	public static final int APP_BRAIN = 1;
	public static final int ADMOB = 2;
	private static final int[] ALL_STYLES = {APP_BRAIN, ADMOB};

	protected AdStyle() {
	}

	public static int[] values() {
		return ALL_STYLES.clone();
	}
}
