package com.garsator.MooMa3G.client.android.UI;

import android.view.View;

/**
 * Click handler that finishes the owning CreateResultActivity without setting a result.
 */
final class CancelClickListener implements View.OnClickListener
{

	/** The activity. */
	final CreateResultActivity activity;


	/**
	 * Instantiates a new finish click listener.
	 *
	 * @param baseActivity the base activity
	 */
	CancelClickListener(final CreateResultActivity baseActivity)
	{
		this.activity = baseActivity;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(final View view)
	{
		activity.finish();

	}

}
