package com.garsator.MooMa3G.client.android.UI.query;

import java.io.Serializable;

/**
 * 这个JavaBean的空，是完全的空。
 */
public final class EmptyBean implements Serializable {
}
