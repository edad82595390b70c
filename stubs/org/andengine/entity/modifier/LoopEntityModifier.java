// Stand-in for AndEngine's LoopEntityModifier (org.andengine.entity.modifier.LoopEntityModifier):
// repeats a modifier for ever, or a number of times and then tells its listener.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier extends EntityModifier {
	private static final int LOOP_FOREVER = -1;
	private final IEntityModifier mModifier;
	private final int mLoopCount;
	private int mLoopsDone;

	public LoopEntityModifier(IEntityModifier pModifier) {
		this(pModifier, LOOP_FOREVER, null);
	}

	/**
	 * Only the start and the end of the whole run are reported; AndEngine can also report each
	 * single loop through a loop listener.
	 */
	public LoopEntityModifier(IEntityModifier pModifier, int pLoopCount, IEntityModifierListener pListener) {
		super(pListener);
		mModifier = pModifier;
		mLoopCount = pLoopCount;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		if (isFinished()) {
			return 0;
		}
		onStarted(pItem);
		float left = pSecondsElapsed;
		while (left > 0) {
			float used = mModifier.onUpdate(left, pItem);
			left -= used;
			if (!mModifier.isFinished()) {
				break;
			}
			mLoopsDone++;
			if (mLoopCount != LOOP_FOREVER && mLoopsDone >= mLoopCount) {
				onFinished(pItem);
				break;
			}
			mModifier.reset();
			if (used <= 0) {
				break;
			}
		}
		return pSecondsElapsed - left;
	}

	@Override
	public void reset() {
		super.reset();
		mLoopsDone = 0;
		mModifier.reset();
	}
}
