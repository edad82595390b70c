// Stand-in for AndEngine's AnimatedSprite (org.andengine.entity.sprite.AnimatedSprite): a sprite
// showing one tile of a tiled region, stepping through tiles over time.
package org.andengine.entity.sprite;

import java.util.Arrays;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Unlike AndEngine's AnimatedSprite, which extends TiledSprite and draws the current tile, this
 * stub extends Sprite and only records a tile index: onUpdate adds elapsed seconds against
 * per-frame durations in milliseconds and carries the remainder, so one long update can pass
 * several frames. A new animate call bumps a run counter so the replaced run's listener gets no
 * further calls. It has no stopAnimation, so an animation ends only by finishing or by being
 * replaced.
 */
public class AnimatedSprite extends Sprite {

	public interface IAnimationListener {
		void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

		void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

		void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

		void onAnimationFinished(AnimatedSprite pAnimatedSprite);
	}

	private static final int LOOP_FOREVER = -1;

	private final ITiledTextureRegion mTiledTextureRegion;
	private int mTileIndex;
	private boolean mRunning;
	private long[] mDurations;
	private int[] mFrames;
	private int mFrameIndex, mLoopCount, mLoopsLeft, mRunId;
	private double mFrameSeconds;
	private IAnimationListener mListener;

	public AnimatedSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		mTiledTextureRegion = pTiledTextureRegion;
	}

	public AnimatedSprite(float pX, float pY, float pWidth, float pHeight, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);
		mTiledTextureRegion = pTiledTextureRegion;
	}

	public int getCurrentTileIndex() {
		return mTileIndex;
	}

	// Loop count n plays n + 1 times (0 plays once); a looping animation never ends.
	// All tiles, each pFrameDurationEach ms, once.
	public void animate(long pFrameDurationEach) {
		animate(pFrameDurationEach, false);
	}

	public void animate(long pFrameDurationEach, boolean pLoop) {
		animate(pFrameDurationEach, pLoop ? LOOP_FOREVER : 0, null);
	}

	public void animate(long pFrameDurationEach, int pLoopCount) {
		animate(pFrameDurationEach, pLoopCount, null);
	}

	public void animate(long pFrameDurationEach, int pLoopCount, IAnimationListener pAnimationListener) {
		long[] durations = new long[mTiledTextureRegion.getTileCount()];
		Arrays.fill(durations, pFrameDurationEach);
		play(durations, null, pLoopCount, pAnimationListener);
	}

	// Without frames, duration i shows tile i.
	public void animate(long[] pFrameDurations, boolean pLoop) {
		play(pFrameDurations, null, pLoop ? LOOP_FOREVER : 0, null);
	}

	public void animate(long[] pFrameDurations, int pLoopCount) {
		play(pFrameDurations, null, pLoopCount, null);
	}

	// Loops; with one frame this holds that tile.
	public void animate(long[] pFrameDurations, int[] pFrames) {
		play(pFrameDurations, pFrames, LOOP_FOREVER, null);
	}

	public void animate(long[] pFrameDurations, int[] pFrames, boolean pLoop) {
		play(pFrameDurations, pFrames, pLoop ? LOOP_FOREVER : 0, null);
	}

	// Replaces any running animation; the old one's listener is not called again.
	private void play(long[] pDurations, int[] pFrames, int pLoopCount, IAnimationListener pListener) {
		mRunId++;
		mDurations = pDurations;
		mFrames = pFrames;
		mLoopCount = pLoopCount;
		mLoopsLeft = pLoopCount;
		mListener = pListener;
		mFrameIndex = 0;
		mFrameSeconds = 0;
		mTileIndex = tileOf(0);
		mRunning = true;
		if (pListener != null) {
			pListener.onAnimationStarted(this, pLoopCount);
		}
	}

	private int tileOf(int pFrameIndex) {
		return mFrames == null ? pFrameIndex : mFrames[pFrameIndex];
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (mRunning) {
			advance(pSecondsElapsed);
		}
		super.onUpdate(pSecondsElapsed);
	}

	private void advance(float pSecondsElapsed) {
		int runId = mRunId;
		IAnimationListener listener = mListener;
		mFrameSeconds += pSecondsElapsed;
		while (mRunning && runId == mRunId && mFrameSeconds >= mDurations[mFrameIndex] / 1000.0) {
			mFrameSeconds -= mDurations[mFrameIndex] / 1000.0;
			int old = mFrameIndex;
			if (mFrameIndex + 1 < mDurations.length) {
				mFrameIndex++;
			} else if (mLoopCount != LOOP_FOREVER && mLoopsLeft == 0) {
				// Last pass done: stays on the last frame.
				mRunning = false;
				if (listener != null) {
					listener.onAnimationFinished(this);
				}
				return;
			} else {
				if (mLoopCount != LOOP_FOREVER) {
					mLoopsLeft--;
				}
				mFrameIndex = 0;
				if (listener != null) {
					listener.onAnimationLoopFinished(this, mLoopsLeft, mLoopCount);
					if (runId != mRunId) {
						return;
					}
				}
			}
			mTileIndex = tileOf(mFrameIndex);
			if (listener != null && old != mFrameIndex) {
				listener.onAnimationFrameChanged(this, old, mFrameIndex);
			}
		}
	}
}
