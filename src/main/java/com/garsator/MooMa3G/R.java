package com.garsator.MooMa3G;

public final class R {
}
