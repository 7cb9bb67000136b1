/*
 * Thin wrapper over android.util.Log that stamps each message with the tag given at construction.
 * Errors are logged with their localized message and stack trace.
 */
package com.garsator.MooMa3G.client.android.UI.query;

import android.util.Log;

/**
 * A tagged logger
 */
public final class TagLogger {
    private String tag;

    public TagLogger(String tag) {
        this.tag = tag;
    }

    public final void logError(Exception e) {
        Log.e(tag, e.getLocalizedMessage(), e);
    }

    public final void logDebug(String message) {
        Log.d(tag, message);
    }

  
}
