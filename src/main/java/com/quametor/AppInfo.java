/*
 * A mutable holder of three public strings; getTitle returns the title field as it was set.
 */
package com.quametor;

/** One app of the app list, filled field by field from its JSON node. */
public final class AppInfo {
	public String pkg;
	public String icon;
	public String title;

	public AppInfo() {
	}

	public final String getTitle() {
		return title;
	}
}
