// Stand-in for AndEngine's SequenceEntityModifier (org.andengine.entity.modifier.SequenceEntityModifier):
// runs its modifiers one after another; time left when one ends goes on to the next.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier extends EntityModifier {
	private final IEntityModifier[] mModifiers;
	private int mIndex;

	public SequenceEntityModifier(IEntityModifier... pModifiers) {
		// Takes no modifiers, unlike AndEngine, which throws IllegalArgumentException then.
		super(null);
		mModifiers = pModifiers;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		if (isFinished()) {
			return 0;
		}
		onStarted(pItem);
		float left = pSecondsElapsed;
		while (mIndex < mModifiers.length) {
			left -= mModifiers[mIndex].onUpdate(left, pItem);
			if (!mModifiers[mIndex].isFinished()) {
				break;
			}
			mIndex++;
			if (left <= 0) {
				break;
			}
		}
		if (mIndex == mModifiers.length) {
			onFinished(pItem);
		}
		return pSecondsElapsed - left;
	}

	@Override
	public void reset() {
		super.reset();
		mIndex = 0;
		for (IEntityModifier modifier : mModifiers) {
			modifier.reset();
		}
	}
}
