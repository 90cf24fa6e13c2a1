/*
 * Looks up resources in this app's own package by name, with one wrapper per resource type that
 * passes its type string to the shared lookup.
 */
package com.obvifen.commonsdk.util;

import android.content.Context;

public class ResUtil {
	/** 按名称和类型查找应用资源id，找不到时为0 */
	private static int getResId(Context context, String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	public static int getStyleId(Context context, String name) {
		return getResId(context, name, "style");
	}

	public static int getLayoutId(Context context, String name) {
		return getResId(context, name, "layout");
	}

	public static int getId(Context context, String name) {
		return getResId(context, name, "id");
	}
}
