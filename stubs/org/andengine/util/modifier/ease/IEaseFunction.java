// Stand-in for AndEngine's IEaseFunction (org.andengine.util.modifier.ease.IEaseFunction): maps elapsed time to progress.
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
	// Progress from 0 (start) to 1 (end) after pSecondsElapsed of pDuration.
	float getPercentage(float pSecondsElapsed, float pDuration);
}
