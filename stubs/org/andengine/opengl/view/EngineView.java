// Stand-in for AndEngine's render view: a plain View (nothing is drawn) that turns each MotionEvent into
// a TouchEvent in camera coordinates and gives it to the engine (HUD first, then the scene on screen).
package org.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.input.touch.TouchEvent;

public class EngineView extends View {
	private final Engine mEngine;

	public EngineView(final Context pContext, final Engine pEngine) {
		super(pContext);
		this.mEngine = pEngine;
	}

	@Override
	public boolean onTouchEvent(final MotionEvent pMotionEvent) {
		final Camera camera = this.mEngine.getCamera();
		float x = pMotionEvent.getX();
		float y = pMotionEvent.getY();
		// A view not laid out yet (size 0) passes the raw coordinates.
		if (this.getWidth() > 0 && this.getHeight() > 0) {
			x = x * camera.getWidth() / this.getWidth();
			y = y * camera.getHeight() / this.getHeight();
		}
		this.mEngine.onTouchEvent(TouchEvent.obtain(x, y, pMotionEvent.getActionMasked()));
		return true;
	}
}
