/*
 * Holds a rectangle as public position and size fields.
 */
package unnamed;

public final class HitBox {

	public int x;
	public int y;
	public int width;
	public int height;
	
	public HitBox(){}

	public HitBox(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = 40;
		this.height = 30;
	}
	
}
