package unnamed;
import java.util.Vector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

public final class GameCanvas extends Canvas implements Runnable {
	public static int counter = 0;

	public static int carType = 0;

	private Image logoImage;
	private Image itemImage;

	private Turret player;

	static byte screenState;

	private byte phase;

	private static byte hazardState;

	private Racer player2;

	public static int[][] gridData;

	private int[][] heightMap;

	private byte cameraDepth = 15;

	public static int bonusTime;

	private int distanceOffset;

	private byte lapIndex;

	private final byte[] keyCodes = { 46, 47, 48, 49 };

	private Prop[][] cardGrid;

	private byte[] buttonStates = new byte[2];

	private static boolean dirty;

	public static boolean cue5Played;

	private int curLeftX;
	private int accelValue;
	private int curCenterX;
	private int nextLeftX;
	private int nextHeight;
	private int nextCenterX;

	private int delay;

	private Turret[] opponents;

	public static boolean paused;

	private Vector effectList;
	private Vector props;

	private boolean autoSteer;

	private int combo;

	private int[] damages;

	private Image arrowImage;

	private boolean hideHud;

	private int curSpan;
	private int nextSpan;

	private int dwellTime;

	/**
	 * 根据地图数据第5列重建道具格子，并把新的行序号写回地图数据*/
	private void rebuildCardGrid() {
		// Only rows whose column 5 is not -1 get a grid row, in ascending row order;
		// resolveCellHits rebuilds the same row order to map grid rows back to map rows.
		Vector rows = new Vector();
		for (int row = 0; row < 30; row++) {
			if (gridData[row][5] != -1) {
				rows.addElement(new Integer(row));
			}
		}

		int size = rows.size();
		Prop[][] grid = new Prop[size][3];

		for (byte i = 0; i < size; i++) {
			int row = ((Integer) rows.elementAt(i)).intValue();
			int code = gridData[row][5];
			int kind;
			int source;
			int openSlot;

			// Codes above 99 pack three digits: kind, source row and open slot. Example: 315 gives
			// kind 3, source 1, open slot 5; codes of 99 or less pack only kind and source, and
			// openSlot stays -1 so no cell is closed by slot.
			if (code > 99) {
				kind = code / 100;
				source = code % 100 / 10;
				openSlot = code % 10;
				// The source digit is overwritten with this row's new 1-based position, so on the
				// next rebuild "source - 1" indexes the grid built here. With more than nine kept
				// rows the value spills into the next digit and the decoding above no longer
				// holds.
				gridData[row][5] = kind * 100 + (i + 1) * 10 + openSlot;
			} else {
				kind = code / 10;
				source = code % 10;
				openSlot = -1;
				gridData[row][5] = kind * 10 + (i + 1);
			}

			if (source == 0) {
				grid[i] = createRowCells(kind, openSlot);
			} else {
				// A nonzero source reuses the old row's Prop objects instead of creating new ones,
				// so paused cells stay paused. This reads the previous cardGrid, so it must run
				// before cardGrid is replaced below.
				grid[i] = cardGrid[source - 1];
			}
		}

		cardGrid = grid;
	}

	/**
	 * 生成一行三个同类型的格子*/
	private static Prop[] createRowCells(int kind, int openSlot) {
		Prop[] cells = new Prop[3];

		switch (kind) {
		case 1:
			for (int i = 0; i < 3; i++) {
				cells[i] = new Prop((byte) 1);
				cells[i].setFrames(new byte[] { 3 });

				// Kind 1 keeps only the cell at openSlot active; with openSlot -1 all three start
				// paused.
				if (i != openSlot) {
					cells[i].paused = true;
				}
			}
			break;

		case 2:
			for (int i = 0; i < 3; i++) {
				cells[i] = new Prop((byte) 2);
				cells[i].setFrames(new byte[] { 3 });
			}
			break;

		case 3:
			for (int i = 0; i < 3; i++) {
				cells[i] = new Prop((byte) 3);
				cells[i].setFrames(new byte[] { 3 });
			}
			break;

		case 4:
			for (int i = 0; i < 3; i++) {
				cells[i] = new Prop((byte) 4);
				cells[i].setFrames(new byte[] { 3 });
			}

			// 随机关闭其中两个地刺
			if (screenState != 15) {
				byte last = -1;

				for (byte n = 0; n < 2; n++) {
					byte pick;

					// Spins until it draws a slot different from the previous pick, so two
					// distinct spikes are paused and exactly one stays active.
					while ((pick = (byte) DrawUtil.randomInt(3)) == last) {
					}

					last = pick;

					switch (pick) {
					case 0:
						cells[0].paused = true;
						break;

					case 1:
						cells[1].paused = true;
						break;

					case 2:
						cells[2].paused = true;
						break;
					}
				}
			}
			break;

		case 5:
			for (int i = 0; i < 3; i++) {
				cells[i] = new Prop((byte) 5);
				cells[i].setFrames(new byte[] { 3 });
			}
			break;

		case 6:
			for (int i = 0; i < 3; i++) {
				cells[i] = new Prop((byte) 6);
				cells[i].setFrames(new byte[] { 3 });
			}
			break;

		case 7:
			for (int i = 0; i < 3; i++) {
				cells[i] = new Prop((byte) 7);
				cells[i].setFrames(new byte[] { 3 });
			}
			break;
		}

		return cells;
	}

	private void resolveCellHits() {
		// This array is sized by cardGrid, so it assumes gridData's non -1 rows still match the
		// last rebuildCardGrid; an extra row would overflow it.
		byte[] cellIndices = new byte[cardGrid.length];

		int count = 0;
		for (byte row = 0; row < 30; row++) {
			if (gridData[row][5] == -1)
				continue;
			cellIndices[count++] = row;
		}

		int playerX = 0;
		int playerY = 0;

		// Outside states 1 to 5 the player position stays 0,0 and is used as such for the press
		// test.
		switch (player2.state) {
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
			playerX = player2.sprite.posX;
			playerY = player2.sprite.posY;
			break;
		}

		for (byte row = 0; row < cardGrid.length; row++) {
			for (byte col = 0; col < cardGrid[row].length; col++) {
				if (cardGrid[row][col].paused) {
					continue;
				}

				// 对战车的碰撞检测
				if (screenState != 15) {
					for (byte t = 0; t < opponents.length; t++) {
						if (opponents[t].isDead() || opponents[t].getY() <= 180) {
							continue;
						}

						if (cardGrid[row][col].hitsTarget(opponents[t].getX(),
								opponents[t].getY(), opponents[t].getBounds()[0],
								opponents[t].getBounds()[1])) {
							byte cellType = cardGrid[row][col].type;
							if (cellType == 4) {
								opponents[t].setHealth(opponents[t].getHealth() - Prop.costs[4]);
								pushMessage(Turret.getTypeName(opponents[t].type) + "踩到了地刺！");
								cardGrid[row][col].paused = true;

								if (!opponents[t].shielded) {
									opponents[t].firing = true;
									opponents[t].fireStart = System.currentTimeMillis();
								}

								continue;
							}

							if (cellType == 2) {
								// A type 2 cell becomes a random type from 3 to 7 before being
								// applied.
								cellType = (byte) (DrawUtil.randomInt(5) + 3);
							}

							if (cellType == 1) {
								opponents[t].score += 10;
								cardGrid[row][col].paused = true;
								
								continue;
							}

							// An opponent only takes an item when its first slot is empty;
							// otherwise the cell stays active.
							if (opponents[t].items[0] == 0) {
								opponents[t].items[0] = cellType;
								cardGrid[row][col].paused = true;
							}
						}
					}
				}

				if (cardGrid[row][col].isPressed(playerX, playerY, cellIndices[row])) {
					byte cellType = cardGrid[row][col].type;

					if (cellType == 4) {
						cardGrid[row][col].paused = true;
						pushMessage("你踩到了地刺！");

						if (!cue5Played) {
							autoSteer = true;
						}

						// Spike damage to the player applies only once autoSteer is set, and never
						// for car type 9.
						if (autoSteer && carType != 9) {
							player2.setFrame(player2.getFrame() - Prop.costs[cellType]);

							// Toggles hazardState between 3 and 4, or picks 3 or 4 at random from
							// 0; other values are left unchanged.
							if (hazardState == 3) {
								hazardState = 4;
							} else if (hazardState == 4) {
								hazardState = 3;
							} else if (hazardState == 0) {
								hazardState = (byte) (DrawUtil.randomInt(2) + 3);
							}
						}
						
						if (screenState == 15) {
							phase = 12;
						}
						
						continue;
					}

					if (cellType == 2)
						cellType = (byte) (DrawUtil.randomInt(5) + 3);

					if (cellType == 1) {
						player2.score += 10;

						ScorePopup scorePopup = new ScorePopup(cellType, player2);
						props.addElement(scorePopup);

					} else {
						int slots = buttonStates.length;

						// Fills the first empty button slot only; when both slots are full the
						// item is dropped, but the cell is still paused below.
						for (byte b6 = 0; b6 < slots; b6++) {
							if (buttonStates[b6] == 0) {
								buttonStates[b6] = cellType;

								effectList.addElement(new Byte(cellType));

								if (b6 == 0) {
									switch (phase) {
									case 8:
										if (buttonStates[0] == 3)
											phase = 9;
										else if (buttonStates[0] == 6)
											phase = 10;

										break;
									}
									
									// Leaves the loop after filling slot 0; after filling slot 1
									// the loop ends on its own, so one pickup never fills both
									// slots.
									break;
								}
							}
						}
					}

					dirty = true;
					
					dwellTime = 0;
					
					cardGrid[row][col].paused = true;
				}
			}
		}

		if (screenState == 15) {
			int countType3 = 0;
			int countType6 = 0;
			int countSpikes = 0;
			
			for (byte row = 0; row < cardGrid.length; row++) {
				for (byte col = 0; col < cardGrid[row].length; col++) {
					// In state 15 a full row of three active cells of one type at map row 29 picks
					// a new height map; later checks override earlier ones.
					if (cellIndices[row] == 29 && cardGrid[row][col].type == 3
								&& !cardGrid[row][col].paused) {
						countType3++;
					}

					if (cellIndices[row] == 29 && cardGrid[row][col].type == 6
								&& !cardGrid[row][col].paused) {
						countType6++;
					}

					if (cellIndices[row] == 29 && cardGrid[row][col].type == 4
								&& !cardGrid[row][col].paused) {
						countSpikes++;
					}
				}
			}

			if (countType3 == 3) {
				heightMap = buildFrames(keyCodes[1]);
			}

			if (countType6 == 3) {
				heightMap = buildFrames(keyCodes[2]);
			}

			if (countSpikes == 3) {
				heightMap = buildFrames(keyCodes[3]);
			}

			return;
		}
	}

	private void updateEnemies() {
		delay = 1000 - distanceOffset;

		// The divisor is delay*depth*1.5 plus row*delay, here for row 28. Example: delay 1000,
		// depth 15 gives 15000+7500+28000 = 50500.
		curCenterX = (120000 * (gridData[28][3] + bonusTime))
				/ ((delay * cameraDepth) + (delay * cameraDepth) / 2 + 28 * delay);

		// 连击奇偶数
		combo++;

		for (byte t = 0; t < opponents.length; t++) {
			int carY = player2.getCarY();
			
			if (opponents[t].isDead()) {
				continue;
			}

			if (opponents[t].round >= 3) {
				opponents[t].reduceProgress();
			}

			int targetX = opponents[t].getX();
			int targetY = opponents[t].getY();

			if (!hideHud) {
				switch (t) {
				case 0:
					opponents[0].progress = 7;

					break;

				case 1:
					opponents[1].progress = 4;

					break;

				case 2:
					opponents[2].progress = 6;

					break;

				case 3:
					opponents[3].progress = 3;

					break;
				}
			}

			// 玩家当前进度
			int player2Offset = player2.progress - 600 * lapIndex;

			// AI当前进度
			int opp_Offset = opponents[t].progress - 600 * opponents[t].round;

			// 相对于玩家的进度对比差距
			int gap = opp_Offset - player2Offset;

			if (combo % 2 == 0) {
				int absGap = Math.abs(gap);

				// Gaps of 30 or more keep the opponent's own Y. The offset is the sum of the first
				// absGap damages entries, so damages needs at least 29 entries.
				if (absGap < 30) {
					int value = 0;

					for (byte k = 0; k < absGap; k++) {
						value += damages[k];
					}

					if (gap > 0) {
						targetY = carY - value;
					}

					if (gap == 0) {
						targetY = carY;
					}

					if (gap < 0) {
						targetY = carY + value;
					}
				}

				combo = 0;
			}

			if (hideHud) {
				if (!opponents[t].stunned) {
					opponents[t].advanceAnimation();

					opponents[t].update();

					if (opponents[t].stunTicks > 0) {
						opponents[t].stunTicks = 0;
					}
				} else {
					opponents[t].stunTicks++;

					if (opponents[t].stunTicks >= opponents[t].stunDuration) {
						opponents[t].stunned = false;
						opponents[t].stunTicks = 0;
					}
				}

				int secs;

				if (opponents[t].type == Turret.missileTarget) {
					secs = (int) ((System.currentTimeMillis() - Turret.missileStart) / 1000L);

					switch (opponents[t].type) {
					case 1:
						if (secs <= (100 - CarInfo.stats[0][2]) / 10) {
							opponents[t].reduceProgress();
						}
						break;

					case 2:
						if (secs <= (100 - CarInfo.stats[1][2]) / 10) {
							opponents[t].reduceProgress();
						}
						
						break;

					case 3:
						if (secs <= (100 - CarInfo.stats[3][2]) / 10) {
							opponents[t].reduceProgress();
						}
						
						break;

					case 4:
						if (secs <= (100 - CarInfo.stats[4][2]) / 10) {
							opponents[t].reduceProgress();
						}
						
						break;

					case 5:
						if (secs <= (100 - CarInfo.stats[2][2]) / 10) {
							opponents[t].reduceProgress();
						}

						break;
					}

				}

				if (opponents[t].type == Turret.laserTarget) {
					secs = (int) ((System.currentTimeMillis() - Turret.laserStart) / 1000L);

					if (secs < 2)
						opponents[t].reduceProgress();
				}
			}

			int min = 0;

			for (int row = 0; row < 30; row++) {
				delay = 15000 - 500 * row - distanceOffset;

				// Rows at or behind the camera (delay not positive) reuse the previous row's next
				// values instead of dividing by a non-positive depth.
				if (delay > 0) {
					curLeftX = (120000 * gridData[row][0])
							/ ((delay * cameraDepth) + (delay * cameraDepth) / 2 + row
									* delay);

					curSpan = (120000 * gridData[row][1])
							/ ((delay * cameraDepth) + (delay * cameraDepth) / 2 + row
									* delay);

					accelValue = (120000 * gridData[row][2])
							/ ((delay * cameraDepth) + (delay * cameraDepth) / 2);

					curCenterX = (120000 * (gridData[row][3] + bonusTime))
							/ ((delay * cameraDepth) + (delay * cameraDepth) / 2 + row
									* delay);
				} else {
					curLeftX = nextLeftX;

					accelValue = nextHeight;

					curCenterX = nextCenterX;
				}

				delay = 14500 - 500 * row - distanceOffset;
				
				// The last row has no row after it, so its next values equal its current ones and
				// the span below is zero.
				if (row < 29) {
					if (delay > 0) {
						nextLeftX = (120000 * gridData[row + 1][0])
								/ ((delay * cameraDepth) + (delay * cameraDepth) / 2 + row
										* delay);

						nextSpan = (120000 * gridData[row + 1][1])
								/ ((delay * cameraDepth) + (delay * cameraDepth) / 2 + row
										* delay);

						nextHeight = (120000 * gridData[row + 1][2])
								/ ((delay * cameraDepth) + (delay * cameraDepth) / 2);

						nextCenterX = (120000 * (gridData[row + 1][3] + bonusTime))
								/ ((delay * cameraDepth) + (delay * cameraDepth) / 2 + row
										* delay);
					} else {
						nextLeftX = curLeftX;
						nextHeight = accelValue;
						nextCenterX = curCenterX;
					}
				} else {
					nextLeftX = curLeftX;
					nextHeight = accelValue;
					nextCenterX = curCenterX;
				}

				if (row == 0) {
					min = 175 + accelValue;
				}

				// The loop runs only while nextHeight exceeds accelValue, so the division inside
				// never divides by zero.
				for (int i = 0, len = nextHeight - accelValue; i < len; i++) {
					if (targetY == 175 + accelValue + i) {
						int cost = opponents[t].getCost();

						switch (t) {
						case 0:
							// Opponents 0 and 1 follow the left edge of the road, interpolated by
							// i between this row and the next; 2 and 3 follow the right edge.
							targetX = (120 + curCenterX - (curSpan >> 1))
									- (((120 + curCenterX - (curSpan >> 1)) * i - (120 + nextCenterX - (nextSpan >> 1)) * i)
											/ (nextHeight - accelValue)) + cost / 2;
							
							break;

						case 1:
							targetX = (120 + curCenterX - (curSpan >> 1))
									- (((120 + curCenterX - (curSpan >> 1)) * i - (120 + nextCenterX - (nextSpan >> 1)) * i)
											/ (nextHeight - accelValue)) + cost / 2;

							break;

						case 2:
							targetX = (120 + curCenterX + (curLeftX >> 1))
									+ (((120 + nextCenterX + (nextLeftX >> 1)) * i - (120 + curCenterX + (curLeftX >> 1)) * i)
											/ (nextHeight - accelValue) - cost);
							
							break;

						case 3:
							targetX = (120 + curCenterX + (curLeftX >> 1))
									+ (((120 + nextCenterX + (nextLeftX >> 1)) * i - (120 + curCenterX + (curLeftX >> 1)) * i)
											/ (nextHeight - accelValue) - cost);

							break;
						}
						break;
					}

				}

			}

			// Bands 14 pixels high above the horizon at 175 pick the level; Y from 231 to 244
			// matches no band and keeps the previous level.
			if (targetY >= 175 + 70) {
				opponents[t].setLevel(0);
			} else if (targetY >= 175 + 42 && targetY < 175 + 56) {
				opponents[t].setLevel(1);
			} else if (targetY >= 175 + 28 && targetY < 175 + 42) {
				opponents[t].setLevel(2);
			} else if (targetY >= 175 + 14 && targetY < 175 + 28) {
				opponents[t].setLevel(3);
			} else if (targetY >= 175 && targetY < 175 + 14) {
				opponents[t].setLevel(4);
			}

			opponents[t].setPosition(targetX, targetY, min);

		}
	}

	
}
