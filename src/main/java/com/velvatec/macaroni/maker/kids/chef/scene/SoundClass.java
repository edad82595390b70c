/*
 * Holds the game's sounds in one eagerly created shared instance whose public Music fields scenes
 * read directly. load_game_sound must run before any field is used, since each stays null until
 * then. It loads the clips from the mfx/ asset folder through the engine's music manager.
 */
package com.velvatec.macaroni.maker.kids.chef.scene;

import com.velvatec.macaroni.maker.kids.chef.manager.ResourceManager;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.util.debug.Debug;

public class SoundClass {
	public static SoundClass instance = new SoundClass();

	public static SoundClass getInstance() {
		return instance;
	}

	public ResourceManager getResourceManger() {
		return ResourceManager.getInstance();
	}

	public Music next_sound,theme_music,  click_sound, eat_sound, camera_sound;
	public Music fireSound, sugerSound,  clockSound, waterSound;
	public void load_game_sound() {

		// The base path is set first because each asset name below is resolved relative to it.
		MusicFactory.setAssetBasePath("mfx/");
		
		// One try block covers every load, so an IOException on any file is logged and skips all
		// files after it, leaving those fields null. A failure on eat.ogg, for example, leaves the
		// click, water, fire, sugar and clock sounds unloaded.
		try {
		
			theme_music = MusicFactory.createMusicFromAsset(getResourceManger().activity.getEngine().getMusicManager(), getResourceManger().activity, "themeSound.ogg");
			// The theme, fire, sugar and clock sounds loop until stopped; the theme also plays at
			// 70% volume.
			theme_music.setLooping(true);
			theme_music.setVolume(0.7f);
			
			next_sound = MusicFactory.createMusicFromAsset(getResourceManger().activity.getEngine().getMusicManager(), getResourceManger().activity, "ting.ogg");
			camera_sound = MusicFactory.createMusicFromAsset(getResourceManger().activity.getEngine().getMusicManager(), getResourceManger().activity, "img_cap_sound.mp3");
			eat_sound = MusicFactory.createMusicFromAsset(getResourceManger().activity.getEngine().getMusicManager(), getResourceManger().activity, "eat.ogg");
			click_sound = MusicFactory.createMusicFromAsset(getResourceManger().activity.getEngine().getMusicManager(), getResourceManger().activity, "click.mp3");
			waterSound =MusicFactory.createMusicFromAsset(getResourceManger().activity.getEngine().getMusicManager(), getResourceManger().activity, "waterSound.mp3");
			fireSound = MusicFactory.createMusicFromAsset(getResourceManger().activity.getEngine().getMusicManager(), getResourceManger().activity, "fire.MP3");
			fireSound.setLooping(true);
			sugerSound = MusicFactory.createMusicFromAsset(getResourceManger().activity.getEngine().getMusicManager(), getResourceManger().activity, "suger.ogg");
			sugerSound.setLooping(true);
			clockSound = MusicFactory.createMusicFromAsset(getResourceManger().activity.getEngine().getMusicManager(), getResourceManger().activity, "clock_time.ogg");
			clockSound.setLooping(true);
		} catch (IOException e) {
			Debug.e(e);
		}

	}
}
