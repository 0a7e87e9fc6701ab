/*
 * Stand-in for the ad SDK's AdView, which no registry serves. It is a plain, empty view: it
 * fetches and shows no ad. It holds only what the game's code needs to compile.
 */
package com.admob.android.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	public AdView(Context context) {
		super(context);
	}
}
