package com.garsator.MooMa3G.client.android.share;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.garsator.MooMa3G.client.android.R;
import com.garsator.MooMa3G.client.android.toast.ToastUtil;

/**
 * Shares a picture and an editable text to the bound microblog accounts (Sina and/or Tencent).
 * Only the rows of bound accounts are shown; with none bound, submitting offers the bind screen.
 */
public final class WeiboShareActivity extends Activity {

	/** The screen the sign-in listeners toast on and keep their tokens through. */
	public static Context context;

	String text;
	String imagePath;
	EditText textInput;
	View sinaView;
	View tencentView;
	SinaWeiboShare sinaShare;
	TencentWeiboShare tencentShare;

	/** Opens the share screen for a picture file and its text. */
	public static void share(Activity from, String imagePath, String text) {
		Intent intent = new Intent(from, WeiboShareActivity.class);
		intent.putExtra("imagePath", imagePath);
		intent.putExtra("text", text);
		from.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.weibo_share);

		imagePath = getIntent().getStringExtra("imagePath");
		text = getIntent().getStringExtra("text");
		textInput = (EditText) findViewById(R.id.editText_weibo_share);
		if (text != null) {
			textInput.setText(text);
		}
		if (imagePath != null) {
			((ImageView) findViewById(R.id.weibo_share_picture))
					.setImageBitmap(BitmapFactory.decodeFile(imagePath));
		}

		sinaShare = new SinaWeiboShare();
		tencentShare = new TencentWeiboShare(this);
		sinaView = findViewById(R.id.layout_sinaweibo);
		tencentView = findViewById(R.id.layout_tweibo);
		// a row is shown only for an account whose token is kept and still valid
		sinaView.setVisibility(SinaWeiboShare.readAccessToken(this) ? View.VISIBLE : View.GONE);
		tencentView.setVisibility(tencentShare.isValid() ? View.VISIBLE : View.GONE);

		findViewById(R.id.weibo_share_back).setOnClickListener(new WeiboShareFinishListener(this));
		findViewById(R.id.weibo_share_submit).setOnClickListener(new WeiboShareSubmitListener(this));
	}

	/** Whether the Sina account is bound and picked for this share. */
	final boolean checkIfSinaLogin() {
		return sinaView.getVisibility() == View.VISIBLE
				&& ((CheckBox) findViewById(R.id.cb_sinashare)).isChecked();
	}

	/** Whether the Tencent account is bound and picked for this share. */
	final boolean checkIfTencentLogin() {
		return tencentView.getVisibility() == View.VISIBLE
				&& ((CheckBox) findViewById(R.id.cb_tencentshare)).isChecked();
	}

	/** Asks whether to open the bind screen. */
	final void addSiteDialog() {
		new AlertDialog.Builder(this)
				.setTitle(R.string.add_share_sites)
				.setMessage(R.string.share_addsite_prompt)
				.setPositiveButton(R.string.binding, new OpenAddSiteClickListener(this))
				.setNegativeButton(R.string.button_cancel, new WeiboShareDismissListener(this))
				.show();
	}

	final void displayInfo(String info) {
		ToastUtil.show(this, info);
	}
}
