// Stand-in for AndEngine: the engine's textures; nothing is sent to a GPU.
package org.andengine.opengl.texture;

public class TextureManager {
}
