/*
 * Four callbacks for an authorization flow: a result Bundle, an AuthError, cancellation, or an
 * AuthException.
 */
package com.taldador.lib.core;

import android.os.Bundle;

public abstract interface AuthListener {
    public abstract void onComplete(Bundle values);

    public abstract void onError(AuthError e);

    public abstract void onCancel();

    public abstract void onException(AuthException e);
}
