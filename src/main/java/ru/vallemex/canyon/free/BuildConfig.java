package ru.vallemex.canyon.free;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
