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

	public EngineView(Context pContext, Engine pEngine) {
		super(pContext);
		mEngine = pEngine;
	}

	@Override
	public boolean onTouchEvent(MotionEvent pMotionEvent) {
		final Camera camera = mEngine.getCamera();
		float x = pMotionEvent.getX();
		float y = pMotionEvent.getY();
		// A view not laid out yet (size 0) passes the raw coordinates.
		if (getWidth() > 0 && getHeight() > 0) {
			x = x * camera.getWidth() / getWidth();
			y = y * camera.getHeight() / getHeight();
		}
		mEngine.onTouchEvent(TouchEvent.obtain(x, y, pMotionEvent.getActionMasked()));
		return true;
	}
}
