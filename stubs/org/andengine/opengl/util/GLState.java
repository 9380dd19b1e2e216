// Stand-in for AndEngine: the OpenGL state; there is no OpenGL, so nothing is set.
package org.andengine.opengl.util;

public class GLState {
	public void enableDither() {
	}
}
