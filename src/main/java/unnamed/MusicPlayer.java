/*
 * Plays one bundled MIDI resource at a time through a single lazily created instance that owns the
 * only Player. play turns a track index into a resource path, closes any Player still held, then
 * creates, realizes, prefetches and starts a new one from the stream; stop closes and drops it. On
 * difficulty 2, index 2 is replaced by 3, and the static currentTrack records indexes 2 to 6.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

public final class MusicPlayer {
	private Player player;
	
	/**
	 * Written only for indexes 2 to 6; indexes 0 and 1 leave the last value in place.
	 */
	public static int currentTrack;
	
	private static MusicPlayer instance;
	
	private MusicPlayer(){
		
	}
	
	public static MusicPlayer getInstance(){
		if(instance == null){
			instance = new MusicPlayer();
		}
		return instance;
	}
	
	/**
	 * loop only decides looping; when true the track repeats until stopped.
	 */
	public final void play(int index, String mimeType, boolean loop){
		if(GameCanvas.difficulty == 2){
			if(index == 2){
				index = 3; //Play the alternate gamemusic.
			}
		}
		// An index outside 0 to 6 matches no case and keeps this title path.
		String str = "/music/title_music.mid";
		switch(index){
		case 0:
			str = "/music/title_music.mid";
			break;
		case 1:
			str = "/music/select_music.mid";
			break;
		case 2:
			str = "/music/game_music_1.mid";
			currentTrack = 2;
			break;
		case 3:
			str = "/music/game_music_2.mid";
			currentTrack = 3;
			break;
		case 4:
			currentTrack = 4;
			str = "/music/lose.mid";
			break;
		case 5:
			currentTrack = 5;
			str = "/music/ok.mid";
			break;
		case 6:
			currentTrack = 6;
			str = "/music/win.mid";
			break;
			
		}
		InputStream stream = getClass().getResourceAsStream(str);
		try {
			// Closing the old Player before creating the new one keeps at most one held.
			if(player != null){
				player.stop();
				player.close();
				player = null;
			}
			player = Manager.createPlayer(stream, mimeType);
			if(loop){
				player.setLoopCount(-1); //repeat indefinitely
			}
		    player.realize();
		    player.prefetch();
			player.start();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (MediaException me) {
			me.printStackTrace();
		} finally {
			try {
				stream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	public final void stop(){
		if(player != null){
			try {
				player.stop();
				player.close();
			} catch (MediaException e) {
				e.printStackTrace();
			}
		}
		if(player != null){
			player = null;
		}
		System.gc();
	}
}
