// Stand-in for AndEngine's Scene (org.andengine.entity.scene.Scene): the root entity shown by the
// engine; hands touches to its registered touch areas.
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.Collections;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private final ArrayList<Sprite> mTouchAreas = new ArrayList<Sprite>();
	private boolean mFrontToBack, mBindOnActionDown, mBindOnActionMove;
	private Sprite mBoundArea;

	// Areas are kept in a list: one registered twice stays until it is unregistered twice.
	public void registerTouchArea(Sprite pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public void unregisterTouchArea(Sprite pTouchArea) {
		mTouchAreas.remove(pTouchArea);
	}

	// From now on the last registered area is offered a touch first.
	public void setOnAreaTouchTraversalFrontToBack() {
		mFrontToBack = true;
	}

	// An area that takes a DOWN gets that touch's MOVEs and UP even off its rectangle.
	public void setTouchAreaBindingOnActionDownEnabled(boolean pEnabled) {
		mBindOnActionDown = pEnabled;
	}

	// The same, once an area takes a MOVE.
	public void setTouchAreaBindingOnActionMoveEnabled(boolean pEnabled) {
		mBindOnActionMove = pEnabled;
	}

	// Does nothing: there is no scene touch listener to bind.
	public void setOnSceneTouchListenerBindingOnActionDownEnabled(boolean pEnabled) {
	}

	// True when a touch area took the event.
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		float x = pSceneTouchEvent.getX(), y = pSceneTouchEvent.getY();
		boolean ends = pSceneTouchEvent.isActionUp() || pSceneTouchEvent.getAction() == TouchEvent.ACTION_CANCEL;
		if (pSceneTouchEvent.isActionDown()) {
			mBoundArea = null;
		}
		Sprite bound = mBoundArea;
		if (ends) {
			mBoundArea = null;
		}
		if (bound != null && mTouchAreas.contains(bound)) {
			float[] local = bound.convertSceneToLocalCoordinates(x, y);
			if (bound.onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
				return true;
			}
		}
		mBoundArea = null;
		ArrayList<Sprite> areas = new ArrayList<Sprite>(mTouchAreas);
		if (mFrontToBack) {
			Collections.reverse(areas);
		}
		for (Sprite area : areas) {
			if (mTouchAreas.contains(area) && area.contains(x, y)) {
				float[] local = area.convertSceneToLocalCoordinates(x, y);
				if (area.onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
					if (!ends && ((mBindOnActionDown && pSceneTouchEvent.isActionDown()) || (mBindOnActionMove && pSceneTouchEvent.isActionMove()))) {
						mBoundArea = area;
					}
					return true;
				}
			}
		}
		// Only the touch areas are tried; AndEngine's Scene then offers an untaken touch to its
		// scene touch listener, which this stub does not have.
		return false;
	}
}
