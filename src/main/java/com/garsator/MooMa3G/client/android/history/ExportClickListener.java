/*
 * Click handler for a button whose job depends on the checked rows. With none checked it exports,
 * and otherwise it deletes them. Export first requires mounted external storage and then opens the
 * activity's export dialog. Deletion happens only in history mode, and it asks for confirmation
 * through a message dialog when any checked record is also a favorite.
 */
package com.garsator.MooMa3G.client.android.history;

import android.view.View;

import com.garsator.MooMa3G.client.android.UI.QrCodeHelper;
import com.garsator.MooMa3G.client.android.toast.ToastUtil;

final class ExportClickListener implements View.OnClickListener {
	final HistoryActivity activity;
    ExportClickListener(HistoryActivity activity) {
    	this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    	// The checked positions live in a static set shared with HistoryItemAdapter, so they
    	// reflect whatever that adapter last recorded.
    	int selectNum = HistoryItemAdapter.checkedPositions.size();
    	if (selectNum <= 0) {
            if (!QrCodeHelper.isExternalStorageMounted()) {
            	ToastUtil.show(activity, "SD卡不存在，不能导出数据！");
                return;
            }
            // 导出
    		activity.showExportDialog(activity);
		} else {
			if(!HistoryActivity.historyOrFavorite.equalsIgnoreCase("FAVORITE") && HistoryActivity.historyOrFavorite.equalsIgnoreCase("HISTORY")){
				// 删除 
				boolean hasFavoriteItems = false;
				// The mode picks which table, decode or encode, is searched for favorites among
				// the checked positions.
				if(activity.isDecodeMode){
					hasFavoriteItems = activity.database.containsFavorite("decode",HistoryItemAdapter.checkedPositions);
				}else {
					hasFavoriteItems = activity.database.containsFavorite("encode",HistoryItemAdapter.checkedPositions);
				}
				if(hasFavoriteItems){
					String msg = " 您所删除的历史中有已收藏的，是否确认删除？";
					activity.showMessageDialog(activity, msg);
				} else {
					HistoryActivity.deleteChecked(activity);
				}
			}
    	}
    }
}
