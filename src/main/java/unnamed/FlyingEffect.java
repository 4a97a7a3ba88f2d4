/*
 * Draws a short-lived image that moves by a fixed velocity on each draw call and then marks itself
 * dead, so callers can poll isAlive to drop it.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class FlyingEffect {

    private Image image;
    private int x;
    private int y;
    private int velX;
    private int velY;
	private byte frame;
    private boolean alive = true;

    public FlyingEffect(int startX, int startY, int velocityX, int velocityY, Image image) {
        x = 120;
        y = 140;
        this.velX = velocityX;
        this.velY = velocityY;
        this.image = image;
    }

    public final void draw(Graphics g) {
		if(alive) {
			x += velX;
			y += velY;
			frame++;
			g.drawImage(image, x, y, Graphics.HCENTER | Graphics.VCENTER);

			// frame reaches 9 on the ninth call, so the image is drawn nine times in all.
			if (frame > 8) {
				frame = 0;
				alive = false;
			}
		}
    }

    public final boolean isAlive() {
        return alive;
    }
}
