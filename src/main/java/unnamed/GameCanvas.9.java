package unnamed;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class GameCanvas extends Canvas implements Runnable
{
	public static int gas = 0;
	public static int brake = 0;
	private boolean direction_right;
	private byte theme;
	static byte screenState;
	private byte phase;
	public static int[][] tracks;
	private byte cursorRow;
	private byte cameraDepth = 15;
	public static int bonusSpeed;
	private int trackProgress;
	private Image[] trunkImages = new Image[5];
	private Image[] enemyImages = new Image[6];
	private Image[] fenceImages = new Image[6];
	private Image[] eSignImages = new Image[5];
	private Image[] cactusImages = new Image[7];
	private Image[] buttonImages = new Image[5];
	private int curLeftX;
	private int current_line_length;
	private int curCenterX;
	private int nextLeftX;
	private int nextHeight;
	private int nextCenterX;
	private int delay;
	public static boolean paused;
	private int second_line_length;
	private int next_second_line_length;

	/**
	 * Draws the road as 30 strips, from the farthest (f = 0) to the nearest (f = 29), so nearer
	 * strips paint over farther ones. Each strip is a trapezoid between this segment's projected
	 * edges and the next segment's. The ground is filled first, then the fringe and road lines,
	 * then roadside sprites, bars and the footer. Every tracks[f] row must hold at least 7 ints:
	 * road width, fringe width, height, centre offset, surface kind, footer variant and bar flags.
	 */
	private void drawScene(Graphics g)
	{
		DrawUtil.setFullClip(g);
		for(int f = 0; f < 30; f++)
		{
			// project this segment's road width, fringe width, height and centre offset by its distance
			delay = 15000 - f * 500 - trackProgress;
			// A depth of zero or less means the segment is at or behind the camera. Dividing by it
			// would throw or flip the sign, so the values of the following segment from the
			// previous pass are reused instead.
			if(delay > 0)
			{
				// The divisor is depth * cameraDepth * 1.5 plus f * depth. For example, with f =
				// 0, trackProgress 0 and cameraDepth 15, the divisor is 225000 + 112500 = 337500,
				// so a width of 1000 projects to 120000000 / 337500 = 355 pixels. The product
				// tracks * 120000 overflows int above about 17895.
				curLeftX = tracks[f][0] * 120000 / (delay * cameraDepth + delay * cameraDepth / 2 + f * delay);
				second_line_length = tracks[f][1] * 120000 / (delay * cameraDepth + delay * cameraDepth / 2 + f * delay);
				// The height leaves out the f * depth term, so vertical placement depends only on
				// depth and cameraDepth.
				current_line_length = tracks[f][2] * 120000 / (delay * cameraDepth + delay * cameraDepth / 2);
				curCenterX = (tracks[f][3] + bonusSpeed) * 120000 / (delay * cameraDepth + delay * cameraDepth / 2 + f * delay);
			} else
			{
				curLeftX = nextLeftX;
				current_line_length = nextHeight;
				curCenterX = nextCenterX;
			}
			// the same projection for the following segment, which closes this one
			delay = 14500 - f * 500 - trackProgress;
			// The last strip has no following row in tracks. It closes on itself, so its height
			// span is zero and no scanlines are drawn for it.
			if(f < 29)
			{
				if(delay > 0)
				{
					nextLeftX = tracks[f + 1][0] * 120000 / (delay * cameraDepth + delay * cameraDepth / 2 + f * delay);
					next_second_line_length = tracks[f + 1][1] * 120000 / (delay * cameraDepth + delay * cameraDepth / 2 + f * delay);
					nextHeight = tracks[f + 1][2] * 120000 / (delay * cameraDepth + delay * cameraDepth / 2);
					nextCenterX = (tracks[f + 1][3] + bonusSpeed) * 120000 / (delay * cameraDepth + delay * cameraDepth / 2 + f * delay);
				} else
				{
					// A segment behind the camera closes onto the current one, which gives a
					// zero-height strip.
					nextLeftX = curLeftX;
					nextHeight = current_line_length;
					nextCenterX = curCenterX;
				}
			} else
			{
				nextLeftX = curLeftX;
				nextHeight = current_line_length;
				nextCenterX = curCenterX;
			}
			cursorRow = (byte)tracks[f][4];
			int footerVariant = tracks[f][5];
			int ornamentState = tracks[f][6];
			int clca = curCenterX;
			int cllxa = curLeftX;
			int llha = current_line_length;
			int nclca = nextCenterX;
			int nllxa = nextLeftX;
			int nllha = nextHeight;
			int cfrla = second_line_length;
			int nfrla = next_second_line_length;
			// The surface kind comes from tracks[f][4]. Kinds with no case here draw no ground,
			// but bars and the footer below still run.
			switch(cursorRow)
			{
			case 0: // '\0'
				// Clipping to y >= 185 keeps ground strips out of the area above the horizon.
				// Other kinds clip from 180 or 182.
				g.setClip(0, 185, 240, 160);
				// The colour depends on theme 1..5. For any other theme, no colour is set and the
				// previous one stays in effect.
				switch(theme)
				{
				case 1: // '\001'
					g.setColor(37515);
					break;

				case 2: // '\002'
					g.setColor(16762500);
					break;

				case 3: // '\003'
					g.setColor(3180249);
					break;

				case 4: // '\004'
					g.setColor(14727280);
					break;

				case 5: // '\005'
					g.setColor(106772);
					break;
				}
				// This fills the full 240-pixel-wide band between this segment's screen row (175 +
				// height) and the next one's. A zero or negative span draws nothing.
				g.fillRect(0, llha + 175, 240, nllha - llha);
				// Each scanline interpolates the left and right edges linearly, from this
				// segment's edge at t2 = 0 toward the next segment's edge. The divisor is never
				// zero here, because the loop only runs when the span is positive.
				for(int t2 = 0; t2 < nllha - llha; t2++)
				{
					// Strips starting at or below row 322 are skipped entirely. This test does not
					// depend on t2.
					if(llha + 175 < 322)
					{
						switch(theme)
						{
						case 1: // '\001'
							g.setColor(16777163);
							break;

						case 2: // '\002'
							g.setColor(15263976);
							break;

						case 3: // '\003'
							g.setColor(6964858);
							break;

						case 4: // '\004'
							g.setColor(16316664);
							break;

						case 5: // '\005'
							g.setColor(16777207);
							break;
						}
						// The fringe is drawn first, centred on 120 + centre offset with half its
						// width to each side. The road line drawn after it must stay second so
						// that the road covers the fringe's middle.
						g.drawLine(clca + 120 - (cfrla >> 1) - ((clca + 120 - (cfrla >> 1)) * t2 - (nclca + 120 - (nfrla >> 1)) * t2) / (nllha - llha), llha + 175 + t2, clca + 120 + (cfrla >> 1) + ((nclca + 120 + (nfrla >> 1)) * t2 - (clca + 120 + (cfrla >> 1)) * t2) / (nllha - llha), llha + 175 + t2);
						switch(theme)
						{
						case 1: // '\001'
							g.setColor(7039851);
							break;

						case 2: // '\002'
							g.setColor(11960159);
							break;

						case 3: // '\003'
							g.setColor(1394339);
							break;

						case 4: // '\004'
							g.setColor(9796984);
							break;

						case 5: // '\005'
							g.setColor(16293184);
							break;
						}
						// The road surface uses the road width in place of the fringe width, on
						// the same centre and scanline.
						g.drawLine(clca + 120 - (cllxa >> 1) - ((clca + 120 - (cllxa >> 1)) * t2 - (nclca + 120 - (nllxa >> 1)) * t2) / (nllha - llha), llha + 175 + t2, clca + 120 + (cllxa >> 1) + ((nclca + 120 + (nllxa >> 1)) * t2 - (clca + 120 + (cllxa >> 1)) * t2) / (nllha - llha), llha + 175 + t2);
					}
				}

				break;

			case 1: // '\001'
				g.setClip(0, 185, 240, 160);
				switch(theme)
				{
				case 1: // '\001'
					g.setColor(48048);
					break;

				case 2: // '\002'
					g.setColor(16771757);
					break;

				case 3: // '\003'
					g.setColor(6337523);
					break;

				case 4: // '\004'
					g.setColor(16312472);
					break;

				case 5: // '\005'
					g.setColor(4384303);
					break;
				}
				g.fillRect(0, llha + 175, 240, nllha - llha);
				for(int t2 = 0; t2 < nllha - llha; t2++)
				{
					if(llha + 175 < 322)
					{
						switch(theme)
						{
						case 1: // '\001'
							g.setColor(16777163);
							break;

						case 2: // '\002'
							g.setColor(15263976);
							break;

						case 3: // '\003'
							g.setColor(6964858);
							break;

						case 4: // '\004'
							g.setColor(16316664);
							break;

						case 5: // '\005'
							g.setColor(16777207);
							break;
						}
						g.drawLine(clca + 120 - (cfrla >> 1) - ((clca + 120 - (cfrla >> 1)) * t2 - (nclca + 120 - (nfrla >> 1)) * t2) / (nllha - llha), llha + 175 + t2, clca + 120 + (cfrla >> 1) + ((nclca + 120 + (nfrla >> 1)) * t2 - (clca + 120 + (cfrla >> 1)) * t2) / (nllha - llha), llha + 175 + t2);
						switch(theme)
						{
						case 1: // '\001'
							g.setColor(9079434);
							break;

						case 2: // '\002'
							g.setColor(13937035);
							break;

						case 3: // '\003'
							g.setColor(3765437);
							break;

						case 4: // '\004'
							g.setColor(16306328);
							break;

						case 5: // '\005'
							g.setColor(16766849);
							break;
						}
						g.drawLine(clca + 120 - (cllxa >> 1) - ((clca + 120 - (cllxa >> 1)) * t2 - (nclca + 120 - (nllxa >> 1)) * t2) / (nllha - llha), llha + 175 + t2, clca + 120 + (cllxa >> 1) + ((nclca + 120 + (nllxa >> 1)) * t2 - (clca + 120 + (cllxa >> 1)) * t2) / (nllha - llha), llha + 175 + t2);
					}
				}

				break;

			case 2: // '\002'
				g.setClip(0, 185, 240, 160);
				g.setColor(106772);
				g.fillRect(0, llha + 175, 240, nllha - llha);
				for(int t2 = 0; t2 < nllha - llha; t2++)
					if(llha + 175 < 322)
					{
						g.setColor(6964858);
						g.drawLine(clca + 120 - (cfrla >> 1) - ((clca + 120 - (cfrla >> 1)) * t2 - (nclca + 120 - (nfrla >> 1)) * t2) / (nllha - llha), llha + 175 + t2, clca + 120 + (cfrla >> 1) + ((nclca + 120 + (nfrla >> 1)) * t2 - (clca + 120 + (cfrla >> 1)) * t2) / (nllha - llha), llha + 175 + t2);
						g.setColor(1394339);
						g.drawLine(clca + 120 - (cllxa >> 1) - ((clca + 120 - (cllxa >> 1)) * t2 - (nclca + 120 - (nllxa >> 1)) * t2) / (nllha - llha), llha + 175 + t2, clca + 120 + (cllxa >> 1) + ((nclca + 120 + (nllxa >> 1)) * t2 - (clca + 120 + (cllxa >> 1)) * t2) / (nllha - llha), llha + 175 + t2);
					}

				break;

			case 3: // '\003'
				g.setClip(0, 182, 240, 160);
				g.setColor(2756203);
				g.fillRect(0, llha + 175, 240, nllha - llha);
				for(int t2 = 0; t2 < nllha - llha; t2++)
					if(llha + 175 < 322)
					{
						g.setColor(5290287);
						g.drawLine(clca + 120 - (cfrla >> 1) - ((clca + 120 - (cfrla >> 1)) * t2 - (nclca + 120 - (nfrla >> 1)) * t2) / (nllha - llha), llha + 175 + t2, clca + 120 + (cfrla >> 1) + ((nclca + 120 + (nfrla >> 1)) * t2 - (clca + 120 + (cfrla >> 1)) * t2) / (nllha - llha), llha + 175 + t2);
						g.setColor(16244834);
						g.drawLine(clca + 120 - (cllxa >> 1) - ((clca + 120 - (cllxa >> 1)) * t2 - (nclca + 120 - (nllxa >> 1)) * t2) / (nllha - llha), llha + 175 + t2, clca + 120 + (cllxa >> 1) + ((nclca + 120 + (nllxa >> 1)) * t2 - (clca + 120 + (cllxa >> 1)) * t2) / (nllha - llha), llha + 175 + t2);
					}

				break;

			case 5: // '\005'
				g.setClip(0, 180, 240, 160);
				g.setColor(3847019);
				g.fillRect(0, llha + 175, 240, nllha - llha);
				for(int t2 = 0; t2 < nllha - llha; t2++)
					if(llha + 175 < 322)
					{
						g.setColor(5290287);
						g.drawLine(clca + 120 - (cfrla >> 1) - ((clca + 120 - (cfrla >> 1)) * t2 - (nclca + 120 - (nfrla >> 1)) * t2) / (nllha - llha), llha + 175 + t2, clca + 120 + (cfrla >> 1) + ((nclca + 120 + (nfrla >> 1)) * t2 - (clca + 120 + (cfrla >> 1)) * t2) / (nllha - llha), llha + 175 + t2);
						g.setColor(5132623);
						g.drawLine(clca + 120 - (cllxa >> 1) - ((clca + 120 - (cllxa >> 1)) * t2 - (nclca + 120 - (nllxa >> 1)) * t2) / (nllha - llha), llha + 175 + t2, clca + 120 + (cllxa >> 1) + ((nclca + 120 + (nllxa >> 1)) * t2 - (clca + 120 + (cllxa >> 1)) * t2) / (nllha - llha), llha + 175 + t2);
					}

				DrawUtil.setFullClip(g);
				break;

			case 6: // '\006'
				g.setClip(0, 180, 240, 160);
				g.setColor(2756203);
				g.fillRect(0, llha + 175, 240, nllha - llha);
				// This kind tests height + 160 rather than + 175, so it draws strips that start up
				// to 15 rows lower than the other kinds.
				for(int t2 = 0; t2 < nllha - llha; t2++)
					if(llha + 160 < 322)
					{
						g.setColor(5290287);
						g.drawLine(clca + 120 - (cfrla >> 1) - ((clca + 120 - (cfrla >> 1)) * t2 - (nclca + 120 - (nfrla >> 1)) * t2) / (nllha - llha), llha + 175 + t2, clca + 120 + (cfrla >> 1) + ((nclca + 120 + (nfrla >> 1)) * t2 - (clca + 120 + (cfrla >> 1)) * t2) / (nllha - llha), llha + 175 + t2);
						g.setColor(16178327);
						g.drawLine(clca + 120 - (cllxa >> 1) - ((clca + 120 - (cllxa >> 1)) * t2 - (nclca + 120 - (nllxa >> 1)) * t2) / (nllha - llha), llha + 175 + t2, clca + 120 + (cllxa >> 1) + ((nclca + 120 + (nllxa >> 1)) * t2 - (clca + 120 + (cllxa >> 1)) * t2) / (nllha - llha), llha + 175 + t2);
					}

				DrawUtil.setFullClip(g);
				break;

			case 7: // '\007'
				g.setClip(0, 180, 240, 160);
				g.setColor(3847019);
				g.fillRect(0, llha + 175, 240, nllha - llha);
				for(int t2 = 0; t2 < nllha - llha; t2++)
					if(llha + 175 < 322)
					{
						g.setColor(5290287);
						g.drawLine(clca + 120 - (cfrla >> 1) - ((clca + 120 - (cfrla >> 1)) * t2 - (nclca + 120 - (nfrla >> 1)) * t2) / (nllha - llha), llha + 175 + t2, clca + 120 + (cfrla >> 1) + ((nclca + 120 + (nfrla >> 1)) * t2 - (clca + 120 + (cfrla >> 1)) * t2) / (nllha - llha), llha + 175 + t2);
						g.setColor(5132623);
						g.drawLine(clca + 120 - (cllxa >> 1) - ((clca + 120 - (cllxa >> 1)) * t2 - (nclca + 120 - (nllxa >> 1)) * t2) / (nllha - llha), llha + 175 + t2, clca + 120 + (cllxa >> 1) + ((nclca + 120 + (nllxa >> 1)) * t2 - (clca + 120 + (cllxa >> 1)) * t2) / (nllha - llha), llha + 175 + t2);
					}

				DrawUtil.setFullClip(g);
				break;

			case 10: // '\n'
				g.setClip(0, 180, 240, 160);
				switch(theme)
				{
				case 1: // '\001'
					g.setColor(37515);
					break;

				case 2: // '\002'
					g.setColor(16762500);
					break;

				case 3: // '\003'
					g.setColor(3180249);
					break;

				case 4: // '\004'
					g.setColor(14727280);
					break;

				case 5: // '\005'
					g.setColor(106772);
					break;
				}
				g.fillRect(0, llha + 175, 240, nllha - llha);
				for(int t2 = 0; t2 < nllha - llha; t2++)
				{
					if(llha + 175 < 322)
					{
						switch(theme)
						{
						case 1: // '\001'
							g.setColor(6964858);
							break;

						case 2: // '\002'
							g.setColor(15263976);
							break;

						case 3: // '\003'
							g.setColor(6964858);
							break;

						case 4: // '\004'
							g.setColor(16316664);
							break;

						case 5: // '\005'
							g.setColor(16777207);
							break;
						}
						g.drawLine(clca + 120 - (cfrla >> 1) - ((clca + 120 - (cfrla >> 1)) * t2 - (nclca + 120 - (nfrla >> 1)) * t2) / (nllha - llha), llha + 175 + t2, clca + 120 + (cfrla >> 1) + ((nclca + 120 + (nfrla >> 1)) * t2 - (clca + 120 + (cfrla >> 1)) * t2) / (nllha - llha), llha + 175 + t2);
						switch(theme)
						{
						case 1: // '\001'
							g.setColor(7039851);
							break;

						case 2: // '\002'
							g.setColor(11960159);
							break;

						case 3: // '\003'
							g.setColor(1394339);
							break;

						case 4: // '\004'
							g.setColor(9796984);
							break;

						case 5: // '\005'
							g.setColor(16293184);
							break;
						}
						g.drawLine(clca + 120 - (cllxa >> 1) - ((clca + 120 - (cllxa >> 1)) * t2 - (nclca + 120 - (nllxa >> 1)) * t2) / (nllha - llha), llha + 175 + t2, clca + 120 + (cllxa >> 1) + ((nclca + 120 + (nllxa >> 1)) * t2 - (clca + 120 + (cllxa >> 1)) * t2) / (nllha - llha), llha + 175 + t2);
					}
				}

				DrawUtil.setFullClip(g);
				// roadside sprites on both sides, larger the closer the segment is
				switch(theme)
				{
				case 1: // '\001'
					// The nearest strip (f = 29) never gets a sprite. The larger image indices are
					// used for the higher f values, which are nearer the camera.
					if(f <= 28)
						if(f >= 26)
						{
							g.drawImage(trunkImages[4], nclca + 120 - (nllxa >> 1) - 48 - 40 - (nfrla - cfrla), nllha + 175 - 67, 20);
							g.drawImage(trunkImages[4], nclca + 120 + (nllxa >> 1) + 40 + (nfrla - cfrla), nllha + 175 - 67, 20);
						} else
						if(f > 22)
						{
							g.drawImage(trunkImages[3], nclca + 120 - (nllxa >> 1) - 40 - 35 - (nfrla - cfrla), nllha + 175 - 56, 20);
							g.drawImage(trunkImages[3], nclca + 120 + (nllxa >> 1) + 35 + (nfrla - cfrla), nllha + 175 - 56, 20);
						} else
						if(f > 20)
						{
							g.drawImage(trunkImages[2], nclca + 120 - (nllxa >> 1) - 33 - 20 - (nfrla - cfrla), nllha + 175 - 46, 20);
							g.drawImage(trunkImages[2], nclca + 120 + (nllxa >> 1) + 20 + (nfrla - cfrla), nllha + 175 - 46, 20);
						} else
						if(f > 10)
						{
							g.drawImage(trunkImages[1], nclca + 120 - (nllxa >> 1) - 24 - 10 - (nfrla - cfrla), nllha + 175 - 34, 20);
							g.drawImage(trunkImages[1], nclca + 120 + (nllxa >> 1) + 10 + (nfrla - cfrla), nllha + 175 - 34, 20);
						} else
						{
							g.drawImage(trunkImages[0], nclca + 120 - (nllxa >> 1) - 18 - 5 - (nfrla - cfrla), nllha + 175 - 23, 20);
							g.drawImage(trunkImages[0], nclca + 120 + (nllxa >> 1) + 5 + (nfrla - cfrla), nllha + 175 - 23, 20);
						}
					break;

				case 2: // '\002'
					// Theme 2 uses seven size steps, while the other themes use five or six. The
					// thresholds must stay ordered from high to low for the else-if chain to pick
					// the correct image.
					if(f <= 28)
						if(f >= 26)
						{
							g.drawImage(cactusImages[6], nclca + 120 - (nllxa >> 1) - 39 - 10 - (nfrla - cfrla), nllha + 175 - 82, 20);
							g.drawImage(cactusImages[6], nclca + 120 + (nllxa >> 1) + 10 + (nfrla - cfrla), nllha + 175 - 82, 20);
						} else
						if(f > 23)
						{
							g.drawImage(cactusImages[5], nclca + 120 - (nllxa >> 1) - 35 - 10 - (nfrla - cfrla), nllha + 175 - 74, 20);
							g.drawImage(cactusImages[5], nclca + 120 + (nllxa >> 1) + 10 + (nfrla - cfrla), nllha + 175 - 74, 20);
						} else
						if(f > 21)
						{
							g.drawImage(cactusImages[4], nclca + 120 - (nllxa >> 1) - 29 - 10 - (nfrla - cfrla), nllha + 175 - 62, 20);
							g.drawImage(cactusImages[4], nclca + 120 + (nllxa >> 1) + 10 + (nfrla - cfrla), nllha + 175 - 62, 20);
						} else
						if(f > 16)
						{
							g.drawImage(cactusImages[3], nclca + 120 - (nllxa >> 1) - 25 - 26 - (nfrla - cfrla), nllha + 175 - 53, 20);
							g.drawImage(cactusImages[3], nclca + 120 + (nllxa >> 1) + 10 + (nfrla - cfrla), nllha + 175 - 53, 20);
						} else
						if(f > 13)
						{
							g.drawImage(cactusImages[2], nclca + 120 - (nllxa >> 1) - 18 - 10 - (nfrla - cfrla), nllha + 175 - 37, 20);
							g.drawImage(cactusImages[2], nclca + 120 + (nllxa >> 1) + 10 + (nfrla - cfrla), nllha + 175 - 37, 20);
						} else
						if(f > 10)
						{
							g.drawImage(cactusImages[1], nclca + 120 - (nllxa >> 1) - 14 - 10 - (nfrla - cfrla), nllha + 175 - 26, 20);
							g.drawImage(cactusImages[1], nclca + 120 + (nllxa >> 1) + 10 + (nfrla - cfrla), nllha + 175 - 26, 20);
						} else
						{
							g.drawImage(cactusImages[0], nclca + 120 - (nllxa >> 1) - 11 - 10 - (nfrla - cfrla), nllha + 175 - 18, 20);
							g.drawImage(cactusImages[0], nclca + 120 + (nllxa >> 1) + 10 + (nfrla - cfrla), nllha + 175 - 18, 20);
						}
					break;

				case 3: // '\003'
					if(f <= 28)
						if(f >= 26)
						{
							g.drawImage(eSignImages[4], nclca + 120 - (nllxa >> 1) - 45 - 10 - (nfrla - cfrla), nllha + 175 - 47, 20);
							g.drawImage(eSignImages[4], nclca + 120 + (nllxa >> 1) + 10 + (nfrla - cfrla), nllha + 175 - 47, 20);
						} else
						if(f > 23)
						{
							g.drawImage(eSignImages[3], nclca + 120 - (nllxa >> 1) - 39 - 10 - (nfrla - cfrla), nllha + 175 - 42, 20);
							g.drawImage(eSignImages[3], nclca + 120 + (nllxa >> 1) + 10 + (nfrla - cfrla), nllha + 175 - 42, 20);
						} else
						if(f > 21)
						{
							g.drawImage(eSignImages[2], nclca + 120 - (nllxa >> 1) - 33 - 10 - (nfrla - cfrla), nllha + 175 - 35, 20);
							g.drawImage(eSignImages[2], nclca + 120 + (nllxa >> 1) + 10 + (nfrla - cfrla), nllha + 175 - 35, 20);
						} else
						if(f > 16)
						{
							g.drawImage(eSignImages[1], nclca + 120 - (nllxa >> 1) - 27 - 26 - (nfrla - cfrla), nllha + 175 - 26, 20);
							g.drawImage(eSignImages[1], nclca + 120 + (nllxa >> 1) + 10 + (nfrla - cfrla), nllha + 175 - 26, 20);
						} else
						{
							g.drawImage(eSignImages[0], nclca + 120 - (nllxa >> 1) - 18 - 10 - (nfrla - cfrla), nllha + 175 - 16, 20);
							g.drawImage(eSignImages[0], nclca + 120 + (nllxa >> 1) + 10 + (nfrla - cfrla), nllha + 175 - 16, 20);
						}
					break;

				case 4: // '\004'
					if(f <= 28)
						if(f >= 26)
						{
							g.drawImage(fenceImages[5], nclca + 120 - (nllxa >> 1) - 43 - 10 - (nfrla - cfrla), nllha + 175 - 58, 20);
							g.drawImage(fenceImages[5], nclca + 120 + (nllxa >> 1) + 10 + (nfrla - cfrla), nllha + 175 - 58, 20);
						} else
						if(f > 25)
						{
							g.drawImage(fenceImages[4], nclca + 120 - (nllxa >> 1) - 37 - 10 - (nfrla - cfrla), nllha + 175 - 50, 20);
							g.drawImage(fenceImages[4], nclca + 120 + (nllxa >> 1) + 10 + (nfrla - cfrla), nllha + 175 - 50, 20);
						} else
						if(f > 23)
						{
							g.drawImage(fenceImages[3], nclca + 120 - (nllxa >> 1) - 30 - 10 - (nfrla - cfrla), nllha + 175 - 43, 20);
							g.drawImage(fenceImages[3], nclca + 120 + (nllxa >> 1) + 10 + (nfrla - cfrla), nllha + 175 - 43, 20);
						} else
						if(f > 20)
						{
							g.drawImage(fenceImages[2], nclca + 120 - (nllxa >> 1) - 25 - 10 - (nfrla - cfrla), nllha + 175 - 34, 20);
							g.drawImage(fenceImages[2], nclca + 120 + (nllxa >> 1) + 10 + (nfrla - cfrla), nllha + 175 - 34, 20);
						} else
						if(f > 16)
						{
							g.drawImage(fenceImages[1], nclca + 120 - (nllxa >> 1) - 16 - 10 - (nfrla - cfrla), nllha + 175 - 24, 20);
							g.drawImage(fenceImages[1], nclca + 120 + (nllxa >> 1) + 10 + (nfrla - cfrla), nllha + 175 - 24, 20);
						} else
						{
							g.drawImage(fenceImages[0], nclca + 120 - (nllxa >> 1) - 16 - 10 - (nfrla - cfrla), nllha + 175 - 17, 20);
							g.drawImage(fenceImages[0], nclca + 120 + (nllxa >> 1) + 10 + (nfrla - cfrla), nllha + 175 - 17, 20);
						}
					break;

				case 5: // '\005'
					if(f <= 28)
						if(f >= 26)
						{
							// Theme 5 measures its sprites from row 180 instead of 175.
							g.drawImage(buttonImages[4], nclca + 120 - (nllxa >> 1) - 39 - 10 - (nfrla - cfrla), nllha + 180 - 64, 20);
							g.drawImage(buttonImages[4], nclca + 120 + (nllxa >> 1) + 10 + (nfrla - cfrla), nllha + 180 - 64, 20);
						} else
						if(f > 22)
						{
							g.drawImage(buttonImages[3], nclca + 120 - (nllxa >> 1) - 31 - 10 - (nfrla - cfrla), nllha + 180 - 53, 20);
							g.drawImage(buttonImages[3], nclca + 120 + (nllxa >> 1) + 10 + (nfrla - cfrla), nllha + 180 - 53, 20);
						} else
						if(f > 20)
						{
							g.drawImage(buttonImages[2], nclca + 120 - (nllxa >> 1) - 27 - 10 - (nfrla - cfrla), nllha + 180 - 44, 20);
							g.drawImage(buttonImages[2], nclca + 120 + (nllxa >> 1) + 10 + (nfrla - cfrla), nllha + 180 - 44, 20);
						} else
						if(f > 16)
						{
							g.drawImage(buttonImages[1], nclca + 120 - (nllxa >> 1) - 20 - 10 - (nfrla - cfrla), nllha + 180 - 34, 20);
							g.drawImage(buttonImages[1], nclca + 120 + (nllxa >> 1) + 10 + (nfrla - cfrla), nllha + 180 - 34, 20);
						} else
						{
							g.drawImage(buttonImages[0], nclca + 120 - (nllxa >> 1) - 14 - 10 - (nfrla - cfrla), nllha + 180 - 23, 20);
							g.drawImage(buttonImages[0], nclca + 120 + (nllxa >> 1) + 10 + (nfrla - cfrla), nllha + 180 - 23, 20);
						}
					break;
				}
				break;

			case 11: // '\013'
				g.setClip(0, 180, 240, 160);
				switch(theme)
				{
				case 1: // '\001'
					g.setColor(37515);
					break;

				case 2: // '\002'
					g.setColor(16762500);
					break;

				case 3: // '\003'
					g.setColor(3180249);
					break;

				case 4: // '\004'
					g.setColor(14727280);
					break;

				case 5: // '\005'
					g.setColor(106772);
					break;
				}
				g.fillRect(0, llha + 175, 240, nllha - llha);
				for(int t2 = 0; t2 < nllha - llha; t2++)
				{
					if(llha + 175 < 322)
					{
						switch(theme)
						{
						case 1: // '\001'
							g.setColor(6964858);
							break;

						case 2: // '\002'
							g.setColor(15263976);
							break;

						case 3: // '\003'
							g.setColor(6964858);
							break;

						case 4: // '\004'
							g.setColor(16316664);
							break;

						case 5: // '\005'
							g.setColor(16777207);
							break;
						}
						g.drawLine(clca + 120 - (cfrla >> 1) - ((clca + 120 - (cfrla >> 1)) * t2 - (nclca + 120 - (nfrla >> 1)) * t2) / (nllha - llha), llha + 175 + t2, clca + 120 + (cfrla >> 1) + ((nclca + 120 + (nfrla >> 1)) * t2 - (clca + 120 + (cfrla >> 1)) * t2) / (nllha - llha), llha + 175 + t2);
						switch(theme)
						{
						case 1: // '\001'
							g.setColor(7039851);
							break;

						case 2: // '\002'
							g.setColor(11960159);
							break;

						case 3: // '\003'
							g.setColor(1394339);
							break;

						case 4: // '\004'
							g.setColor(9796984);
							break;

						case 5: // '\005'
							g.setColor(16293184);
							break;
						}
						g.drawLine(clca + 120 - (cllxa >> 1) - ((clca + 120 - (cllxa >> 1)) * t2 - (nclca + 120 - (nllxa >> 1)) * t2) / (nllha - llha), llha + 175 + t2, clca + 120 + (cllxa >> 1) + ((nclca + 120 + (nllxa >> 1)) * t2 - (clca + 120 + (cllxa >> 1)) * t2) / (nllha - llha), llha + 175 + t2);
					}
				}

				DrawUtil.setFullClip(g);
				// On this surface kind, sprites are drawn only for theme 4, using the same size
				// steps by f.
				if(theme == 4 && f <= 28)
					if(f >= 26)
					{
						g.drawImage(enemyImages[5], nclca + 120 - (nllxa >> 1) - 55 - 10 - (nfrla - cfrla), nllha + 175 - 53, 20);
						g.drawImage(enemyImages[5], nclca + 120 + (nllxa >> 1) + 10 + (nfrla - cfrla), nllha + 175 - 53, 20);
					} else
					if(f > 25)
					{
						g.drawImage(enemyImages[4], nclca + 120 - (nllxa >> 1) - 45 - 10 - (nfrla - cfrla), nllha + 175 - 43, 20);
						g.drawImage(enemyImages[4], nclca + 120 + (nllxa >> 1) + 10 + (nfrla - cfrla), nllha + 175 - 43, 20);
					} else
					if(f > 23)
					{
						g.drawImage(enemyImages[3], nclca + 120 - (nllxa >> 1) - 35 - 10 - (nfrla - cfrla), nllha + 175 - 33, 20);
						g.drawImage(enemyImages[3], nclca + 120 + (nllxa >> 1) + 10 + (nfrla - cfrla), nllha + 175 - 33, 20);
					} else
					if(f > 20)
					{
						g.drawImage(enemyImages[2], nclca + 120 - (nllxa >> 1) - 27 - 10 - (nfrla - cfrla), nllha + 175 - 26, 20);
						g.drawImage(enemyImages[2], nclca + 120 + (nllxa >> 1) + 10 + (nfrla - cfrla), nllha + 175 - 26, 20);
					} else
					if(f > 16)
					{
						g.drawImage(enemyImages[1], nclca + 120 - (nllxa >> 1) - 17 - 10 - (nfrla - cfrla), nllha + 175 - 17, 20);
						g.drawImage(enemyImages[1], nclca + 120 + (nllxa >> 1) + 10 + (nfrla - cfrla), nllha + 175 - 17, 20);
					} else
					{
						g.drawImage(enemyImages[0], nclca + 120 - (nllxa >> 1) - 14 - 10 - (nfrla - cfrla), nllha + 175 - 14, 20);
						g.drawImage(enemyImages[0], nclca + 120 + (nllxa >> 1) + 10 + (nfrla - cfrla), nllha + 175 - 14, 20);
					}
				DrawUtil.setFullClip(g);
				break;

			case 12: // '\f'
				g.setClip(0, 180, 240, 160);
				g.setColor(15594933);
				g.fillRect(0, llha + 175, 240, nllha - llha);
				for(int t2 = 0; t2 < nllha - llha; t2++)
					if(llha + 175 < 322)
					{
						g.setColor(5290287);
						g.drawLine(clca + 120 - (cfrla >> 1) - ((clca + 120 - (cfrla >> 1)) * t2 - (nclca + 120 - (nfrla >> 1)) * t2) / (nllha - llha), llha + 175 + t2, clca + 120 + (cfrla >> 1) + ((nclca + 120 + (nfrla >> 1)) * t2 - (clca + 120 + (cfrla >> 1)) * t2) / (nllha - llha), llha + 175 + t2);
						g.setColor(16244045);
						g.drawLine(clca + 120 - (cllxa >> 1) - ((clca + 120 - (cllxa >> 1)) * t2 - (nclca + 120 - (nllxa >> 1)) * t2) / (nllha - llha), llha + 175 + t2, clca + 120 + (cllxa >> 1) + ((nclca + 120 + (nllxa >> 1)) * t2 - (clca + 120 + (cllxa >> 1)) * t2) / (nllha - llha), llha + 175 + t2);
					}

				DrawUtil.setFullClip(g);
				break;

			case 13: // '\r'
				g.setClip(0, 180, 240, 160);
				g.setColor(15916918);
				g.fillRect(0, llha + 175, 240, nllha - llha);
				for(int t2 = 0; t2 < nllha - llha; t2++)
					if(llha + 215 < 322)
					{
						g.setColor(5290287);
						g.drawLine(clca + 120 - (cfrla >> 1) - ((clca + 120 - (cfrla >> 1)) * t2 - (nclca + 120 - (nfrla >> 1)) * t2) / (nllha - llha), llha + 175 + t2, clca + 120 + (cfrla >> 1) + ((nclca + 120 + (nfrla >> 1)) * t2 - (clca + 120 + (cfrla >> 1)) * t2) / (nllha - llha), llha + 175 + t2);
						g.setColor(16244045);
						g.drawLine(clca + 120 - (cllxa >> 1) - ((clca + 120 - (cllxa >> 1)) * t2 - (nclca + 120 - (nllxa >> 1)) * t2) / (nllha - llha), llha + 175 + t2, clca + 120 + (cllxa >> 1) + ((nclca + 120 + (nllxa >> 1)) * t2 - (clca + 120 + (cllxa >> 1)) * t2) / (nllha - llha), llha + 175 + t2);
					}

				DrawUtil.setFullClip(g);
				break;

			case 15: // '\017'
				g.setClip(0, 185, 240, 160);
				g.setColor(732507);
				g.fillRect(0, llha + 175, 240, nllha - llha);
				for(int t2 = 0; t2 < nllha - llha; t2++)
					if(llha + 175 < 322)
					{
						g.setColor(6964858);
						g.drawLine(clca + 120 - (cfrla >> 1) - ((clca + 120 - (cfrla >> 1)) * t2 - (nclca + 120 - (nfrla >> 1)) * t2) / (nllha - llha), llha + 175 + t2, clca + 120 + (cfrla >> 1) + ((nclca + 120 + (nfrla >> 1)) * t2 - (clca + 120 + (cfrla >> 1)) * t2) / (nllha - llha), llha + 175 + t2);
						g.setColor(3539269);
						g.drawLine(clca + 120 - (cllxa >> 1) - ((clca + 120 - (cllxa >> 1)) * t2 - (nclca + 120 - (nllxa >> 1)) * t2) / (nllha - llha), llha + 175 + t2, clca + 120 + (cllxa >> 1) + ((nclca + 120 + (nllxa >> 1)) * t2 - (clca + 120 + (cllxa >> 1)) * t2) / (nllha - llha), llha + 175 + t2);
					}

				DrawUtil.setFullClip(g);
				DrawUtil.setFullClip(g);
				break;

			case 50: // '2'
				g.setClip(0, 185, 240, 160);
				switch(theme)
				{
				case 1: // '\001'
					g.setColor(37515);
					break;

				case 2: // '\002'
					g.setColor(16762500);
					break;

				case 3: // '\003'
					g.setColor(3180249);
					break;

				case 4: // '\004'
					g.setColor(14727280);
					break;

				case 5: // '\005'
					g.setColor(106772);
					break;
				}
				g.fillRect(0, llha + 175, 240, nllha - llha);
				for(int t2 = 0; t2 < nllha - llha; t2++)
				{
					if(llha + 175 < 322)
					{
						switch(theme)
						{
						case 1: // '\001'
							g.setColor(6964858);
							break;

						case 2: // '\002'
							g.setColor(15263976);
							break;

						case 3: // '\003'
							g.setColor(1394339);
							break;

						case 4: // '\004'
							g.setColor(16316664);
							break;

						case 5: // '\005'
							g.setColor(16777207);
							break;
						}
						g.drawLine(clca + 120 - (cfrla >> 1) - ((clca + 120 - (cfrla >> 1)) * t2 - (nclca + 120 - (nfrla >> 1)) * t2) / (nllha - llha), llha + 175 + t2, clca + 120 + (cfrla >> 1) + ((nclca + 120 + (nfrla >> 1)) * t2 - (clca + 120 + (cfrla >> 1)) * t2) / (nllha - llha), llha + 175 + t2);
						// For this surface kind, the road colour depends only on whether the theme
						// is 3.
						if(theme == 3)
							g.setColor(6357628);
						else
							g.setColor(4194898);
						g.drawLine(clca + 120 - (cllxa >> 1) - ((clca + 120 - (cllxa >> 1)) * t2 - (nclca + 120 - (nllxa >> 1)) * t2) / (nllha - llha), llha + 175 + t2, clca + 120 + (cllxa >> 1) + ((nclca + 120 + (nllxa >> 1)) * t2 - (clca + 120 + (cllxa >> 1)) * t2) / (nllha - llha), llha + 175 + t2);
					}
				}

				DrawUtil.setFullClip(g);
				break;
			}
			// The clip is reset so that bars and the footer can draw outside the ground band.
			DrawUtil.setFullClip(g);
			// ornamentState 1 draws a left bar, 2 a right bar and 3 both. Any other value draws no
			// bar.
			if(ornamentState == 1)
				drawLeftBar(g, clca, cllxa, llha, nclca, nllxa, nllha, cfrla, nfrla, delay);
			if(ornamentState == 2)
				drawRightBar(g, clca, cllxa, llha, nclca, nllxa, nllha, cfrla, nfrla, delay);
			if(ornamentState == 3)
			{
				drawLeftBar(g, clca, cllxa, llha, nclca, nllxa, nllha, cfrla, nfrla, delay);
				drawRightBar(g, clca, cllxa, llha, nclca, nllxa, nllha, cfrla, nfrla, delay);
			}
			// The footer is drawn in every screen state except 15. In state 15 it is drawn only
			// while phase is 8.
			if(screenState != 15)
				drawFooter(g, clca, cllxa, llha, footerVariant, f);
			else
			if(phase == 8)
				drawFooter(g, clca, cllxa, llha, footerVariant, f);
			DrawUtil.setFullClip(g);
		}

	}

}
