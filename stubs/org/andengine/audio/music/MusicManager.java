// Stand-in for AndEngine's MusicManager (org.andengine.audio.music.MusicManager): a holder that music is created
// with (the speaker is a stand-in, so there are no players to manage).
package org.andengine.audio.music;

public class MusicManager {
}
