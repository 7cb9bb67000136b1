package com.taldador.lib.core;

/** An error reported by the sign-in dialog to an AuthListener. */
public class AuthError extends Exception {

    public AuthError(String message) {
        super(message);
    }
}
