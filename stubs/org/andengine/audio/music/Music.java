// Stand-in for AndEngine's Music (org.andengine.audio.music.Music): keeps whether it is playing; no sound
// is made, so position, looping and volume are taken and dropped.
package org.andengine.audio.music;

public class Music {
	private boolean mPlaying;

	Music() {
	}

	public void play() {
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public void seekTo(int pMilliseconds) {
	}

	public void setLooping(boolean pLooping) {
	}

	public void setVolume(float pVolume) {
	}
}
