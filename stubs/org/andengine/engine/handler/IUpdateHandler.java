// Stand-in for AndEngine's IUpdateHandler (org.andengine.engine.handler.IUpdateHandler): called once per engine tick.
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);
}
