// Stand-in for AndEngine's RatioResolutionPolicy (org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy):
// nothing is drawn, so the ratio is not applied; the stand-in view fills its parent.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy implements IResolutionPolicy {
	public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) {
	}
}
