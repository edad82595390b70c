/*
 * Drives the game from text commands so that a session can be scripted. It starts at the splash
 * and prints the current scene's name once. After each recognised command it prints the scene name
 * again, then the text of the latest toast if a new one appeared, then every activity the game has
 * started since the last report.
 */
package com.velvatec.macaroni.maker.kids.chef;

import android.content.Intent;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: runs the game on an 800x480 landscape screen under Robolectric and plays the commands
 * read from standard input (wait SECONDS | tap X Y | drag X1 Y1 X2 Y2 | back | quit). Not a test;
 * run it through JUnitCore as the README shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GameDriver.SCREEN)
public class Play {

	@Test
	public void play() throws Exception {
		GameDriver driver = GameDriver.start();
		System.out.println(driver.sceneName());
		int toasts = ShadowToast.shownToastCount();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null) {
			// Trimmed and split on whitespace, so "tap 392 373" gives three words. A blank line
			// gives one empty word, and a command that is short of numbers throws and ends the
			// run.
			String[] w = line.trim().split("\\s+");
			if (w[0].equals("quit")) {
				break;
			} else if (w[0].equals("wait")) {
				driver.idle(Double.parseDouble(w[1]));
			} else if (w[0].equals("tap")) {
				driver.tap(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
			} else if (w[0].equals("drag")) {
				driver.drag(Float.parseFloat(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3]), Float.parseFloat(w[4]));
			} else if (w[0].equals("back")) {
				driver.back();
			} else {
				// Unknown words are echoed after "?" and skip the report; blank lines skip it
				// silently.
				if (!w[0].isEmpty()) {
					System.out.println("? " + line);
				}
				continue;
			}
			System.out.println(driver.sceneName());
			if (ShadowToast.shownToastCount() > toasts) {
				toasts = ShadowToast.shownToastCount();
				System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
			}
			// Each call takes one intent off the recorded queue, so the loop drains all of them.
			for (Intent intent = driver.nextStartedActivity(); intent != null; intent = driver.nextStartedActivity()) {
				System.out.println("  started: " + describe(intent));
				if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
					System.out.println("    chooser of: " + describe((Intent) intent.getParcelableExtra(Intent.EXTRA_INTENT)));
				}
			}
		}
	}

	private static String describe(Intent pIntent) {
		return pIntent.getAction() + " " + pIntent.getData() + " " + pIntent.getType()
				+ (pIntent.hasExtra(Intent.EXTRA_STREAM) ? " " + pIntent.getParcelableExtra(Intent.EXTRA_STREAM) : "");
	}
}
