// Stand-in for AndEngine: the engine's vertex buffers; nothing is sent to a GPU.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
