package com.garsator.MooMa3G.client.android.share;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import com.garsator.MooMa3G.client.android.R;

/**
 * Binds the microblog accounts: each bind button signs in to its site; the sign-in listeners keep
 * the token in preferences.
 */
public final class ShareAddSiteActivity extends Activity {

	SinaWeiboShare sinaShare;
	TencentWeiboShare tencentShare;
	private Button sinaBind;
	private Button tencentBind;

	/** The mark the Sina sign-in leaves in preferences; null while Sina is not bound. */
	static String getSinaAuth() {
		return WeiboShareActivity.context.getSharedPreferences("com_sina_weibo", Context.MODE_APPEND)
				.getString(SinaWeiboShare.authKey, null);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// the sign-in listeners toast and keep their tokens through this context
		WeiboShareActivity.context = this;
		setContentView(R.layout.activity_share_add_site);
		sinaShare = new SinaWeiboShare();
		tencentShare = new TencentWeiboShare(this);
		sinaBind = (Button) findViewById(R.id.button_sinaweibo_bind);
		tencentBind = (Button) findViewById(R.id.button_tweibo_bind);

		findViewById(R.id.share_add_site_back).setOnClickListener(new ShareAddSiteFinishListener(this));
		sinaBind.setOnClickListener(new SinaBindClickListener(this));
		tencentBind.setOnClickListener(new TencentBindClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		showBindings();
	}

	/** Shows on each bind button whether its account is bound. */
	final void showBindings() {
		sinaBind.setText(getSinaAuth() != null && SinaWeiboShare.readAccessToken(this)
				? R.string.share_bound : R.string.binding);
		tencentBind.setText(tencentShare.isValid() ? R.string.share_bound : R.string.binding);
	}
}
