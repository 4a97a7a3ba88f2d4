/*
 * Keeps a shared race clock as a TimerTask: an unpaused run sleeps 10 ms, then adds one hundredth
 * and carries into seconds at 100 and into minutes at 60. pause, resume and resetClock change the
 * same static fields.
 */
package unnamed;

import java.util.TimerTask;

public final class FrameTimer extends TimerTask {

	
	
	public static byte hundredths;

	public static byte seconds;
	public static byte minutes;
	private static volatile boolean paused;
	
	

	@Override
	public final void run() {
		try {
			// While paused, each run returns before sleeping or counting, so the clock holds
			// still.
			if (paused)
				return;
			Thread.sleep(10);
			hundredths++;
			if (hundredths < 100)
				return;
			hundredths = 0;
			seconds++;
			if (seconds < 60)
				return;
			seconds = 0;
			minutes++;
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	public static void pause() {
		paused = true;
	}
	public static void resume() {
		paused = false;
	}
	public static void resetClock() {
		hundredths = 0;
		seconds = 0;
		minutes = 0;
	}
}
