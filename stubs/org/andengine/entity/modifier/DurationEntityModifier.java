// Stand-in for AndEngine's DurationEntityModifier (org.andengine.entity.modifier.DurationEntityModifier):
// a modifier that runs for a fixed time: from value on its first tick, exactly the to value at its end.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class DurationEntityModifier extends EntityModifier {
	private final float mDuration;
	private final IEaseFunction mEaseFunction;
	private float mSecondsElapsed;

	protected DurationEntityModifier(float pDuration, IEntityModifierListener pListener, IEaseFunction pEaseFunction) {
		super(pListener);
		mDuration = pDuration;
		mEaseFunction = pEaseFunction;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		if (isFinished()) {
			return 0;
		}
		if (!isStarted()) {
			onSetValue(pItem, 0);
			onStarted(pItem);
		}
		float left = mDuration - mSecondsElapsed;
		if (pSecondsElapsed >= left) {
			mSecondsElapsed = mDuration;
			onSetValue(pItem, 1);
			onFinished(pItem);
			return left;
		}
		mSecondsElapsed += pSecondsElapsed;
		onSetValue(pItem, mEaseFunction == null ? mSecondsElapsed / mDuration : mEaseFunction.getPercentage(mSecondsElapsed, mDuration));
		return pSecondsElapsed;
	}

	@Override
	public void reset() {
		super.reset();
		mSecondsElapsed = 0;
	}

	// Applies the value at pPercentage (0 = from, 1 = to) of the way.
	protected abstract void onSetValue(IEntity pItem, float pPercentage);

	protected static float between(float pFrom, float pTo, float pPercentage) {
		return pPercentage == 1 ? pTo : pFrom + (pTo - pFrom) * pPercentage;
	}
}
