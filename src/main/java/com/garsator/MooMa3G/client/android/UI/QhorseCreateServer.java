/*
 * Builds a screen with a back button, two swappable panels, an overlay frame, thirteen touchable
 * image tabs and a submit button. onCreate inflates the layout, looks up each view, shows the left
 * panel, hides the right one, and attaches one listener per view. Each listener is built with this
 * activity, so it can reach the views stored in its fields. onPause and onResume report the screen
 * to the analytics agent before calling the superclass.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garsator.MooMa3G.client.android.R;
import com.umeng.analytics.MobclickAgent;

public class QhorseCreateServer extends Activity {
	
	private Button backButton = null;
	
	/**
	 * These views and the flag are package-private, so the listener classes in this package that
	 * receive this activity can read and change them directly.
	 */
	Button leftButton = null;
	Button rightButton = null;
	LinearLayout shownPanel = null;
	LinearLayout hiddenPanel = null;
	FrameLayout overlayFrame = null;
	ImageView touchImageOne = null;
	ImageView touchImageTwo = null;
	/**
	 * Starts false, and nothing in onCreate changes it.
	 */
	boolean flagSet = false;
	ImageView touchImageThree = null;
	ImageView touchImageFour = null;
	ImageView touchImageFive = null;
	ImageView touchImageSix = null;
	ImageView touchImageSeven = null;
	ImageView touchImageEight = null;
	ImageView touchImageNine = null;
	ImageView touchImageTen = null;
	ImageView touchImageEleven = null;
	ImageView touchImageTwelve = null;
	ImageView touchImageThirteen = null;
	
	Button submitButton = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById below; without it every lookup returns
		// null and the first listener call throws NullPointerException.
		setContentView(R.layout.qhorse_createserver);
		
		backButton = (Button)this.findViewById(R.id.back_btn);
		backButton.setOnClickListener(new BackButtonClickListener(this));
		
		leftButton = (Button)this.findViewById(R.id.qhorse_register_voice_btn_left);
    	rightButton = (Button)this.findViewById(R.id.qhorse_register_voice_btn_right);
		
    	shownPanel = (LinearLayout)findViewById(R.id.qhorse_left_panel);
    	hiddenPanel = (LinearLayout)findViewById(R.id.qhorse_right_panel);
    	// Starting state: only the left panel shows, and the right one is GONE, so it takes no
    	// layout space until a button listener swaps them.
    	shownPanel.setVisibility(View.VISIBLE);
    	hiddenPanel.setVisibility(View.GONE);
    	
    	leftButton.setOnClickListener(new LeftButtonClickListener(this));
		rightButton.setOnClickListener(new RightButtonClickListener(this));
    	
    	overlayFrame = (FrameLayout)this.findViewById(R.id.qhorse_overlay);
		touchImageOne = (ImageView)this.findViewById(R.id.qhorse_tab_image_one);
		touchImageTwo = (ImageView)this.findViewById(R.id.qhorse_tab_image_two);
		
		// The image tabs get touch listeners, not click listeners, so each listener receives every
		// raw MotionEvent (down, move and up) rather than one completed click.
		touchImageOne.setOnTouchListener(new TouchImageOneListener(this));
		touchImageTwo.setOnTouchListener(new TouchImageTwoListener(this));
		
		touchImageThree = (ImageView)this.findViewById(R.id.qhorse_tab_image_three);
		touchImageFour = (ImageView)this.findViewById(R.id.qhorse_tab_image_four);
		touchImageFive = (ImageView)this.findViewById(R.id.qhorse_tab_image_five);
		touchImageSix = (ImageView)this.findViewById(R.id.qhorse_tab_image_six);
		touchImageSeven = (ImageView)this.findViewById(R.id.qhorse_tab_image_seven);
		touchImageEight = (ImageView)this.findViewById(R.id.qhorse_tab_image_eight);
		touchImageNine = (ImageView)this.findViewById(R.id.qhorse_tab_image_nine);
		touchImageTen = (ImageView)this.findViewById(R.id.qhorse_tab_image_ten);
		touchImageEleven = (ImageView)this.findViewById(R.id.qhorse_tab_image_eleven);
		touchImageTwelve = (ImageView)this.findViewById(R.id.qhorse_tab_image_twelve);
		touchImageThirteen = (ImageView)this.findViewById(R.id.qhorse_tab_image_thirteen);
		
		touchImageThree.setOnTouchListener(new TouchImageThreeListener(this));
		touchImageFour.setOnTouchListener(new TouchImageFourListener(this));
		touchImageFive.setOnTouchListener(new TouchImageFiveListener(this));
		touchImageSix.setOnTouchListener(new TouchImageSixListener(this));
		touchImageSeven.setOnTouchListener(new TouchImageSevenListener(this));
		touchImageEight.setOnTouchListener(new TouchImageEightListener(this));
		touchImageNine.setOnTouchListener(new TouchImageNineListener(this));
		touchImageTen.setOnTouchListener(new TouchImageTenListener(this));
		touchImageEleven.setOnTouchListener(new TouchImageElevenListener(this));
		touchImageTwelve.setOnTouchListener(new TouchImageTwelveListener(this));
		touchImageThirteen.setOnTouchListener(new TouchImageThirteenListener(this));
		
		submitButton = (Button)this.findViewById(R.id.qhorse_submit_btn);
		// The submit button also takes a touch listener rather than a click listener, so its
		// handler sees the raw press and release events.
		submitButton.setOnTouchListener(new SubmitTouchListener(this));
	}
	@Override
	protected void onPause() {
		// The analytics session is paused before the superclass call, and onResume resumes it the
		// same way.
		MobclickAgent.onPause(this);
		super.onPause();
	}
	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		super.onResume();
	}

}
