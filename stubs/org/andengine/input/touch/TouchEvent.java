// Stand-in for AndEngine's TouchEvent (org.andengine.input.touch.TouchEvent): a touch in scene coordinates.
package org.andengine.input.touch;

import android.view.MotionEvent;

/**
 * obtain always builds a new event with no pointer id or MotionEvent, unlike AndEngine's pooled,
 * recycled events.
 */
public class TouchEvent {
	public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
	public static final int ACTION_UP = MotionEvent.ACTION_UP;
	public static final int ACTION_MOVE = MotionEvent.ACTION_MOVE;
	public static final int ACTION_CANCEL = MotionEvent.ACTION_CANCEL;

	private float mX, mY;
	private int mAction;

	public static TouchEvent obtain(float pX, float pY, int pAction) {
		TouchEvent event = new TouchEvent();
		event.mX = pX;
		event.mY = pY;
		event.mAction = pAction;
		return event;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public int getAction() {
		return mAction;
	}

	public boolean isActionDown() {
		return mAction == ACTION_DOWN;
	}

	public boolean isActionMove() {
		return mAction == ACTION_MOVE;
	}

	public boolean isActionUp() {
		return mAction == ACTION_UP;
	}
}
