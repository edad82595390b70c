// Stand-in for AndEngine's Entity (org.andengine.entity.Entity): position, scale, rotation, alpha,
// visibility, children, modifiers and update handlers. Nothing is drawn.
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

public class Entity implements IEntity {
	private float mX, mY, mWidth, mHeight;
	private float mScaleX = 1, mScaleY = 1, mRotation, mAlpha = 1;
	private boolean mVisible = true;
	private IEntity mParent;
	private final ArrayList<IEntity> mChildren = new ArrayList<IEntity>();
	private final ArrayList<IEntityModifier> mModifiers = new ArrayList<IEntityModifier>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();

	public Entity() {
	}

	protected Entity(float pX, float pY, float pWidth, float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getX() { return mX; }

	public float getY() { return mY; }

	public void setX(float pX) { mX = pX; }

	public void setY(float pY) { mY = pY; }

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getWidth() { return mWidth; }

	public float getHeight() { return mHeight; }

	public float getScaleX() { return mScaleX; }

	public float getScaleY() { return mScaleY; }

	public void setScale(float pScale) {
		mScaleX = pScale;
		mScaleY = pScale;
	}

	public float getRotation() { return mRotation; }

	public void setRotation(float pRotation) { mRotation = pRotation; }

	public float getAlpha() { return mAlpha; }

	public void setAlpha(float pAlpha) { mAlpha = pAlpha; }

	public boolean isVisible() { return mVisible; }

	// Only a flag: an invisible entity still updates, collides and takes touches.
	public void setVisible(boolean pVisible) { mVisible = pVisible; }

	public IEntity getParent() { return mParent; }

	public void setParent(IEntity pParent) { mParent = pParent; }

	/**
	 * No check for an existing parent here, unlike AndEngine, which throws IllegalStateException
	 * when the child already has one.
	 */
	public void attachChild(IEntity pEntity) {
		mChildren.add(pEntity);
		pEntity.setParent(this);
	}

	public void detachChildren() {
		for (IEntity child : mChildren) {
			child.setParent(null);
		}
		mChildren.clear();
	}

	public int getChildCount() { return mChildren.size(); }

	public IEntity getChildByIndex(int pIndex) { return mChildren.get(pIndex); }

	public void registerEntityModifier(IEntityModifier pEntityModifier) {
		mModifiers.add(pEntityModifier);
	}

	public void clearEntityModifiers() {
		mModifiers.clear();
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.remove(pUpdateHandler);
	}

	// Copies are iterated so callbacks may (un)register anything; removed items are skipped.
	public void onUpdate(float pSecondsElapsed) {
		if (!mModifiers.isEmpty()) {
			for (IEntityModifier modifier : new ArrayList<IEntityModifier>(mModifiers)) {
				if (mModifiers.contains(modifier)) {
					modifier.onUpdate(pSecondsElapsed, this);
					if (modifier.isFinished()) {
						mModifiers.remove(modifier);
					}
				}
			}
		}
		if (!mUpdateHandlers.isEmpty()) {
			for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
				if (mUpdateHandlers.contains(handler)) {
					handler.onUpdate(pSecondsElapsed);
				}
			}
		}
		if (!mChildren.isEmpty()) {
			for (IEntity child : new ArrayList<IEntity>(mChildren)) {
				if (child.getParent() == this) {
					child.onUpdate(pSecondsElapsed);
				}
			}
		}
	}

	// Through this entity and all its parents, up to the root's coordinates.
	public float[] convertLocalToSceneCoordinates(float pX, float pY) {
		// Gives a new array on each call, while AndEngine's returns a shared temporary array that
		// the next call overwrites.
		float[] p = { pX, pY };
		for (IEntity e = this; e != null; e = e.getParent()) {
			toParent(e, p);
		}
		return p;
	}

	/**
	 * A new array here too, where AndEngine reuses one shared array.
	 */
	public float[] convertSceneToLocalCoordinates(float pX, float pY) {
		ArrayList<IEntity> chain = new ArrayList<IEntity>();
		for (IEntity e = this; e != null; e = e.getParent()) {
			chain.add(0, e);
		}
		float[] p = { pX, pY };
		for (IEntity e : chain) {
			fromParent(e, p);
		}
		return p;
	}

	// Local point -> parent point: scale and rotate around the middle, then move by x,y.
	private static void toParent(IEntity e, float[] p) {
		float cx = e.getWidth() / 2, cy = e.getHeight() / 2;
		double r = Math.toRadians(e.getRotation());
		double cos = Math.cos(r), sin = Math.sin(r);
		double dx = (p[0] - cx) * e.getScaleX(), dy = (p[1] - cy) * e.getScaleY();
		p[0] = (float) (e.getX() + cx + dx * cos - dy * sin);
		p[1] = (float) (e.getY() + cy + dx * sin + dy * cos);
	}

	private static void fromParent(IEntity e, float[] p) {
		float cx = e.getWidth() / 2, cy = e.getHeight() / 2;
		double r = Math.toRadians(e.getRotation());
		double cos = Math.cos(r), sin = Math.sin(r);
		double dx = p[0] - e.getX() - cx, dy = p[1] - e.getY() - cy;
		p[0] = (float) (cx + (dx * cos + dy * sin) / e.getScaleX());
		p[1] = (float) (cy + (-dx * sin + dy * cos) / e.getScaleY());
	}
}
