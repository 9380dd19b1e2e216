// Stand-in for AndEngine: screen orientations.
package org.andengine.engine.options;

public enum ScreenOrientation {
	LANDSCAPE_SENSOR
}
