package com.garsator.MooMa3G.client.android.UI;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

final class CompanyItemClickListener implements AdapterView.OnItemClickListener{
	final KuaiDiCompanyListActivity activity;

	CompanyItemClickListener(KuaiDiCompanyListActivity activity) {
		this.activity = activity;
	}

	/**
	 * For a position inside companies, the row's name and code go back as RESULT_OK extras. Any other
	 * position gives RESULT_CANCELED. The activity finishes either way.
	 */
	public final void onItemClick(AdapterView<?> av, View v, int position, long id) {
		if(position >= 0 && position < activity.companies.size()){
			String name = ((HashMap) activity.companies.get(position)).get("name").toString();
			String code = ((HashMap) activity.companies.get(position)).get("code").toString();
			Intent intent = new Intent();
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
			
			intent.putExtra("name", name);
			intent.putExtra("code", code);
			activity.setResult(Activity.RESULT_OK, intent);
		} else {
			activity.setResult(Activity.RESULT_CANCELED);
		}
		activity.finish();
	}
}
