/*
 * Draws a score image that rises 5 pixels per draw from x 104, starting 20 pixels above the
 * racer's hit box. It sets finished after the tenth draw, having been drawn at offsets 0 to 45.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ScorePopup {

    private Racer racer;
    private int originX;
    private int originY;

    private static Image image;

    private int timer;

    public ScorePopup(int id, Racer player) {
        racer = player;
        originX = 104;
        originY = racer.hitBox.y - 20;
        // The image is static, so it is loaded once and shared by all popups.
        if (image == null) {
            image = DrawUtil.loadImage("/score.png");
        }
    }

    public final void draw(Graphics g) {
        g.drawImage(image, originX, originY - timer, Graphics.TOP | Graphics.LEFT);
        timer += 5;
        if (timer >= 50) {
			finished = true;
        }
        DrawUtil.setFullClip(g);
    }
    
	public boolean finished;
	
}
