package com.taldador.lib.core;

/** An exception reported during sign-in to an AuthListener. */
public class AuthException extends Exception {

    public AuthException(String message) {
        super(message);
    }
}
