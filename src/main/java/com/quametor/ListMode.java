/*
 * Int codes choosing which app array AppListLoader reads and how many rows it allows.
 */
package com.quametor;

public final class ListMode {
	public static final int MODE_FIRST = 1;
	public static final int MODE_SECOND = 2;
	private static final int[] ALL_MODES = {MODE_FIRST, MODE_SECOND};

	protected ListMode() {
	}
}
