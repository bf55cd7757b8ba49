/*
 * Hosts the app's screens. The main layout's buttons open fragments through navigateTo, which
 * swaps them into the window content area and records each swap on the back stack. Fragments call
 * changeOrientation to fix or free the screen orientation. Back navigation, from the device key or
 * the action bar home icon, returns to portrait. onCreate sets up the action bar and then calls
 * checkLicense from the parent class.
 */
package com.cyberex.gost;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;

import search.SearchFragment;

public class MainActivity extends LicenseCheckActivity {
	
	ActionBar bar;
	
	@Override
	public void onBackPressed() {
		getSupportActionBar();
		// super pops the top fragment if there is one. After that the soft keyboard is hidden and
		// portrait is requested whatever rotation the display reports, since both branches pass 0.
		super.onBackPressed();
		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		if (display.getOrientation() == Surface.ROTATION_180) {
			changeOrientation(0);
		} else {
			changeOrientation(0);
		}

	}
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
                
            bar = getSupportActionBar();
            bar.setIcon(R.drawable.action_bar_home_button);
            Drawable d = getResources()
					.getDrawable(R.drawable.actionbar_background);
			bar.setBackgroundDrawable(d);
            bar.setHomeButtonEnabled(true);
            bar.setDisplayShowHomeEnabled(true);
            bar.setDisplayHomeAsUpEnabled(true);
            bar.setDisplayShowTitleEnabled(false);
                    
		checkLicense();
    }


	/**
	 * 
	 * @param v
	 *            кнопка, открывающая сайт издателя
	 */
	public void reaButton(View v) {
		Intent marketIntent = new Intent(
				Intent.ACTION_VIEW, 
				Uri.parse("http://publisher.example"));
		startActivity(marketIntent);
	}

	/**
	 * 
	 * @param v
	 *            обработчик нажатий на кнопки
	 */
	public void onButtonClick(View v) {

		// Each menu button maps to a fragment or an external view intent. The two web-view entries
		// pass an asset HTML path under "CategoryMenu" and request landscape before navigating, as
		// the quiz entry also does.
		switch (v.getId()) {
		case R.id.symbols:
			Fragment fr = new SubcategorySymbolsFragment();
			navigateTo(fr);
			break;
		case R.id.use:
			Bundle bun = new Bundle();
			bun.putString("CategoryMenu",
					"file:///android_asset/uses.html");
			changeOrientation(1);
			fr = new WebviewFragment();
			fr.setArguments(bun);
			navigateTo(fr);
			break;
		case R.id.search:
			fr = new SearchFragment();
			navigateTo(fr);
			break;
		case R.id.test:
			changeOrientation(1);
			fr = new QuizFragment();
			navigateTo(fr);
			break;
		case R.id.sizes:
			Bundle bun1 = new Bundle();
			bun1.putString("CategoryMenu",
					"file:///android_asset/sizes.html");
			changeOrientation(1);
			fr = new WebviewFragment();
			fr.setArguments(bun1);
			navigateTo(fr);
			break;
		// Opens the store's publisher search in whichever app handles the view intent.
		case R.id.market:
			Intent marketIntent = new Intent(
					Intent.ACTION_VIEW, 
					Uri.parse("http://market.android.com/search?q=pub:ExamplePublisher"));
			startActivity(marketIntent);
			break;
		}
	}

public void navigateTo(Fragment newFragment) {
		
		FragmentManager manager = getSupportFragmentManager();
		FragmentTransaction ft = manager.beginTransaction();
		// Replacing the view at android.R.id.content puts the fragment over the activity's whole
		// content area, and addToBackStack lets back restore the previous screen.
		ft.replace(android.R.id.content, newFragment);
		ft.addToBackStack(null);
		ft.commit();
		return;
		
	}
	
	/**
	 * Makes the same replacement as navigateTo but with no back-stack entry, so back does not
	 * return to the replaced screen.
	 */
	public void navigateToWithoutBackStack(Fragment newFragment) {
		FragmentManager manager = getSupportFragmentManager();
		FragmentTransaction ft = manager.beginTransaction();
		ft.replace(android.R.id.content, newFragment);
		ft.commit();
		return;
		
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) { 

		case android.R.id.home:
			// The home icon acts as back only when a fragment is on the stack; at the main screen
			// this handler does nothing.
			int backStackCount = getSupportFragmentManager().getBackStackEntryCount();
			if (backStackCount>0){
			onBackPressed();
			}
			break;
		}
		
		return super.onOptionsItemSelected(item);


	}
	
	/**
	 * Maps 0 to portrait, 1 to landscape and 2 to full sensor; any other value leaves the current
	 * request unchanged.
	 */
	public void changeOrientation(int _orientation) {
		switch (_orientation) {
		case 0:
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			break;
		case 1:
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			break;
		case 2:
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
			break;
		}
	}


}
