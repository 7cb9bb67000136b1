/*
 * Empty marker interface; UriOpener keeps one in its static previewTarget.
 */
package com.garsator.MooMa3G.client.android.UI;

public abstract interface PreviewTarget {}
