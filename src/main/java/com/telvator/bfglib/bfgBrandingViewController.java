package com.telvator.bfglib;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;

import com.telvator.bfglib.bfgutils.bfgAppUtils;
import com.telvator.bfglib.bfgutils.bfgAssert;
import com.telvator.bfglib.bfgutils.bfgLog;
import com.telvator.bfglib.bfgutils.bfgUtils;
import com.google.firebase.perf.metrics.AppStartTrace;

import java.util.List;

public class bfgBrandingViewController extends bfgActivity implements View.OnClickListener, Animation.AnimationListener {

	private static final String SAVED_STATE_CURRENT_IMAGE = "SavedStateCurrentImage";

	public static final String BFGBRANDING_BRANDING_RULES = "branding";
	public static final String BFGBRANDING_NOTIFICATION_COMPLETED = "BFGBRANDING_NOTIFICATION_COMPLETED";
	public static final String BRANDING_LIST_EXTRA_KEY = "brandingList";

	private static final String TAG = bfgBrandingViewController.class.getSimpleName();

	/**
	 * Each logo stays still for TIME_PER_IMAGE and then slides for ANIM_TIME, so every step after
	 * the first takes about 1500 ms.
	 */
	private static final int TIME_PER_IMAGE = 500;	//The time to display each logo in ms
	private static final int ANIM_TIME = 1000;		//The time to animate between logos in ms
	private boolean mIsRunning = false;		//Is the animation running?
	private ImageView mPreviousImageView;
	private ImageView mCurrentImageView;
	private ImageView mNextImageView;
	private List<String> mBrandinglist;
	private TranslateAnimation mAnimIn;
	private TranslateAnimation mAnimOut;
	private Handler mHandler;
	private ViewGroup.LayoutParams mDefaultParams;
	private int mCurrentImage;
	private Button mKillbutton;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		// Firebase Performance start-up timing is recorded before each matching super call.
		AppStartTrace.setLauncherActivityOnCreateTime("com.telvator.bfglib.bfgBrandingViewController");

		super.onCreate(savedInstanceState);

		// Paired with resumeApp in onDestroy.
		bfgManager.pauseApp();

		mCurrentImage = 0;
		if (savedInstanceState != null) {
			mCurrentImage = savedInstanceState.getInt(SAVED_STATE_CURRENT_IMAGE);
			// A negative saved index falls back to the first logo.
			if (mCurrentImage < 0) {
				mCurrentImage = 0;
			}
		}
		mHandler = new Handler();

		Bundle extras = getIntent().getExtras();
		if(extras != null) {
			// Entries are drawable resource names, looked up in setBrandingLogo.
			mBrandinglist = (List<String>) extras.getSerializable(BRANDING_LIST_EXTRA_KEY);
		}

		if (mBrandinglist == null) {
			bfgLog.debug(TAG, "Failed to retrieve resources or branding list");
			bfgAppUtils.finishActivity(this);
			return;
		}

		// A restored index past the end is clamped to the last entry. With 3 entries and a saved 5
		// this gives 2. With an empty list it gives -1.
		if (mCurrentImage > mBrandinglist.size() - 1) {
			mCurrentImage = mBrandinglist.size() - 1;
		}

		//Default setups and logo
		mDefaultParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);

		// With an empty list mCurrentImage is -1 here, so the get below is out of range.
		try {
			// Only the starting entry is checked for null. Later entries are used as they are.
			if (mBrandinglist.get(mCurrentImage) == null) {
				bfgLog.debug(TAG, "Branding list contained null entry at index " + mCurrentImage);
				bfgAppUtils.finishActivity(this);
				return;
			}

			try {
				mCurrentImageView = new ImageView(this);
				setBrandingLogo(mCurrentImageView, mCurrentImage);
				mCurrentImageView.invalidate();

				addContentView(mCurrentImageView, mDefaultParams);
			} catch (Exception ex) {
				bfgLog.e(TAG, "Exception showing branding image", ex);
			}
		} catch (IndexOutOfBoundsException e) {
			bfgLog.debug(TAG, "Branding list contains no entries");
			bfgAppUtils.finishActivity(this);
			return;
		}

		//The button for killing the activity on click
		mKillbutton = new Button(this);
		// The full-screen button has no background, so it is an invisible tap target over the
		// logos.
		mKillbutton.setBackgroundResource(0);
		mKillbutton.setOnClickListener(this);
		addContentView(mKillbutton, mDefaultParams);

		//Starts the slide shows
		mHandler.postDelayed(mUpdateBitmapRunnable, TIME_PER_IMAGE);
	}

	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);
		// Read back in onCreate so a recreated activity resumes the same logo.
		outState.putInt(SAVED_STATE_CURRENT_IMAGE, mCurrentImage);
	}

	@Override
	public void onDestroy() {

		super.onDestroy();

		// Stops any pending step from touching views after destroy. A null mHandler also keeps
		// onAnimationEnd from posting again.
		if (mHandler != null) {
			mHandler.removeCallbacks(mUpdateBitmapRunnable);
			mHandler = null;
		}

		// Sent from onDestroy, so listeners hear of it however the activity ends, not only after
		// complete().
		NSNotificationCenter nc = NSNotificationCenter.defaultCenter();
		if (nc != null) {
			NSNotification msg = NSNotification.notificationWithName(BFGBRANDING_NOTIFICATION_COMPLETED, null);
			nc.postNotification(msg, 0);
		}

		bfgManager.resumeApp();

		bfgPlacements.sharedInstance().setSuppressPlacement(false);
	}

	/**
	 * Branding slideshow animation listener
	 * On Animation end the new image and old image are swapped, and the next slide show transition is started
	 */
	public void onAnimationEnd(@Nullable Animation animation) {
		// Only mAnimIn has this listener, so this runs once per transition. The outgoing view
		// becomes mPreviousImageView and is removed on the next step.
		mAnimIn.reset();
		mAnimOut.reset();
		mNextImageView.setAnimation(null);
		mCurrentImageView.setAnimation(null);
		mPreviousImageView = mCurrentImageView;
		mCurrentImageView = mNextImageView;
		mNextImageView = null;

		if (mHandler != null) {
			mHandler.postDelayed(mUpdateBitmapRunnable, TIME_PER_IMAGE);
		}
	}

	public void onAnimationRepeat(@Nullable Animation animation) {}
	public void onAnimationStart(@Nullable Animation animation) {}

	/**
	 * Quickly determines whether to make a new slideshow animation,
	 * or to complete the slideshow based on the status of the image's level
	 */
	private Runnable mUpdateBitmapRunnable = new Runnable() {
		public void run()  {
			mIsRunning = true;
			updateBitmap();
		}
	};


	/**
	 * Runs a slideshow animation on the bitmap
	 */
	public void updateBitmap() {
		// look for end of list
		mCurrentImage++;
		// With a one-entry list the first tick completes at once after TIME_PER_IMAGE.
		if(mCurrentImage >= mBrandinglist.size()) {
			//If the last image was just shown,
			//Complete the slideshow
			complete();
		} else {

			//Removes and releases the previous image view
			if (mPreviousImageView != null) {
				// The outgoing view is removed one step late, after its slide has finished, and
				// its bitmap is dropped.
				ViewGroup vg = (ViewGroup)(mPreviousImageView.getParent());
				vg.removeView(mPreviousImageView);
				mPreviousImageView.setImageBitmap(null);
				mPreviousImageView = null;
			}

			//A new view is created as the new image
			mNextImageView = new ImageView(this);

			setBrandingLogo(mNextImageView, mCurrentImage);
			addContentView(mNextImageView, mDefaultParams);

			//Pushes mKillbutton to the top again after calling addContentView
			ViewGroup vg = (ViewGroup)(mKillbutton.getParent());
			vg.removeView(mKillbutton);
			addContentView(mKillbutton, mDefaultParams);

			// animate out old image
			// animate in new image
			int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
			// The new logo enters from the right edge while the old one leaves by a full width to
			// the left.
			mAnimIn = new TranslateAnimation(screenWidth,0, 0, 0);
			mAnimIn.setDuration(ANIM_TIME);
			mAnimIn.setAnimationListener(this);
			mAnimIn.setRepeatCount(0);

			mAnimOut = new TranslateAnimation(0, -screenWidth, 0, 0);
			mAnimOut.setDuration(ANIM_TIME);
			mAnimOut.setRepeatCount(0);

			mNextImageView.startAnimation(mAnimIn);
			mCurrentImageView.startAnimation(mAnimOut);
		}
	}


	/**
	 * Sets the drawable named by the branding list entry at the given index on the image view
	 *
	 * @param iv            - The imageview to put the branding logo on
	 * @param currentImage  - the index of the branding image in the branding list
	 */
	public void setBrandingLogo(@NonNull ImageView iv, int currentImage) {
		if (bfgAssert.isNotNull(iv, "iv param cannot be null in setBrandingLogo")) {
			String imageName = mBrandinglist.get(currentImage);
			// "bfg_logo", in any case, is stretched to fill the screen. Other logos are centred on
			// black.
			if(imageName.equalsIgnoreCase("bfg_logo")) {
				iv.setScaleType(ImageView.ScaleType.FIT_XY);
			} else {
				iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
				iv.setBackgroundColor(bfgUtils.getColorFromRes("black"));
			}
			// The drawable is resolved by name at run time, so a list entry must match a drawable
			// resource name.
			iv.setImageResource(bfgUtils.getResourceId(bfgManager.getBaseContext(), "drawable", imageName));
		}
	}


	/**
	 * Performs tasks on completion of the slideshow
	 */
	public void complete() {
		bfgAppUtils.finishActivity(this);

		// Either animation may be null if the user taps before the first transition.
		if(mAnimIn != null) {
			mAnimIn.cancel();
		}

		if(mAnimOut != null) {
			mAnimOut.cancel();
		}

		mIsRunning = false;
	}

	public void onClick(View v) {
		// Clearing mHandler before complete() ensures no further step is posted, including from
		// onAnimationEnd.
		if (mHandler != null) {
			mHandler.removeCallbacks(mUpdateBitmapRunnable);
			mHandler = null;
		}
		complete();
	}

	@Override
	protected void onResume() {
		AppStartTrace.setLauncherActivityOnResumeTime("com.telvator.bfglib.bfgBrandingViewController");
		super.onResume();
	}

	@Override
	protected void onStart() {
		AppStartTrace.setLauncherActivityOnStartTime("com.telvator.bfglib.bfgBrandingViewController");
		super.onStart();
	}
}
