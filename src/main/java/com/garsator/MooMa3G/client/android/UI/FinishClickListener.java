/*
 * Click listener that ends the owning ResultViewActivity by calling finish on each click, changing
 * nothing else.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
    final ResultViewActivity activity;
    FinishClickListener(ResultViewActivity activity){
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
