package com.garsator.MooMa3G.client.android.UI;

import android.view.MotionEvent;
import android.view.View;

import com.garsator.MooMa3G.client.android.toast.ToastUtil;

import java.io.IOException;
import com.garsator.MooMa3G.client.android.R;

final class SaveTouchListener implements View.OnTouchListener {

	final CreateResultActivity activity;

	SaveTouchListener(CreateResultActivity baseActivity) {
		this.activity = baseActivity;
	}

	@Override
	public final boolean onTouch(final View view, final MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			activity.shareFrameTwo.setBackgroundResource(R.drawable.create_result_saved);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			activity.shareFrameTwo.setBackgroundResource(R.drawable.create_result_save);
			try {
				// Every release writes a new file. label then holds the latest path, which the
				// share listener reuses, or "" when the save fails. The toast appears only for a
				// non-empty path.
				activity.savedImagePath  = activity.qrGenerator.saveBitmap(activity.qrBitmap, "QHorse_",activity.resultType);
				if(activity.savedImagePath != null && !activity.savedImagePath.equals("")) ToastUtil.show(activity, "已保存到相册！");
			} catch (IOException e) {
				e.printStackTrace();
				activity.savedImagePath = "";
				ToastUtil.show(activity, "保存失败！");
			}
		}
		
		return true;
	}


}
