package com.garsator.MooMa3G.client.android.UI;

import android.view.MotionEvent;
import android.view.View;

import com.garsator.MooMa3G.client.android.share.WeiboShareActivity;
import com.garsator.MooMa3G.client.android.toast.ToastUtil;

import java.io.IOException;
import com.garsator.MooMa3G.client.android.R;

final class CodeShareTouchListener implements View.OnTouchListener {

	final CreateResultActivity activity;

	CodeShareTouchListener(CreateResultActivity baseActivity) {
		this.activity = baseActivity;
	}

	@Override
	public final boolean onTouch(final View view, final MotionEvent event) {
		// The pressed background is shown on down and restored on up. Sharing happens only on up.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			activity.shareFrameOne.setBackgroundResource(R.drawable.create_result_shared);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			activity.shareFrameOne.setBackgroundResource(R.drawable.create_result_share);
			try {
				// An existing path in label is reused, so the image is saved at most once before
				// sharing. If saving throws, nothing is shared and a toast says the save failed.
				if(activity.savedImagePath != null && !activity.savedImagePath.equals(""))
					WeiboShareActivity.share(activity,activity.savedImagePath,activity.shareText);
				else {
					activity.savedImagePath = activity.qrGenerator.saveBitmap(activity.qrBitmap, "QHorse_",activity.resultType);
					WeiboShareActivity.share(activity,activity.savedImagePath,activity.shareText);
				}
			} catch (IOException e) {
				e.printStackTrace();
				ToastUtil.show(activity, "保存失败！");
			}

		}
		
		// Returning true consumes the touch, so no click listener on this view fires.
		return true;
	}
}
