/*
 * Keeps the favourite star, the stored favourite flag and a toast in step when the favourite
 * checkbox changes: the drawable and message resource are picked from the new state, then the
 * history database is updated and the message shown.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.widget.CompoundButton;

import com.garsator.MooMa3G.client.android.history.HistoryDatabase;
import com.garsator.MooMa3G.client.android.toast.ToastUtil;
import com.garsator.MooMa3G.client.android.R;

/**
 * 
 * 历史记录侦听器
 * 
 */
final class HistoryToggleListener implements CompoundButton.OnCheckedChangeListener {

    final ResultViewActivity activity;

    HistoryToggleListener(ResultViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView,
            boolean isChecked) {
        // A new HistoryDatabase is built from the activity on each change.
        HistoryDatabase historyDatabase = new HistoryDatabase(activity);
        int promptMessage;

        if (isChecked) {

            activity.favoriteCheck
                    .setButtonDrawable(R.drawable.stared);
            promptMessage = R.string.favorite_success;

        } else {

            activity.favoriteCheck.setButtonDrawable(R.drawable.star);
            promptMessage = R.string.favorite_fail;
        }

        // The favourite flag stored for decodeOrEncode and itemNumber always follows the new checked
        // state. The toast then shows the string resource chosen above.
        historyDatabase.setFavorite(activity.decodeOrEncode, activity.itemNumber, isChecked);

        // getString resolves the resource id picked above, e.g. favorite_fail when the box is
        // cleared.
        CharSequence message = activity.getString(promptMessage);

        ToastUtil.show(activity, message.toString());

    }

}
