/*
 * Runs the startup logo sequence as a stage machine, advanced by draw calls on the owning canvas.
 * Most stages count frames in frameCounter and step stage forward themselves. STAGE_SOUND has no
 * automatic exit, so only nextStage moves past it. Each stage's images load just before they are
 * needed and are dropped once unused. After the last stage, the screen hands over to the canvas's
 * title assets and sets screenState to 3.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SplashScreen {
    private GameCanvas owner;

    public SplashScreen(GameCanvas canvas) {
		owner = canvas;
		logo2 = DrawUtil.loadImage("/logo/logo2.png");
		soundIcon = DrawUtil.loadImage("/logo/sound.png");
		title = DrawUtil.loadImage("/logo/title.png");
	}
	private Image background;
	private Image logo0;
	private Image logo1;
	private Image logo2;
	private Image logo5;
	private Image logo51;
	private Image logo52;
    private Image logoCP;
    private Image logoSP;
	private Image soundIcon;
	private Image title;
	/**
	 * Left x of the three logo columns. Each image is centred 32 pixels to the right, at 67, 120
	 * and 171.
	 */
	private int[] columnX = {35, 88, 139};
	private int stage;
    private byte frameCounter;

    public final void draw(Graphics g) {
		g.setColor(0x000000);
		// Clears a 240x320 area each frame, so earlier stages leave nothing behind.
		g.fillRect(0, 0, 240, 320);
		
		switch (stage) {
			case STAGE_TITLE:
				g.drawImage(title, 0, 0, 0);
				g.drawImage(logo2, 120, 170, Graphics.HCENTER | Graphics.TOP);
				frameCounter++;
				// The counter increments before the test, so the advance comes on the 31st draw.
				// The logo images load here, on the transition, and stay out of memory while the
				// title shows.
				if (frameCounter > 30) {
					frameCounter = 0;
					stage++;
                    background = DrawUtil.loadImage("/logo/bg.png");
					logo51 = DrawUtil.loadImage("/logo/logo51.png");
					logo52 = DrawUtil.loadImage("/logo/logo52.png");
                    logoCP = DrawUtil.loadImage("/logo/logoCP.png");
                    logoSP = DrawUtil.loadImage("/logo/logoSP.png");
					logo5 = DrawUtil.loadImage("/logo/logo5.png");
					logo0 = DrawUtil.loadImage("/logo/logo0.png");
					logo1 = DrawUtil.loadImage("/logo/logo1.png");
				}
				break;
			case STAGE_SOUND:
				g.drawImage(title, 0, 0, 0);
				g.drawImage(logo2, 120, 170, Graphics.HCENTER | Graphics.TOP);
				g.drawImage(soundIcon, 120, 320, Graphics.HCENTER | Graphics.BOTTOM);
				break;
			case STAGE_TEAM:
				frameCounter++;
				// Advances on the fifth draw, freeing the sound icon and title, which later stages
				// never draw. This frame still draws the team images below.
				if (frameCounter > 4) {
					frameCounter = 0;
					stage++;
					soundIcon = null;
					title = null;
				}
				g.drawImage(background, 120, 160, Graphics.HCENTER | Graphics.VCENTER);
				g.drawImage(logo2, columnX[0] + 32, 160, Graphics.HCENTER | Graphics.VCENTER);
				g.drawImage(logo0, columnX[1] + 32, 160, Graphics.HCENTER | Graphics.VCENTER);
				g.drawImage(logo1, columnX[2] + 32, 160, Graphics.HCENTER | Graphics.VCENTER);
				break;
			case STAGE_BLINK:
				frameCounter++;
				g.drawImage(background, 120, 160, Graphics.HCENTER | Graphics.VCENTER);
				// At count 1 all columns show logo5. Counts 2 to 14 alternate the pattern each
				// draw, with even counts putting logo52 in the outer columns. At 15 the stage
				// moves on, and only the background is drawn that frame.
				if (frameCounter < 2) {
					g.drawImage(logo5, columnX[0] + 32, 160, Graphics.HCENTER | Graphics.VCENTER);
					g.drawImage(logo5, columnX[1] + 32, 160, Graphics.HCENTER | Graphics.VCENTER);
					g.drawImage(logo5, columnX[2] + 32, 160, Graphics.HCENTER | Graphics.VCENTER);
				} else {
					if (frameCounter < 15) {
						if ((frameCounter & 1) == 0) {
							g.drawImage(logo52, columnX[0] + 32, 160, Graphics.HCENTER | Graphics.VCENTER);
							g.drawImage(logo51, columnX[1] + 32, 160, Graphics.HCENTER | Graphics.VCENTER);
							g.drawImage(logo52, columnX[2] + 32, 160, Graphics.HCENTER | Graphics.VCENTER);
						} else {
							g.drawImage(logo51, columnX[0] + 32, 160, Graphics.HCENTER | Graphics.VCENTER);
							g.drawImage(logo52, columnX[1] + 32, 160, Graphics.HCENTER | Graphics.VCENTER);
							g.drawImage(logo51, columnX[2] + 32, 160, Graphics.HCENTER | Graphics.VCENTER);
						}
					} else {
						stage++;
						frameCounter = 0;
					}
				}
				break;
			case STAGE_FINISH:
				frameCounter++;
				g.drawImage(background, 120, 160, Graphics.HCENTER | Graphics.VCENTER);
                g.drawImage(logoCP, columnX[0] + 32, 160, Graphics.HCENTER | Graphics.VCENTER);
				g.drawImage(logo2, columnX[1] + 32, 160, Graphics.HCENTER | Graphics.VCENTER);
				g.drawImage(logoSP, columnX[2] + 32, 160, Graphics.HCENTER | Graphics.VCENTER);
				// On the 21st draw, the listed images are released and the stage returns to
				// STAGE_TITLE. Garbage collection is requested before the canvas loads its title
				// assets.
				if (frameCounter > 20) {
					frameCounter = 0;
					background = logo2 = logo5 = logo51 = logo52 = logoCP = logoSP = soundIcon = title = null;
					stage = frameCounter = 0;
					System.gc();
					owner.loadTitleAssets();
					GameCanvas.screenState = 3;
				}
				break;
		}
	}

    public final int getStage() { return stage; }

    public final void nextStage() { stage++; }

    /**
     * Stage numbers follow the draw order, so stage++ steps to the next stage.
     */
    public static final int STAGE_TITLE = 0;
    public static final int STAGE_SOUND = 1;
    public static final int STAGE_TEAM = 2;
    public static final int STAGE_BLINK = 3;
    public static final int STAGE_FINISH = 4;
}
