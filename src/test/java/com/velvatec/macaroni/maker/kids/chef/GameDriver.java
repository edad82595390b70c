package com.velvatec.macaroni.maker.kids.chef;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.velvatec.macaroni.maker.kids.chef.manager.SceneManager;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Plays the Game activity as a player would, for Play and the tests: taps, drags, waits and the
 * back key on the game's view, in game (camera) coordinates.
 */
public class GameDriver {
	/**
	 * 800x480 dp at mdpi gives an 800x480 px view, so game coordinates map 1:1 to pixels.
	 */
	public static final String SCREEN = "w800dp-h480dp-land-mdpi";
	/**
	 * One frame at about 60 fps.
	 */
	private static final long FRAME_MS = 16;

	public final ActivityController<Game> controller;
	public final Game game;

	private GameDriver(ActivityController<Game> pController) {
		controller = pController;
		game = pController.get();
	}

	/** Starts the game: the splash is on screen. */
	public static GameDriver start() {
		GameDriver driver = new GameDriver(Robolectric.buildActivity(Game.class).setup());
		// idle(0) runs what is due now without moving the clock.
		driver.idle(0);
		return driver;
	}

	/** Starts the game and waits out the splash: the menu is on screen. */
	public static GameDriver startAtMenu() {
		GameDriver driver = start();
		// The splash gives way to the menu between 3.8 and 4.2 s.
		driver.idle(4.5);
		return driver;
	}

	/** Lets the game run for that many seconds. */
	public void idle(double pSeconds) {
		// The main looper is paused, so time moves only here; 0.016 s rounds to 16 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(pSeconds * 1000)));
	}

	public void tap(float pX, float pY) {
		long downTime = SystemClock.uptimeMillis();
		touch(downTime, MotionEvent.ACTION_DOWN, pX, pY);
		// A frame between down and up lets the engine see them as separate events.
		idle(FRAME_MS / 1000.0);
		touch(downTime, MotionEvent.ACTION_UP, pX, pY);
		idle(FRAME_MS / 1000.0);
	}

	/** Down at the start, moves of at most 10 units a frame, up at the end. */
	public void drag(float pX1, float pY1, float pX2, float pY2) {
		long downTime = SystemClock.uptimeMillis();
		touch(downTime, MotionEvent.ACTION_DOWN, pX1, pY1);
		idle(FRAME_MS / 1000.0);
		// For example, (95,340) to (340,250) is hypot(245,90) = 261, so 27 steps. A zero-length
		// drag still makes one move.
		int steps = (int) Math.max(1, Math.ceil(Math.hypot(pX2 - pX1, pY2 - pY1) / 10));
		for (int i = 1; i <= steps; i++) {
			// At i == steps the move lands exactly on the end point.
			touch(downTime, MotionEvent.ACTION_MOVE, pX1 + (pX2 - pX1) * i / steps, pY1 + (pY2 - pY1) * i / steps);
			idle(FRAME_MS / 1000.0);
		}
		touch(downTime, MotionEvent.ACTION_UP, pX2, pY2);
		idle(FRAME_MS / 1000.0);
	}

	public void back() {
		// Reaches Game.onKeyDown like a real key press.
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle(0);
	}

	public String sceneName() {
		return SceneManager.getInstance().getCurrentScene().getClass().getSimpleName();
	}

	public View gameView() {
		// The engine's render view is the first child of the content view.
		return ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** The next activity the game started, or null. */
	public Intent nextStartedActivity() {
		return shadowOf(game).getNextStartedActivity();
	}

	private void touch(long pDownTime, int pAction, float pX, float pY) {
		View view = gameView();
		// Before layout the size is 0 and the scale stays 1. In a 1600 px wide view, x 100 becomes
		// 200.
		float scaleX = view.getWidth() == 0 ? 1 : view.getWidth() / 800f;
		float scaleY = view.getHeight() == 0 ? 1 : view.getHeight() / 480f;
		MotionEvent event = MotionEvent.obtain(pDownTime, SystemClock.uptimeMillis(), pAction, pX * scaleX, pY * scaleY, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}
}
