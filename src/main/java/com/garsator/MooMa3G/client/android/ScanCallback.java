/*
 * Declares an empty interface that gives its implementers no methods to provide.
 */
package com.garsator.MooMa3G.client.android;

public interface ScanCallback {
}
