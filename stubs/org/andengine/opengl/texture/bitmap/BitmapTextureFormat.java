// Stand-in for AndEngine: texture pixel formats.
package org.andengine.opengl.texture.bitmap;

public enum BitmapTextureFormat {
	RGBA_8888
}
