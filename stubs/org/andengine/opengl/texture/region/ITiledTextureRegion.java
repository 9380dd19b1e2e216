// Stand-in for AndEngine: a region cut into tiles; its width is one tile's.
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
}
