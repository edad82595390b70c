// Stand-in for AndEngine's VertexBufferObjectManager (org.andengine.opengl.vbo.VertexBufferObjectManager):
// a holder that sprites are given; nothing is drawn, so there are no buffers to manage.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
