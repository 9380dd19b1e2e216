// Stand-in for AndEngine: keeps the given ratio on screen; nothing is drawn, so nothing is kept.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) {
	}
}
