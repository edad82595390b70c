// Stand-in for AndEngine's TimerHandler (org.andengine.engine.handler.timer.TimerHandler): calls back once when its time has passed.
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

/**
 * Fires only once; AndEngine's TimerHandler can also be set to auto-reset and be reset.
 */
public class TimerHandler implements IUpdateHandler {
	private final float mTimerSeconds;
	private final ITimerCallback mCallback;
	private float mSecondsPassed;
	private boolean mFired;

	public TimerHandler(float pTimerSeconds, ITimerCallback pCallback) {
		mTimerSeconds = pTimerSeconds;
		mCallback = pCallback;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (mFired) {
			return;
		}
		mSecondsPassed += pSecondsElapsed;
		if (mSecondsPassed >= mTimerSeconds) {
			mFired = true;
			mCallback.onTimePassed(this);
		}
	}
}
