// Stand-in for AndEngine's Sprite (org.andengine.entity.sprite.Sprite): a rectangle showing a texture
// region; it can be a touch area and test collisions. Nothing is drawn.
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity {

	public Sprite(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight(), pTextureRegion, pVertexBufferObjectManager);
	}

	public Sprite(float pX, float pY, float pWidth, float pHeight, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight);
	}

	// Called by the scene when this touch area takes a touch; true consumes it.
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}

	// Scene point inside the on-screen rectangle; never while this or a parent is scaled to 0.
	public boolean contains(float pX, float pY) {
		for (IEntity e = this; e != null; e = e.getParent()) {
			if (e.getScaleX() == 0 || e.getScaleY() == 0) {
				return false;
			}
		}
		float[] b = getSceneBounds();
		return pX >= b[0] && pX <= b[2] && pY >= b[1] && pY <= b[3];
	}

	// The on-screen rectangles overlap (visibility does not matter).
	public boolean collidesWith(Sprite pOther) {
		float[] a = getSceneBounds();
		float[] b = pOther.getSceneBounds();
		return a[0] < b[2] && b[0] < a[2] && a[1] < b[3] && b[1] < a[3];
	}

	// {minX, minY, maxX, maxY} of the four corners in scene coordinates.
	private float[] getSceneBounds() {
		// Corner bounds stand in for the shape, so a rotated sprite contains and collides with
		// points beyond its corners, unlike AndEngine's rotated-rectangle tests.
		float[] b = { Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE };
		float[][] corners = { { 0, 0 }, { getWidth(), 0 }, { 0, getHeight() }, { getWidth(), getHeight() } };
		for (float[] c : corners) {
			float[] p = convertLocalToSceneCoordinates(c[0], c[1]);
			b[0] = Math.min(b[0], p[0]);
			b[1] = Math.min(b[1], p[1]);
			b[2] = Math.max(b[2], p[0]);
			b[3] = Math.max(b[3], p[1]);
		}
		return b;
	}
}
