/*
 * Gives each test a fresh MainActivity and the press-then-read steps the tests share. Every press
 * idles the main looper before it returns, so a screen the press opens is already in
 * android.R.id.content when the test reads it.
 */
package com.cyberex.gost;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.robolectric.Robolectric;

/**
 * Starts MainActivity as the launcher does; each test begins behind its unlicensed dialog.
 */
public abstract class MenuTestBase {

	protected MainActivity activity;

	@Before
	public void startApp() {
		// setup runs the activity through create, start and resume and makes it visible, so what
		// the activity does on start, including the licence dialog the tests expect, has already
		// happened.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Clicks the view, then runs what the click posted, such as a fragment transaction. */
	protected void click(View view) {
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected void click(View root, int id) {
		click(root.findViewById(id));
	}

	/** Clicks a button of the main menu, which comes before any screen in android.R.id.content. */
	protected void clickMenu(int id) {
		click(activity.findViewById(id));
	}

	protected Fragment shown() {
		// This is null when no fragment sits in the content container, as on the bare menu.
		return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
	}

	/** The row of the list at this position, as its adapter builds it. */
	protected View row(ListView list, int position) {
		ListAdapter adapter = list.getAdapter();
		// Passing null as convertView makes the adapter build a fresh row, so a row can be read
		// even when it is not on screen.
		return adapter.getView(position, null, list);
	}

	protected String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}
}
