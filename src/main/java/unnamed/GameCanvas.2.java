package unnamed;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;

/**
 * Every field shown is static, so all instances of this canvas share the same tables, fonts, pause
 * flag and message slots.
 */
public final class GameCanvas extends Canvas implements Runnable {
	/**
	 * Five entries, each holding three rows of 20 bytes, and every row opens with 50. Code reading
	 * a row should treat index 0 apart from the other 19 values, which mostly lie between 0 and
	 * 25. The values 100 and 101 appear only a few times, so any lookup keyed on these bytes must
	 * also handle them.
	 */
	public static final byte[][][] mapData2 = new byte[][][] {
			new byte[][] { new byte[] { 50, 1, 20, 0, 22, 2, 1, 3, 4, 5, 21, 0, 23, 24, 25, 20, 6, 5, 0, 21 },
					new byte[] { 50, 0, 14, 25, 6, 5, 0, 23, 15, 7, 0, 20, 1, 22, 16, 24, 1, 8, 9, 0 },
					new byte[] { 50, 1, 15, 22, 16, 24, 14, 0, 20, 1, 0, 15, 0, 7, 0, 16, 0, 23, 1, 0 } },
			new byte[][] { new byte[] { 50, 7, 1, 21, 15, 10, 0, 20, 1, 0, 24, 1, 23, 11, 9, 0, 9, 16, 9, 25 },
					new byte[] { 50, 25, 0, 9, 0, 14, 11, 9, 16, 0, 24, 1, 1, 11, 0, 22, 1, 0, 1, 23 },
					new byte[] { 50, 0, 1, 15, 8, 12, 23, 1, 8, 3, 14, 12, 16, 24, 1, 0, 8, 0, 25, 1 } },
			new byte[][] { new byte[] { 50, 0, 1, 3, 4, 5, 14, 10, 2, 1, 23, 2, 8, 1, 7, 8, 24, 10, 8, 0 },
					new byte[] { 50, 1, 7, 8, 2, 15, 10, 1, 0, 8, 7, 1, 16, 25, 14, 8, 10, 0, 1, 16 },
					new byte[] { 50, 1, 100, 1, 0, 16, 15, 24, 14, 25, 1, 2, 0, 8, 7, 1, 10, 8, 0, 16 } },
			new byte[][] { new byte[] { 50, 0, 7, 10, 1, 7, 8, 16, 20, 1, 20, 14, 10, 0, 8, 23, 1, 7, 8, 2 },
					new byte[] { 50, 15, 7, 1, 16, 10, 0, 8, 15, 23, 15, 1, 22, 16, 7, 1, 3, 4, 5, 0 },
					new byte[] { 50, 1, 2, 8, 15, 7, 1, 8, 2, 16, 20, 1, 23, 15, 8, 16, 22, 1, 0, 10 } },
			new byte[][] { new byte[] { 50, 16, 15, 7, 2, 1, 23, 8, 24, 15, 22, 1, 3, 101, 7, 15, 14, 16, 1, 8 },
					new byte[] { 50, 15, 1, 16, 20, 16, 8, 7, 2, 22, 14, 23, 1, 0, 21, 15, 8, 16, 0, 10 },
					new byte[] { 50, 1, 15, 8, 20, 16, 21, 1, 3, 101, 10, 25, 7, 8, 1, 10, 8, 1, 2, 0 } } };

	/**
	 * Five groups of three paths, each path a list of two-byte {x, y} points. For example, the
	 * first path of the first group starts at (8, 20) and has 50 points. Every coordinate shown
	 * stays between 0 and 58, so it fits a signed Java byte without wrapping. Adding a value above
	 * 127 would not compile here without a cast, and with a cast it would read back negative.
	 */
	public static final byte[][][][] animData = new byte[][][][] {
			new byte[][][] {
					new byte[][] { new byte[] { 8, 20 }, new byte[] { 5, 21 }, new byte[] { 3, 20 }, new byte[] { 3, 19 },
							new byte[] { 3, 18 }, new byte[] { 3, 17 }, new byte[] { 3, 16 }, new byte[] { 3, 15 },
							new byte[] { 3, 14 }, new byte[] { 2, 13 }, new byte[] { 2, 12 }, new byte[] { 1, 11 },
							new byte[] { 1, 10 }, new byte[] { 1, 9 }, new byte[] { 1, 8 }, new byte[] { 1, 7 },
							new byte[] { 1, 6 }, new byte[] { 1, 5 }, new byte[] { 1, 4 }, new byte[] { 1, 3 },
							new byte[] { 1, 2 }, new byte[] { 1, 1 }, new byte[] { 2, 0 }, new byte[] { 3, 0 }, new byte[] { 4, 0 },
							new byte[] { 5, 0 }, new byte[] { 6, 0 }, new byte[] { 7, 0 }, new byte[] { 8, 0 }, new byte[] { 9, 0 },
							new byte[] { 10, 1 }, new byte[] { 11, 2 }, new byte[] { 14, 3 }, new byte[] { 16, 4 },
							new byte[] { 18, 5 }, new byte[] { 19, 6 }, new byte[] { 22, 7 }, new byte[] { 23, 8 },
							new byte[] { 25, 9 }, new byte[] { 27, 10 }, new byte[] { 29, 11 }, new byte[] { 30, 12 },
							new byte[] { 31, 14 }, new byte[] { 33, 16 }, new byte[] { 31, 19 }, new byte[] { 29, 21 },
							new byte[] { 26, 22 }, new byte[] { 23, 22 }, new byte[] { 19, 22 }, new byte[] { 15, 22 } },
					new byte[][] { { 24, 2 }, { 26, 2 }, { 31, 2 }, { 32, 2 }, { 33, 2 }, { 34, 2 }, { 35, 2 },
							{ 36, 2 }, { 37, 2 }, { 38, 2 }, { 39, 2 }, { 40, 2 }, { 41, 3 }, { 42, 4 }, { 43, 6 },
							{ 44, 8 }, { 43, 9 }, { 41, 10 }, { 40, 11 }, { 38, 12 }, { 35, 14 }, { 32, 16 },
							{ 29, 18 }, { 26, 22 }, { 27, 27 }, { 31, 29 }, { 35, 29 }, { 39, 29 }, { 44, 30 },
							{ 46, 34 }, { 44, 38 }, { 40, 40 }, { 35, 38 }, { 30, 37 }, { 25, 35 }, { 20, 34 },
							{ 15, 32 }, { 12, 31 }, { 8, 30 }, { 2, 27 }, { 1, 24 }, { 1, 20 }, { 3, 17 }, { 3, 13 },
							{ 5, 9 }, { 8, 7 }, { 12, 4 }, { 16, 2 }, { 20, 2 }, { 22, 2 } },
					new byte[][] { new byte[] { 8, 55 }, new byte[] { 4, 54 }, new byte[] { 1, 52 }, new byte[] { 1, 49 },
							new byte[] { 1, 46 }, new byte[] { 2, 43 }, new byte[] { 2, 41 }, new byte[] { 2, 39 },
							new byte[] { 3, 36 }, new byte[] { 4, 33 }, new byte[] { 3, 31 }, new byte[] { 4, 39 },
							new byte[] { 5, 26 }, new byte[] { 6, 23 }, new byte[] { 6, 21 }, new byte[] { 7, 19 },
							new byte[] { 6, 17 }, new byte[] { 7, 15 }, new byte[] { 8, 11 }, new byte[] { 8, 9 },
							new byte[] { 9, 7 }, new byte[] { 9, 4 }, new byte[] { 11, 1 }, new byte[] { 14, 0 },
							new byte[] { 17, 0 }, new byte[] { 20, 3 }, new byte[] { 22, 7 }, new byte[] { 23, 11 },
							new byte[] { 24, 15 }, new byte[] { 21, 19 }, new byte[] { 18, 22 }, new byte[] { 17, 25 },
							new byte[] { 14, 26 }, new byte[] { 12, 29 }, new byte[] { 13, 32 }, new byte[] { 15, 34 },
							new byte[] { 17, 37 }, new byte[] { 20, 37 }, new byte[] { 23, 39 }, new byte[] { 26, 40 },
							new byte[] { 29, 41 }, new byte[] { 32, 44 }, new byte[] { 35, 47 }, new byte[] { 36, 50 },
							new byte[] { 34, 53 }, new byte[] { 32, 54 }, new byte[] { 28, 55 }, new byte[] { 24, 55 },
							new byte[] { 19, 55 }, new byte[] { 14, 55 } } },
			new byte[][][] { new byte[][] { new byte[] { 15, 43 }, new byte[] { 13, 42 }, new byte[] { 11, 42 },
					new byte[] { 9, 41 }, new byte[] { 7, 41 }, new byte[] { 5, 42 }, new byte[] { 2, 42 },
					new byte[] { 1, 40 }, new byte[] { 1, 38 }, new byte[] { 1, 36 }, new byte[] { 2, 34 },
					new byte[] { 5, 31 }, new byte[] { 7, 30 }, new byte[] { 10, 28 }, new byte[] { 8, 25 },
					new byte[] { 8, 23 }, new byte[] { 7, 22 }, new byte[] { 6, 20 }, new byte[] { 4, 17 },
					new byte[] { 3, 15 }, new byte[] { 1, 13 }, new byte[] { 1, 10 }, new byte[] { 1, 8 },
					new byte[] { 2, 6 }, new byte[] { 5, 4 }, new byte[] { 8, 2 }, new byte[] { 10, 2 },
					new byte[] { 12, 1 }, new byte[] { 15, 0 }, new byte[] { 18, 0 }, new byte[] { 22, 1 },
					new byte[] { 24, 3 }, new byte[] { 25, 5 }, new byte[] { 25, 10 }, new byte[] { 25, 15 },
					new byte[] { 29, 17 }, new byte[] { 33, 17 }, new byte[] { 37, 18 }, new byte[] { 38, 22 },
					new byte[] { 37, 26 }, new byte[] { 34, 29 }, new byte[] { 30, 30 }, new byte[] { 28, 33 },
					new byte[] { 29, 36 }, new byte[] { 28, 38 }, new byte[] { 28, 41 }, new byte[] { 27, 42 },
					new byte[] { 25, 43 }, new byte[] { 23, 43 }, new byte[] { 21, 43 } },
					new byte[][] { new byte[] { 20, 1 }, new byte[] { 25, 2 }, new byte[] { 30, 2 },
							new byte[] { 33, 2 }, new byte[] { 36, 2 }, new byte[] { 39, 2 }, new byte[] { 42, 2 },
							new byte[] { 45, 2 }, new byte[] { 48, 2 }, new byte[] { 52, 4 }, new byte[] { 51, 7 },
							new byte[] { 47, 10 }, new byte[] { 45, 13 }, new byte[] { 42, 16 }, new byte[] { 40, 18 },
							new byte[] { 38, 22 }, new byte[] { 41, 24 }, new byte[] { 45, 25 }, new byte[] { 49, 27 },
							new byte[] { 49, 30 }, new byte[] { 48, 31 }, new byte[] { 45, 31 }, new byte[] { 42, 30 },
							new byte[] { 39, 29 }, new byte[] { 35, 27 }, new byte[] { 32, 26 }, new byte[] { 28, 24 },
							new byte[] { 25, 23 }, new byte[] { 24, 21 }, new byte[] { 23, 19 }, new byte[] { 22, 16 },
							new byte[] { 22, 14 }, new byte[] { 22, 12 }, new byte[] { 20, 10 }, new byte[] { 18, 10 },
							new byte[] { 16, 12 }, new byte[] { 14, 15 }, new byte[] { 12, 18 }, new byte[] { 9, 22 },
							new byte[] { 7, 24 }, new byte[] { 4, 22 }, new byte[] { 2, 18 }, new byte[] { 2, 14 },
							new byte[] { 1, 10 }, new byte[] { 1, 6 }, new byte[] { 2, 2 }, new byte[] { 6, 0 },
							new byte[] { 10, 1 }, new byte[] { 14, 1 }, new byte[] { 18, 1 } },
					new byte[][] { new byte[] { 20, 44 }, new byte[] { 15, 44 }, new byte[] { 12, 44 },
							new byte[] { 8, 44 }, new byte[] { 4, 44 }, new byte[] { 1, 42 }, new byte[] { 1, 38 },
							new byte[] { 1, 36 }, new byte[] { 1, 33 }, new byte[] { 1, 30 }, new byte[] { 1, 27 },
							new byte[] { 3, 25 }, new byte[] { 5, 23 }, new byte[] { 7, 21 }, new byte[] { 9, 18 },
							new byte[] { 9, 14 }, new byte[] { 8, 11 }, new byte[] { 9, 8 }, new byte[] { 11, 5 },
							new byte[] { 14, 3 }, new byte[] { 16, 0 }, new byte[] { 20, 0 }, new byte[] { 24, 0 },
							new byte[] { 27, 2 }, new byte[] { 26, 4 }, new byte[] { 27, 6 }, new byte[] { 26, 8 },
							new byte[] { 26, 11 }, new byte[] { 26, 13 }, new byte[] { 27, 14 }, new byte[] { 28, 15 },
							new byte[] { 30, 17 }, new byte[] { 32, 19 }, new byte[] { 34, 21 }, new byte[] { 36, 23 },
							new byte[] { 38, 25 }, new byte[] { 38, 27 }, new byte[] { 38, 29 }, new byte[] { 38, 31 },
							new byte[] { 39, 33 }, new byte[] { 37, 35 }, new byte[] { 35, 37 }, new byte[] { 33, 39 },
							new byte[] { 31, 39 }, new byte[] { 31, 41 }, new byte[] { 30, 42 }, new byte[] { 29, 42 },
							new byte[] { 28, 42 }, new byte[] { 27, 43 }, new byte[] { 26, 43 } } },
			new byte[][][] {
					new byte[][] { new byte[] { 16, 44 }, new byte[] { 15, 44 }, new byte[] { 13, 44 },
							new byte[] { 11, 44 }, new byte[] { 9, 44 }, new byte[] { 7, 44 }, new byte[] { 6, 43 },
							new byte[] { 5, 43 }, new byte[] { 3, 42 }, new byte[] { 1, 40 }, new byte[] { 1, 38 },
							new byte[] { 1, 36 }, new byte[] { 3, 33 }, new byte[] { 6, 31 }, new byte[] { 9, 30 },
							new byte[] { 11, 28 }, new byte[] { 13, 28 }, new byte[] { 16, 27 }, new byte[] { 18, 25 },
							new byte[] { 20, 23 }, new byte[] { 19, 21 }, new byte[] { 18, 20 }, new byte[] { 17, 16 },
							new byte[] { 16, 13 }, new byte[] { 17, 10 }, new byte[] { 19, 8 }, new byte[] { 22, 7 },
							new byte[] { 25, 6 }, new byte[] { 28, 5 }, new byte[] { 31, 3 }, new byte[] { 35, 2 },
							new byte[] { 39, 0 }, new byte[] { 44, 2 }, new byte[] { 42, 6 }, new byte[] { 38, 7 },
							new byte[] { 34, 9 }, new byte[] { 32, 12 }, new byte[] { 35, 14 }, new byte[] { 38, 17 },
							new byte[] { 40, 21 }, new byte[] { 37, 24 }, new byte[] { 33, 24 }, new byte[] { 29, 25 },
							new byte[] { 26, 29 }, new byte[] { 27, 33 }, new byte[] { 30, 36 }, new byte[] { 31, 41 },
							new byte[] { 29, 44 }, new byte[] { 25, 44 }, new byte[] { 22, 44 } },
					new byte[][] { new byte[] { 18, 35 }, new byte[] { 16, 35 }, new byte[] { 14, 33 },
							new byte[] { 12, 30 }, new byte[] { 9, 28 }, new byte[] { 6, 29 }, new byte[] { 4, 29 },
							new byte[] { 2, 28 }, new byte[] { 1, 25 }, new byte[] { 1, 23 }, new byte[] { 3, 20 },
							new byte[] { 5, 19 }, new byte[] { 8, 18 }, new byte[] { 8, 18 }, new byte[] { 10, 17 },
							new byte[] { 13, 16 }, new byte[] { 15, 14 }, new byte[] { 14, 12 }, new byte[] { 15, 9 },
							new byte[] { 17, 7 }, new byte[] { 17, 7 }, new byte[] { 19, 5 }, new byte[] { 21, 3 },
							new byte[] { 24, 0 }, new byte[] { 27, 2 }, new byte[] { 30, 4 }, new byte[] { 33, 4 },
							new byte[] { 37, 3 }, new byte[] { 40, 3 }, new byte[] { 43, 4 }, new byte[] { 46, 7 },
							new byte[] { 46, 10 }, new byte[] { 45, 13 }, new byte[] { 44, 16 }, new byte[] { 41, 19 },
							new byte[] { 41, 19 }, new byte[] { 41, 22 }, new byte[] { 39, 24 }, new byte[] { 37, 24 },
							new byte[] { 35, 24 }, new byte[] { 33, 25 }, new byte[] { 32, 26 }, new byte[] { 31, 28 },
							new byte[] { 32, 30 }, new byte[] { 31, 32 }, new byte[] { 30, 33 }, new byte[] { 28, 34 },
							new byte[] { 26, 34 }, new byte[] { 25, 34 }, new byte[] { 24, 34 } },
					new byte[][] { new byte[] { 10, 45 }, new byte[] { 7, 46 }, new byte[] { 5, 46 },
							new byte[] { 3, 46 }, new byte[] { 2, 44 }, new byte[] { 2, 43 }, new byte[] { 2, 42 },
							new byte[] { 2, 41 }, new byte[] { 2, 39 }, new byte[] { 2, 38 }, new byte[] { 3, 36 },
							new byte[] { 3, 35 }, new byte[] { 3, 33 }, new byte[] { 3, 31 }, new byte[] { 4, 29 },
							new byte[] { 4, 26 }, new byte[] { 5, 25 }, new byte[] { 5, 23 }, new byte[] { 5, 21 },
							new byte[] { 7, 19 }, new byte[] { 7, 16 }, new byte[] { 7, 13 }, new byte[] { 8, 11 },
							new byte[] { 8, 8 }, new byte[] { 8, 5 }, new byte[] { 9, 4 }, new byte[] { 10, 1 },
							new byte[] { 13, 0 }, new byte[] { 17, 0 }, new byte[] { 20, 1 }, new byte[] { 23, 3 },
							new byte[] { 26, 4 }, new byte[] { 28, 6 }, new byte[] { 31, 8 }, new byte[] { 32, 11 },
							new byte[] { 31, 14 }, new byte[] { 28, 18 }, new byte[] { 29, 22 }, new byte[] { 34, 23 },
							new byte[] { 37, 27 }, new byte[] { 32, 30 }, new byte[] { 28, 33 }, new byte[] { 30, 38 },
							new byte[] { 31, 41 }, new byte[] { 29, 45 }, new byte[] { 25, 46 }, new byte[] { 22, 46 },
							new byte[] { 19, 46 }, new byte[] { 18, 46 }, new byte[] { 16, 46 } } },
			new byte[][][] {
					new byte[][] { new byte[] { 29, 18 }, new byte[] { 27, 18 }, new byte[] { 25, 18 },
							new byte[] { 23, 18 }, new byte[] { 20, 19 }, new byte[] { 20, 22 }, new byte[] { 21, 25 },
							new byte[] { 24, 26 }, new byte[] { 27, 24 }, new byte[] { 30, 26 }, new byte[] { 31, 29 },
							new byte[] { 28, 31 }, new byte[] { 26, 34 }, new byte[] { 25, 37 }, new byte[] { 27, 39 },
							new byte[] { 29, 41 }, new byte[] { 28, 43 }, new byte[] { 25, 45 }, new byte[] { 24, 46 },
							new byte[] { 22, 46 }, new byte[] { 20, 47 }, new byte[] { 18, 48 }, new byte[] { 16, 47 },
							new byte[] { 14, 48 }, new byte[] { 13, 45 }, new byte[] { 13, 42 }, new byte[] { 13, 40 },
							new byte[] { 13, 37 }, new byte[] { 13, 34 }, new byte[] { 14, 31 }, new byte[] { 13, 27 },
							new byte[] { 11, 25 }, new byte[] { 8, 26 }, new byte[] { 5, 27 }, new byte[] { 2, 28 },
							new byte[] { 1, 24 }, new byte[] { 1, 22 }, new byte[] { 1, 20 }, new byte[] { 1, 18 },
							new byte[] { 1, 17 }, new byte[] { 2, 16 }, new byte[] { 4, 15 }, new byte[] { 6, 13 },
							new byte[] { 10, 10 }, new byte[] { 7, 5 }, new byte[] { 12, 1 }, new byte[] { 20, 3 },
							new byte[] { 22, 8 }, new byte[] { 31, 6 }, new byte[] { 34, 14 } },
					new byte[][] { new byte[] { 33, 24 }, new byte[] { 30, 24 }, new byte[] { 28, 24 },
							new byte[] { 26, 24 }, new byte[] { 23, 24 }, new byte[] { 21, 27 }, new byte[] { 20, 30 },
							new byte[] { 20, 32 }, new byte[] { 18, 34 }, new byte[] { 15, 33 }, new byte[] { 14, 30 },
							new byte[] { 15, 27 }, new byte[] { 13, 25 }, new byte[] { 11, 23 }, new byte[] { 7, 24 },
							new byte[] { 4, 24 }, new byte[] { 2, 23 }, new byte[] { 1, 21 }, new byte[] { 2, 18 },
							new byte[] { 2, 15 }, new byte[] { 4, 12 }, new byte[] { 5, 10 }, new byte[] { 5, 8 },
							new byte[] { 7, 6 }, new byte[] { 9, 3 }, new byte[] { 10, 1 }, new byte[] { 12, 0 },
							new byte[] { 15, 0 }, new byte[] { 17, 1 }, new byte[] { 19, 2 }, new byte[] { 20, 4 },
							new byte[] { 23, 6 }, new byte[] { 25, 8 }, new byte[] { 27, 10 }, new byte[] { 29, 12 },
							new byte[] { 32, 13 }, new byte[] { 34, 14 }, new byte[] { 36, 14 }, new byte[] { 39, 13 },
							new byte[] { 42, 12 }, new byte[] { 45, 11 }, new byte[] { 48, 10 }, new byte[] { 52, 9 },
							new byte[] { 56, 12 }, new byte[] { 58, 16 }, new byte[] { 55, 21 }, new byte[] { 51, 23 },
							new byte[] { 45, 23 }, new byte[] { 42, 23 }, new byte[] { 38, 22 } },
					new byte[][] { new byte[] { 14, 18 }, new byte[] { 12, 17 }, new byte[] { 10, 14 },
							new byte[] { 7, 12 }, new byte[] { 4, 11 }, new byte[] { 2, 10 }, new byte[] { 1, 8 },
							new byte[] { 1, 6 }, new byte[] { 2, 4 }, new byte[] { 4, 3 }, new byte[] { 7, 3 },
							new byte[] { 10, 4 }, new byte[] { 12, 6 }, new byte[] { 14, 6 }, new byte[] { 15, 4 },
							new byte[] { 16, 1 }, new byte[] { 19, 0 }, new byte[] { 22, 1 }, new byte[] { 24, 4 },
							new byte[] { 26, 6 }, new byte[] { 26, 9 }, new byte[] { 28, 11 }, new byte[] { 29, 14 },
							new byte[] { 31, 15 }, new byte[] { 32, 16 }, new byte[] { 34, 17 }, new byte[] { 34, 18 },
							new byte[] { 35, 19 }, new byte[] { 36, 20 }, new byte[] { 36, 22 }, new byte[] { 36, 24 },
							new byte[] { 35, 26 }, new byte[] { 35, 28 }, new byte[] { 34, 31 }, new byte[] { 34, 33 },
							new byte[] { 33, 35 }, new byte[] { 31, 37 }, new byte[] { 28, 39 }, new byte[] { 25, 39 },
							new byte[] { 22, 40 }, new byte[] { 19, 40 }, new byte[] { 16, 41 }, new byte[] { 12, 40 },
							new byte[] { 10, 37 }, new byte[] { 9, 35 }, new byte[] { 12, 33 }, new byte[] { 16, 30 },
							new byte[] { 19, 26 }, new byte[] { 24, 22 }, new byte[] { 20, 18 } } },
			new byte[][][] {
					new byte[][] { new byte[] { 39, 31 }, new byte[] { 36, 31 }, new byte[] { 33, 30 },
							new byte[] { 31, 29 }, new byte[] { 29, 28 }, new byte[] { 27, 28 }, new byte[] { 25, 27 },
							new byte[] { 22, 26 }, new byte[] { 20, 27 }, new byte[] { 20, 29 }, new byte[] { 19, 31 },
							new byte[] { 17, 33 }, new byte[] { 15, 33 }, new byte[] { 12, 32 }, new byte[] { 9, 32 },
							new byte[] { 7, 31 }, new byte[] { 4, 30 }, new byte[] { 2, 29 }, new byte[] { 1, 27 },
							new byte[] { 1, 25 }, new byte[] { 1, 23 }, new byte[] { 1, 21 }, new byte[] { 1, 20 },
							new byte[] { 1, 18 }, new byte[] { 1, 15 }, new byte[] { 1, 12 }, new byte[] { 1, 10 },
							new byte[] { 2, 8 }, new byte[] { 2, 6 }, new byte[] { 3, 4 }, new byte[] { 5, 1 },
							new byte[] { 9, 0 }, new byte[] { 12, 3 }, new byte[] { 11, 7 }, new byte[] { 9, 12 },
							new byte[] { 12, 16 }, new byte[] { 16, 18 }, new byte[] { 20, 18 }, new byte[] { 24, 18 },
							new byte[] { 29, 19 }, new byte[] { 33, 20 }, new byte[] { 38, 19 }, new byte[] { 43, 20 },
							new byte[] { 47, 21 }, new byte[] { 52, 22 }, new byte[] { 52, 25 }, new byte[] { 52, 27 },
							new byte[] { 50, 29 }, new byte[] { 48, 31 }, new byte[] { 45, 31 } },
					new byte[][] { new byte[] { 23, 25 }, new byte[] { 20, 26 }, new byte[] { 17, 28 },
							new byte[] { 15, 29 }, new byte[] { 13, 30 }, new byte[] { 11, 30 }, new byte[] { 9, 28 },
							new byte[] { 8, 26 }, new byte[] { 7, 24 }, new byte[] { 6, 21 }, new byte[] { 4, 19 },
							new byte[] { 3, 17 }, new byte[] { 2, 14 }, new byte[] { 1, 11 }, new byte[] { 1, 8 },
							new byte[] { 3, 6 }, new byte[] { 6, 6 }, new byte[] { 7, 9 }, new byte[] { 8, 12 },
							new byte[] { 10, 15 }, new byte[] { 13, 15 }, new byte[] { 16, 13 }, new byte[] { 17, 11 },
							new byte[] { 19, 9 }, new byte[] { 20, 7 }, new byte[] { 21, 6 }, new byte[] { 22, 5 },
							new byte[] { 23, 4 }, new byte[] { 24, 2 }, new byte[] { 26, 1 }, new byte[] { 29, 0 },
							new byte[] { 33, 0 }, new byte[] { 36, 2 }, new byte[] { 39, 5 }, new byte[] { 41, 8 },
							new byte[] { 44, 10 }, new byte[] { 48, 14 }, new byte[] { 51, 16 }, new byte[] { 53, 18 },
							new byte[] { 53, 21 }, new byte[] { 52, 22 }, new byte[] { 50, 25 }, new byte[] { 47, 25 },
							new byte[] { 44, 23 }, new byte[] { 42, 20 }, new byte[] { 40, 16 }, new byte[] { 36, 13 },
							new byte[] { 32, 12 }, new byte[] { 32, 18 }, new byte[] { 30, 25 } },
					new byte[][] { new byte[] { 14, 35 }, new byte[] { 12, 34 }, new byte[] { 9, 32 },
							new byte[] { 7, 30 }, new byte[] { 6, 28 }, new byte[] { 4, 26 }, new byte[] { 2, 24 },
							new byte[] { 1, 21 }, new byte[] { 1, 19 }, new byte[] { 1, 18 }, new byte[] { 1, 16 },
							new byte[] { 1, 15 }, new byte[] { 1, 13 }, new byte[] { 1, 11 }, new byte[] { 1, 9 },
							new byte[] { 1, 7 }, new byte[] { 1, 5 }, new byte[] { 2, 3 }, new byte[] { 2, 2 },
							new byte[] { 3, 0 }, new byte[] { 6, 0 }, new byte[] { 9, 1 }, new byte[] { 10, 4 },
							new byte[] { 10, 6 }, new byte[] { 7, 8 }, new byte[] { 6, 11 }, new byte[] { 6, 14 },
							new byte[] { 9, 15 }, new byte[] { 13, 15 }, new byte[] { 17, 16 }, new byte[] { 22, 17 },
							new byte[] { 26, 17 }, new byte[] { 30, 16 }, new byte[] { 31, 12 }, new byte[] { 35, 9 },
							new byte[] { 39, 10 }, new byte[] { 40, 12 }, new byte[] { 40, 16 }, new byte[] { 38, 18 },
							new byte[] { 35, 19 }, new byte[] { 32, 21 }, new byte[] { 30, 23 }, new byte[] { 30, 26 },
							new byte[] { 30, 29 }, new byte[] { 29, 32 }, new byte[] { 28, 34 }, new byte[] { 26, 35 },
							new byte[] { 24, 36 }, new byte[] { 22, 36 }, new byte[] { 20, 36 } } } };

	/**
	 * Created once, when the class is initialised. Both fonts use the system face at small size,
	 * so text measured with one lines up in height with the other.
	 */
	private static Font smallFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	/**
	 * Same face and size as smallFont with only the style changed. Swapping between the two for
	 * emphasis keeps the layout metrics close.
	 */
	private static Font boldFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);

	/**
	 * Public and mutable, so any class can change it from any thread. Runnable code that reads it
	 * may see a change only on a later pass.
	 */
	public static boolean paused = false;

	/**
	 * Four resource paths, valid indexes 0 to 3. An index taken from elsewhere must stay in that
	 * range, or the array access throws ArrayIndexOutOfBoundsException.
	 */
	private static final String[] carNames = new String[] { "/front/engine_0.png", "/front/engine_1.png",
			"/front/engine_2.png", "/front/engine_3.png" };

	/**
	 * Stored as a byte that starts at 1. Any code that indexes by it needs the value kept within
	 * that array's bounds.
	 */
	public static byte difficulty = 1;

	/**
	 * A single shared queue, created when the class loads and shared across every instance.
	 */
	private static MessageQueue menu = new MessageQueue();

	/**
	 * The two HUD strings are read by index: 0 is "当前记录" and 1 is "获得前2名过关". Reordering them swaps
	 * what each slot shows.
	 */
	private static final String[] hudLabels = new String[] { "当前记录", "获得前2名过关" };

	/**
	 * Three slots that start as empty strings rather than null. Code can measure or draw any slot
	 * before a message has been assigned to it.
	 */
	private static String[] messages = new String[] { "", "", "" };

	/**
	 * Twenty {x, y} pairs forming an open arc. It runs from (57, 48) up through (33, 5) and back
	 * down to (9, 48). X spans 4 to 62 and y spans 5 to 48. Order matters, because neighbouring
	 * entries are adjacent points along the arc.
	 */
	private static final byte[][] elementTable = new byte[][] { new byte[] { 57, 48 }, new byte[] { 60, 44 },
			new byte[] { 61, 40 }, new byte[] { 62, 34 }, new byte[] { 61, 28 }, new byte[] { 59, 22 },
			new byte[] { 55, 16 }, new byte[] { 50, 11 }, new byte[] { 43, 7 }, new byte[] { 37, 5 },
			new byte[] { 30, 5 }, new byte[] { 23, 7 }, new byte[] { 16, 11 }, new byte[] { 11, 16 },
			new byte[] { 7, 22 }, new byte[] { 5, 28 }, new byte[] { 4, 34 }, new byte[] { 5, 40 },
			new byte[] { 7, 44 }, new byte[] { 9, 48 } };
}
