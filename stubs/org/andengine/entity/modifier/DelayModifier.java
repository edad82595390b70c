// Stand-in for AndEngine's DelayModifier (org.andengine.entity.modifier.DelayModifier): only lets time pass.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class DelayModifier extends DurationEntityModifier {

	public DelayModifier(float pDuration) {
		super(pDuration, null, null);
	}

	@Override
	protected void onSetValue(IEntity pItem, float pPercentage) {
	}
}
