// Stand-in for AndEngine's IModifier (org.andengine.util.modifier.IModifier): a change applied to an item over time.
package org.andengine.util.modifier;

public interface IModifier<T> {
	// Runs the modifier for up to pSecondsElapsed; returns the seconds it used (less once it ends).
	float onUpdate(float pSecondsElapsed, T pItem);

	boolean isFinished();

	// Makes it run again from its start (used by loops).
	void reset();
}
