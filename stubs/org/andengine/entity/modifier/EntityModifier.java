// Stand-in for AndEngine's EntityModifier (org.andengine.entity.modifier.EntityModifier): base of
// all modifiers here; tells its listener when it starts and when it finishes.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class EntityModifier implements IEntityModifier {
	private final IEntityModifierListener mListener;
	private boolean mStarted, mFinished;

	protected EntityModifier(IEntityModifierListener pListener) {
		mListener = pListener;
	}

	public boolean isFinished() {
		return mFinished;
	}

	public void reset() {
		mStarted = false;
		mFinished = false;
	}

	protected boolean isStarted() {
		return mStarted;
	}

	// Marks the run started and tells the listener (once per run).
	protected void onStarted(IEntity pItem) {
		if (!mStarted) {
			mStarted = true;
			if (mListener != null) {
				mListener.onModifierStarted(this, pItem);
			}
		}
	}

	protected void onFinished(IEntity pItem) {
		mFinished = true;
		if (mListener != null) {
			mListener.onModifierFinished(this, pItem);
		}
	}
}
