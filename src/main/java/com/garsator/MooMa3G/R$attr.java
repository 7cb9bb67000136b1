/*
 * Declares an empty final class with no constants, so any reference to a member of it fails to
 * compile.
 */
package com.garsator.MooMa3G;

public final class R$attr {
}
