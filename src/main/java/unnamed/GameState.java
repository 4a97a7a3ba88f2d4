package unnamed;
import javax.microedition.lcdui.Canvas;

/**
 * Canvas subclass that also implements Runnable. In the code shown, its only per-instance state is
 * distance, which buildFrames reads and in some cases advances.
 */
public final class GameState extends Canvas implements Runnable {
    public static int level = 0;
    /**
     * Cases 1–13, 100 and 101 change distance after building their rows, so the same id can give
     * different rows on repeated calls. For example, starting at 0, case 1 gives fourth values 294
     * down to 1 and leaves distance at 294. A second case 1 call then gives 588 down to 295 and
     * leaves 588. Java int arithmetic wraps silently, so enough advancing calls will overflow
     * distance.
     */
    private int distance; // offset added to each row's fourth value; some cases advance it

    public static boolean paused;

    // Returns 30 rows of seven values for the given id; unknown ids give 30 empty slots.
    private int[][] buildFrames(int level)
    {
        // Ids with no case leave all 30 entries null rather than empty arrays. Callers must check
        // each entry for null before reading it. Ids 17–19, 26–45 and 51–99 are among those with
        // no case.
        var frames = new int[30][];
        // Every case fills all 30 indexes, so a handled id never returns a partly null array.
        // Every row is a new array, so changing one row never affects another row or a later call.
        // In all cases the first three values are 100, 108 and 16. The fifth value is 0, 1, 10 or
        // 11, with one exception: case 50, row 25, where it is 50. The sixth value is -1 except on
        // a few rows per case. The seventh value is 3, except in case 50, where it is 0 on every
        // row.
        switch (level)
        {
            // Static case. Every row's fourth value equals the current distance, and distance is
            // left unchanged.
            case 0:
                frames[0] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[1] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[2] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[3] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[4] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[5] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[6] = new int[]{100, 108, 16, 0 + distance, 10, -1, 3};
                frames[7] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[8] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[9] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[10] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[11] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[12] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[13] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[14] = new int[]{100, 108, 16, 0 + distance, 10, 20, 3};
                frames[15] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[16] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[17] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[18] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[19] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[20] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[21] = new int[]{100, 108, 16, 0 + distance, 10, -1, 3};
                frames[22] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[23] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[24] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[25] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[26] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[27] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[28] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[29] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                break;
            // Fourth values fall from 294 + distance to 1 + distance. Every row reads distance
            // before the update below, so all 30 rows share one base.
            case 1:
                frames[0] = new int[]{100, 108, 16, 294 + distance, 0, -1, 3};
                frames[1] = new int[]{100, 108, 16, 289 + distance, 0, -1, 3};
                frames[2] = new int[]{100, 108, 16, 283 + distance, 1, -1, 3};
                frames[3] = new int[]{100, 108, 16, 276 + distance, 10, -1, 3};
                frames[4] = new int[]{100, 108, 16, 268 + distance, 0, -1, 3};
                frames[5] = new int[]{100, 108, 16, 259 + distance, 0, -1, 3};
                frames[6] = new int[]{100, 108, 16, 249 + distance, 1, 30, 3};
                frames[7] = new int[]{100, 108, 16, 238 + distance, 1, -1, 3};
                frames[8] = new int[]{100, 108, 16, 226 + distance, 0, -1, 3};
                frames[9] = new int[]{100, 108, 16, 213 + distance, 0, -1, 3};
                frames[10] = new int[]{100, 108, 16, 199 + distance, 11, -1, 3};
                frames[11] = new int[]{100, 108, 16, 184 + distance, 10, -1, 3};
                frames[12] = new int[]{100, 108, 16, 168 + distance, 1, -1, 3};
                frames[13] = new int[]{100, 108, 16, 152 + distance, 0, -1, 3};
                frames[14] = new int[]{100, 108, 16, 136 + distance, 0, -1, 3};
                frames[15] = new int[]{100, 108, 16, 120 + distance, 10, -1, 3};
                frames[16] = new int[]{100, 108, 16, 105 + distance, 1, -1, 3};
                frames[17] = new int[]{100, 108, 16, 91 + distance, 1, -1, 3};
                frames[18] = new int[]{100, 108, 16, 78 + distance, 0, 40, 3};
                frames[19] = new int[]{100, 108, 16, 66 + distance, 0, -1, 3};
                frames[20] = new int[]{100, 108, 16, 55 + distance, 1, -1, 3};
                frames[21] = new int[]{100, 108, 16, 45 + distance, 1, -1, 3};
                frames[22] = new int[]{100, 108, 16, 36 + distance, 11, -1, 3};
                frames[23] = new int[]{100, 108, 16, 28 + distance, 10, -1, 3};
                frames[24] = new int[]{100, 108, 16, 21 + distance, 0, -1, 3};
                frames[25] = new int[]{100, 108, 16, 15 + distance, 1, -1, 3};
                frames[26] = new int[]{100, 108, 16, 10 + distance, 1, -1, 3};
                frames[27] = new int[]{100, 108, 16, 6 + distance, 1, -1, 3};
                frames[28] = new int[]{100, 108, 16, 3 + distance, 10, -1, 3};
                frames[29] = new int[]{100, 108, 16, 1 + distance, 0, -1, 3};
                // The increment matches row 0's own offset of 294. Afterwards distance equals row
                // 0's fourth value, so the next call starts from where this sequence began.
                distance += 294;
                break;
            // Small drop from 6 to 1 over 30 rows. The following distance += 6 again matches row
            // 0's offset. Rows 8–18 carry sixth values in the 100–102 range.
            case 2:
                frames[0] = new int[]{100, 108, 16, 6 + distance, 0, -1, 3};
                frames[1] = new int[]{100, 108, 16, 6 + distance, 0, -1, 3};
                frames[2] = new int[]{100, 108, 16, 6 + distance, 1, -1, 3};
                frames[3] = new int[]{100, 108, 16, 6 + distance, 1, -1, 3};
                frames[4] = new int[]{100, 108, 16, 6 + distance, 0, -1, 3};
                frames[5] = new int[]{100, 108, 16, 6 + distance, 10, -1, 3};
                frames[6] = new int[]{100, 108, 16, 6 + distance, 1, 30, 3};
                frames[7] = new int[]{100, 108, 16, 5 + distance, 1, -1, 3};
                frames[8] = new int[]{100, 108, 16, 5 + distance, 1, 100, 3};
                frames[9] = new int[]{100, 108, 16, 5 + distance, 0, -1, 3};
                frames[10] = new int[]{100, 108, 16, 5 + distance, 0, 100, 3};
                frames[11] = new int[]{100, 108, 16, 5 + distance, 11, -1, 3};
                frames[12] = new int[]{100, 108, 16, 5 + distance, 10, 101, 3};
                frames[13] = new int[]{100, 108, 16, 4 + distance, 0, -1, 3};
                frames[14] = new int[]{100, 108, 16, 4 + distance, 0, 101, 3};
                frames[15] = new int[]{100, 108, 16, 4 + distance, 0, -1, 3};
                frames[16] = new int[]{100, 108, 16, 4 + distance, 1, 102, 3};
                frames[17] = new int[]{100, 108, 16, 4 + distance, 1, -1, 3};
                frames[18] = new int[]{100, 108, 16, 3 + distance, 10, 102, 3};
                frames[19] = new int[]{100, 108, 16, 3 + distance, 0, -1, 3};
                frames[20] = new int[]{100, 108, 16, 3 + distance, 1, 40, 3};
                frames[21] = new int[]{100, 108, 16, 3 + distance, 1, -1, 3};
                frames[22] = new int[]{100, 108, 16, 2 + distance, 1, -1, 3};
                frames[23] = new int[]{100, 108, 16, 2 + distance, 0, -1, 3};
                frames[24] = new int[]{100, 108, 16, 2 + distance, 11, -1, 3};
                frames[25] = new int[]{100, 108, 16, 2 + distance, 10, -1, 3};
                frames[26] = new int[]{100, 108, 16, 1 + distance, 1, -1, 3};
                frames[27] = new int[]{100, 108, 16, 1 + distance, 1, -1, 3};
                frames[28] = new int[]{100, 108, 16, 1 + distance, 0, -1, 3};
                frames[29] = new int[]{100, 108, 16, 1 + distance, 0, -1, 3};
                // Must stay after the row assignments. Moving it earlier would add 6 to every row
                // of this call.
                distance += 6;
                break;
            // Same pattern as case 1. Offsets fall from 223, and distance then advances by 223.
            case 3:
                frames[0] = new int[]{100, 108, 16, 223 + distance, 0, -1, 3};
                frames[1] = new int[]{100, 108, 16, 212 + distance, 0, -1, 3};
                frames[2] = new int[]{100, 108, 16, 201 + distance, 11, -1, 3};
                frames[3] = new int[]{100, 108, 16, 190 + distance, 10, -1, 3};
                frames[4] = new int[]{100, 108, 16, 180 + distance, 0, -1, 3};
                frames[5] = new int[]{100, 108, 16, 171 + distance, 0, -1, 3};
                frames[6] = new int[]{100, 108, 16, 162 + distance, 1, 30, 3};
                frames[7] = new int[]{100, 108, 16, 153 + distance, 1, -1, 3};
                frames[8] = new int[]{100, 108, 16, 144 + distance, 1, -1, 3};
                frames[9] = new int[]{100, 108, 16, 135 + distance, 10, -1, 3};
                frames[10] = new int[]{100, 108, 16, 127 + distance, 0, -1, 3};
                frames[11] = new int[]{100, 108, 16, 119 + distance, 1, -1, 3};
                frames[12] = new int[]{100, 108, 16, 111 + distance, 1, -1, 3};
                frames[13] = new int[]{100, 108, 16, 103 + distance, 0, -1, 3};
                frames[14] = new int[]{100, 108, 16, 96 + distance, 0, -1, 3};
                frames[15] = new int[]{100, 108, 16, 89 + distance, 0, -1, 3};
                frames[16] = new int[]{100, 108, 16, 82 + distance, 11, -1, 3};
                frames[17] = new int[]{100, 108, 16, 75 + distance, 10, -1, 3};
                frames[18] = new int[]{100, 108, 16, 68 + distance, 0, -1, 3};
                frames[19] = new int[]{100, 108, 16, 61 + distance, 0, -1, 3};
                frames[20] = new int[]{100, 108, 16, 55 + distance, 1, -1, 3};
                frames[21] = new int[]{100, 108, 16, 49 + distance, 1, -1, 3};
                frames[22] = new int[]{100, 108, 16, 43 + distance, 1, -1, 3};
                frames[23] = new int[]{100, 108, 16, 37 + distance, 10, -1, 3};
                frames[24] = new int[]{100, 108, 16, 31 + distance, 0, -1, 3};
                frames[25] = new int[]{100, 108, 16, 25 + distance, 1, -1, 3};
                frames[26] = new int[]{100, 108, 16, 20 + distance, 1, -1, 3};
                frames[27] = new int[]{100, 108, 16, 15 + distance, 1, -1, 3};
                frames[28] = new int[]{100, 108, 16, 10 + distance, 0, 40, 3};
                frames[29] = new int[]{100, 108, 16, 5 + distance, 0, -1, 3};
                distance += 223;
                break;
            // Offsets fall from 404, and distance then advances by 404. Row 0 of a following call
            // lands 404 higher.
            case 4:
                frames[0] = new int[]{100, 108, 16, 404 + distance, 0, -1, 3};
                frames[1] = new int[]{100, 108, 16, 387 + distance, 0, -1, 3};
                frames[2] = new int[]{100, 108, 16, 370 + distance, 10, -1, 3};
                frames[3] = new int[]{100, 108, 16, 354 + distance, 1, -1, 3};
                frames[4] = new int[]{100, 108, 16, 338 + distance, 0, -1, 3};
                frames[5] = new int[]{100, 108, 16, 322 + distance, 0, -1, 3};
                frames[6] = new int[]{100, 108, 16, 307 + distance, 1, 30, 3};
                frames[7] = new int[]{100, 108, 16, 292 + distance, 1, -1, 3};
                frames[8] = new int[]{100, 108, 16, 277 + distance, 11, -1, 3};
                frames[9] = new int[]{100, 108, 16, 262 + distance, 10, -1, 3};
                frames[10] = new int[]{100, 108, 16, 247 + distance, 0, -1, 3};
                frames[11] = new int[]{100, 108, 16, 233 + distance, 1, -1, 3};
                frames[12] = new int[]{100, 108, 16, 219 + distance, 1, -1, 3};
                frames[13] = new int[]{100, 108, 16, 205 + distance, 0, -1, 3};
                frames[14] = new int[]{100, 108, 16, 191 + distance, 0, -1, 3};
                frames[15] = new int[]{100, 108, 16, 178 + distance, 0, -1, 3};
                frames[16] = new int[]{100, 108, 16, 165 + distance, 1, -1, 3};
                frames[17] = new int[]{100, 108, 16, 152 + distance, 1, -1, 3};
                frames[18] = new int[]{100, 108, 16, 139 + distance, 0, -1, 3};
                frames[19] = new int[]{100, 108, 16, 127 + distance, 0, -1, 3};
                frames[20] = new int[]{100, 108, 16, 115 + distance, 11, -1, 3};
                frames[21] = new int[]{100, 108, 16, 103 + distance, 10, -1, 3};
                frames[22] = new int[]{100, 108, 16, 91 + distance, 1, -1, 3};
                frames[23] = new int[]{100, 108, 16, 79 + distance, 0, -1, 3};
                frames[24] = new int[]{100, 108, 16, 67 + distance, 0, -1, 3};
                frames[25] = new int[]{100, 108, 16, 55 + distance, 1, -1, 3};
                frames[26] = new int[]{100, 108, 16, 44 + distance, 1, -1, 3};
                frames[27] = new int[]{100, 108, 16, 33 + distance, 1, -1, 3};
                frames[28] = new int[]{100, 108, 16, 22 + distance, 0, 40, 3};
                frames[29] = new int[]{100, 108, 16, 11 + distance, 10, -1, 3};
                distance += 404;
                break;
            // Offsets fall from 353. Distance then advances by 353. Rows 18–28 alternate a sixth
            // value of 100 with -1.
            case 5:
                frames[0] = new int[]{100, 108, 16, 353 + distance, 0, 50, 3};
                frames[1] = new int[]{100, 108, 16, 349 + distance, 0, -1, 3};
                frames[2] = new int[]{100, 108, 16, 344 + distance, 11, -1, 3};
                frames[3] = new int[]{100, 108, 16, 338 + distance, 1, -1, 3};
                frames[4] = new int[]{100, 108, 16, 331 + distance, 0, -1, 3};
                frames[5] = new int[]{100, 108, 16, 324 + distance, 0, -1, 3};
                frames[6] = new int[]{100, 108, 16, 317 + distance, 1, -1, 3};
                frames[7] = new int[]{100, 108, 16, 309 + distance, 1, -1, 3};
                frames[8] = new int[]{100, 108, 16, 301 + distance, 0, -1, 3};
                frames[9] = new int[]{100, 108, 16, 293 + distance, 10, -1, 3};
                frames[10] = new int[]{100, 108, 16, 284 + distance, 1, -1, 3};
                frames[11] = new int[]{100, 108, 16, 275 + distance, 1, -1, 3};
                frames[12] = new int[]{100, 108, 16, 266 + distance, 0, -1, 3};
                frames[13] = new int[]{100, 108, 16, 256 + distance, 0, -1, 3};
                frames[14] = new int[]{100, 108, 16, 246 + distance, 1, -1, 3};
                frames[15] = new int[]{100, 108, 16, 236 + distance, 1, -1, 3};
                frames[16] = new int[]{100, 108, 16, 225 + distance, 0, 60, 3};
                frames[17] = new int[]{100, 108, 16, 213 + distance, 10, -1, 3};
                frames[18] = new int[]{100, 108, 16, 200 + distance, 11, 100, 3};
                frames[19] = new int[]{100, 108, 16, 186 + distance, 1, -1, 3};
                frames[20] = new int[]{100, 108, 16, 171 + distance, 0, 100, 3};
                frames[21] = new int[]{100, 108, 16, 155 + distance, 0, -1, 3};
                frames[22] = new int[]{100, 108, 16, 138 + distance, 1, 100, 3};
                frames[23] = new int[]{100, 108, 16, 121 + distance, 1, -1, 3};
                frames[24] = new int[]{100, 108, 16, 103 + distance, 0, 100, 3};
                frames[25] = new int[]{100, 108, 16, 85 + distance, 0, -1, 3};
                frames[26] = new int[]{100, 108, 16, 68 + distance, 11, 100, 3};
                frames[27] = new int[]{100, 108, 16, 51 + distance, 10, -1, 3};
                frames[28] = new int[]{100, 108, 16, 34 + distance, 0, 100, 3};
                frames[29] = new int[]{100, 108, 16, 17 + distance, 0, -1, 3};
                distance += 353;
                break;
            // Offsets fall from 350, and distance then advances by 350.
            case 6:
                frames[0] = new int[]{100, 108, 16, 350 + distance, 0, 50, 3};
                frames[1] = new int[]{100, 108, 16, 334 + distance, 0, -1, 3};
                frames[2] = new int[]{100, 108, 16, 318 + distance, 1, -1, 3};
                frames[3] = new int[]{100, 108, 16, 301 + distance, 1, -1, 3};
                frames[4] = new int[]{100, 108, 16, 284 + distance, 0, -1, 3};
                frames[5] = new int[]{100, 108, 16, 266 + distance, 10, -1, 3};
                frames[6] = new int[]{100, 108, 16, 248 + distance, 1, -1, 3};
                frames[7] = new int[]{100, 108, 16, 231 + distance, 1, -1, 3};
                frames[8] = new int[]{100, 108, 16, 215 + distance, 0, -1, 3};
                frames[9] = new int[]{100, 108, 16, 200 + distance, 0, -1, 3};
                frames[10] = new int[]{100, 108, 16, 185 + distance, 1, -1, 3};
                frames[11] = new int[]{100, 108, 16, 171 + distance, 1, -1, 3};
                frames[12] = new int[]{100, 108, 16, 157 + distance, 0, -1, 3};
                frames[13] = new int[]{100, 108, 16, 144 + distance, 10, -1, 3};
                frames[14] = new int[]{100, 108, 16, 131 + distance, 1, -1, 3};
                frames[15] = new int[]{100, 108, 16, 119 + distance, 1, -1, 3};
                frames[16] = new int[]{100, 108, 16, 107 + distance, 0, 60, 3};
                frames[17] = new int[]{100, 108, 16, 95 + distance, 0, -1, 3};
                frames[18] = new int[]{100, 108, 16, 84 + distance, 1, -1, 3};
                frames[19] = new int[]{100, 108, 16, 74 + distance, 1, -1, 3};
                frames[20] = new int[]{100, 108, 16, 64 + distance, 10, -1, 3};
                frames[21] = new int[]{100, 108, 16, 55 + distance, 0, -1, 3};
                frames[22] = new int[]{100, 108, 16, 46 + distance, 1, -1, 3};
                frames[23] = new int[]{100, 108, 16, 38 + distance, 1, -1, 3};
                frames[24] = new int[]{100, 108, 16, 30 + distance, 0, -1, 3};
                frames[25] = new int[]{100, 108, 16, 22 + distance, 0, -1, 3};
                frames[26] = new int[]{100, 108, 16, 15 + distance, 1, -1, 3};
                frames[27] = new int[]{100, 108, 16, 9 + distance, 1, -1, 3};
                frames[28] = new int[]{100, 108, 16, 4 + distance, 0, -1, 3};
                frames[29] = new int[]{100, 108, 16, 1 + distance, 10, -1, 3};
                distance += 350;
                break;
            // Negative offsets rise from -225 toward -1, so this sequence counts up toward the old
            // distance. Distance then drops by 225. For example, from distance 300 the rows give
            // 75 up to 299, and distance ends at 75.
            case 7:
                frames[0] = new int[]{100, 108, 16, -225 + distance, 0, 50, 3};
                frames[1] = new int[]{100, 108, 16, -220 + distance, 0, -1, 3};
                frames[2] = new int[]{100, 108, 16, -214 + distance, 10, -1, 3};
                frames[3] = new int[]{100, 108, 16, -207 + distance, 1, -1, 3};
                frames[4] = new int[]{100, 108, 16, -199 + distance, 0, -1, 3};
                frames[5] = new int[]{100, 108, 16, -190 + distance, 0, -1, 3};
                frames[6] = new int[]{100, 108, 16, -180 + distance, 1, -1, 3};
                frames[7] = new int[]{100, 108, 16, -169 + distance, 1, -1, 3};
                frames[8] = new int[]{100, 108, 16, -157 + distance, 0, -1, 3};
                frames[9] = new int[]{100, 108, 16, -144 + distance, 0, -1, 3};
                frames[10] = new int[]{100, 108, 16, -130 + distance, 1, -1, 3};
                frames[11] = new int[]{100, 108, 16, -117 + distance, 11, -1, 3};
                frames[12] = new int[]{100, 108, 16, -105 + distance, 10, -1, 3};
                frames[13] = new int[]{100, 108, 16, -94 + distance, 0, -1, 3};
                frames[14] = new int[]{100, 108, 16, -84 + distance, 1, -1, 3};
                frames[15] = new int[]{100, 108, 16, -75 + distance, 1, -1, 3};
                frames[16] = new int[]{100, 108, 16, -67 + distance, 0, 60, 3};
                frames[17] = new int[]{100, 108, 16, -60 + distance, 0, -1, 3};
                frames[18] = new int[]{100, 108, 16, -53 + distance, 1, -1, 3};
                frames[19] = new int[]{100, 108, 16, -47 + distance, 1, -1, 3};
                frames[20] = new int[]{100, 108, 16, -41 + distance, 0, -1, 3};
                frames[21] = new int[]{100, 108, 16, -35 + distance, 0, -1, 3};
                frames[22] = new int[]{100, 108, 16, -29 + distance, 11, -1, 3};
                frames[23] = new int[]{100, 108, 16, -24 + distance, 10, -1, 3};
                frames[24] = new int[]{100, 108, 16, -19 + distance, 0, -1, 3};
                frames[25] = new int[]{100, 108, 16, -15 + distance, 0, -1, 3};
                frames[26] = new int[]{100, 108, 16, -11 + distance, 1, -1, 3};
                frames[27] = new int[]{100, 108, 16, -7 + distance, 1, -1, 3};
                frames[28] = new int[]{100, 108, 16, -4 + distance, 0, -1, 3};
                frames[29] = new int[]{100, 108, 16, -1 + distance, 0, -1, 3};
                // Subtraction, matching row 0's negative offset. Afterwards distance still equals
                // row 0's fourth value.
                distance -= 225;
                break;
            // Offsets fall from 227, and distance then advances by 227.
            case 8:
                frames[0] = new int[]{100, 108, 16, 227 + distance, 0, -1, 3};
                frames[1] = new int[]{100, 108, 16, 222 + distance, 10, -1, 3};
                frames[2] = new int[]{100, 108, 16, 216 + distance, 1, -1, 3};
                frames[3] = new int[]{100, 108, 16, 209 + distance, 1, -1, 3};
                frames[4] = new int[]{100, 108, 16, 201 + distance, 0, -1, 3};
                frames[5] = new int[]{100, 108, 16, 192 + distance, 0, -1, 3};
                frames[6] = new int[]{100, 108, 16, 182 + distance, 1, -1, 3};
                frames[7] = new int[]{100, 108, 16, 171 + distance, 1, -1, 3};
                frames[8] = new int[]{100, 108, 16, 160 + distance, 11, -1, 3};
                frames[9] = new int[]{100, 108, 16, 150 + distance, 10, -1, 3};
                frames[10] = new int[]{100, 108, 16, 140 + distance, 0, -1, 3};
                frames[11] = new int[]{100, 108, 16, 131 + distance, 1, -1, 3};
                frames[12] = new int[]{100, 108, 16, 122 + distance, 1, -1, 3};
                frames[13] = new int[]{100, 108, 16, 113 + distance, 0, 30, 3};
                frames[14] = new int[]{100, 108, 16, 104 + distance, 0, -1, 3};
                frames[15] = new int[]{100, 108, 16, 96 + distance, 1, -1, 3};
                frames[16] = new int[]{100, 108, 16, 88 + distance, 1, -1, 3};
                frames[17] = new int[]{100, 108, 16, 80 + distance, 1, 40, 3};
                frames[18] = new int[]{100, 108, 16, 72 + distance, 0, -1, 3};
                frames[19] = new int[]{100, 108, 16, 65 + distance, 10, -1, 3};
                frames[20] = new int[]{100, 108, 16, 58 + distance, 11, -1, 3};
                frames[21] = new int[]{100, 108, 16, 51 + distance, 1, -1, 3};
                frames[22] = new int[]{100, 108, 16, 44 + distance, 1, -1, 3};
                frames[23] = new int[]{100, 108, 16, 38 + distance, 0, -1, 3};
                frames[24] = new int[]{100, 108, 16, 32 + distance, 0, -1, 3};
                frames[25] = new int[]{100, 108, 16, 26 + distance, 0, -1, 3};
                frames[26] = new int[]{100, 108, 16, 20 + distance, 1, -1, 3};
                frames[27] = new int[]{100, 108, 16, 15 + distance, 1, -1, 3};
                frames[28] = new int[]{100, 108, 16, 10 + distance, 0, -1, 3};
                frames[29] = new int[]{100, 108, 16, 5 + distance, 10, -1, 3};
                distance += 227;
                break;
            // Offsets fall from 300. Rows 24 and 25 step by only 2, from 27 to 25, unlike their
            // neighbours. Distance then advances by 300.
            case 9:
                frames[0] = new int[]{100, 108, 16, 300 + distance, 0, -1, 3};
                frames[1] = new int[]{100, 108, 16, 295 + distance, 0, -1, 3};
                frames[2] = new int[]{100, 108, 16, 289 + distance, 1, -1, 3};
                frames[3] = new int[]{100, 108, 16, 282 + distance, 1, -1, 3};
                frames[4] = new int[]{100, 108, 16, 274 + distance, 0, -1, 3};
                frames[5] = new int[]{100, 108, 16, 265 + distance, 10, -1, 3};
                frames[6] = new int[]{100, 108, 16, 255 + distance, 1, 30, 3};
                frames[7] = new int[]{100, 108, 16, 244 + distance, 1, -1, 3};
                frames[8] = new int[]{100, 108, 16, 232 + distance, 1, -1, 3};
                frames[9] = new int[]{100, 108, 16, 219 + distance, 0, -1, 3};
                frames[10] = new int[]{100, 108, 16, 205 + distance, 0, -1, 3};
                frames[11] = new int[]{100, 108, 16, 190 + distance, 1, -1, 3};
                frames[12] = new int[]{100, 108, 16, 174 + distance, 1, -1, 3};
                frames[13] = new int[]{100, 108, 16, 158 + distance, 0, -1, 3};
                frames[14] = new int[]{100, 108, 16, 142 + distance, 0, -1, 3};
                frames[15] = new int[]{100, 108, 16, 126 + distance, 10, -1, 3};
                frames[16] = new int[]{100, 108, 16, 111 + distance, 1, -1, 3};
                frames[17] = new int[]{100, 108, 16, 97 + distance, 1, -1, 3};
                frames[18] = new int[]{100, 108, 16, 84 + distance, 0, -1, 3};
                frames[19] = new int[]{100, 108, 16, 72 + distance, 0, -1, 3};
                frames[20] = new int[]{100, 108, 16, 61 + distance, 1, -1, 3};
                frames[21] = new int[]{100, 108, 16, 51 + distance, 1, -1, 3};
                frames[22] = new int[]{100, 108, 16, 42 + distance, 1, -1, 3};
                frames[23] = new int[]{100, 108, 16, 34 + distance, 10, -1, 3};
                frames[24] = new int[]{100, 108, 16, 27 + distance, 0, -1, 3};
                frames[25] = new int[]{100, 108, 16, 25 + distance, 1, -1, 3};
                frames[26] = new int[]{100, 108, 16, 20 + distance, 1, -1, 3};
                frames[27] = new int[]{100, 108, 16, 15 + distance, 1, -1, 3};
                frames[28] = new int[]{100, 108, 16, 10 + distance, 0, 40, 3};
                frames[29] = new int[]{100, 108, 16, 5 + distance, 10, -1, 3};
                distance += 300;
                break;
            // Negative offsets rise from -247 toward -1, and distance then drops by 247. Row 0 is
            // the only row in this block with both a fifth value of 10 and a sixth value of 50.
            case 10:
                frames[0] = new int[]{100, 108, 16, -247 + distance, 10, 50, 3};
                frames[1] = new int[]{100, 108, 16, -242 + distance, 0, -1, 3};
                frames[2] = new int[]{100, 108, 16, -236 + distance, 1, -1, 3};
                frames[3] = new int[]{100, 108, 16, -229 + distance, 1, -1, 3};
                frames[4] = new int[]{100, 108, 16, -221 + distance, 0, -1, 3};
                frames[5] = new int[]{100, 108, 16, -212 + distance, 0, -1, 3};
                frames[6] = new int[]{100, 108, 16, -201 + distance, 1, -1, 3};
                frames[7] = new int[]{100, 108, 16, -189 + distance, 11, -1, 3};
                frames[8] = new int[]{100, 108, 16, -176 + distance, 10, -1, 3};
                frames[9] = new int[]{100, 108, 16, -162 + distance, 0, -1, 3};
                frames[10] = new int[]{100, 108, 16, -147 + distance, 1, -1, 3};
                frames[11] = new int[]{100, 108, 16, -131 + distance, 1, -1, 3};
                frames[12] = new int[]{100, 108, 16, -117 + distance, 0, -1, 3};
                frames[13] = new int[]{100, 108, 16, -105 + distance, 0, -1, 3};
                frames[14] = new int[]{100, 108, 16, -95 + distance, 1, -1, 3};
                frames[15] = new int[]{100, 108, 16, -85 + distance, 1, -1, 3};
                frames[16] = new int[]{100, 108, 16, -76 + distance, 0, 60, 3};
                frames[17] = new int[]{100, 108, 16, -67 + distance, 10, -1, 3};
                frames[18] = new int[]{100, 108, 16, -59 + distance, 11, -1, 3};
                frames[19] = new int[]{100, 108, 16, -51 + distance, 1, -1, 3};
                frames[20] = new int[]{100, 108, 16, -44 + distance, 0, -1, 3};
                frames[21] = new int[]{100, 108, 16, -37 + distance, 0, -1, 3};
                frames[22] = new int[]{100, 108, 16, -31 + distance, 1, -1, 3};
                frames[23] = new int[]{100, 108, 16, -25 + distance, 1, -1, 3};
                frames[24] = new int[]{100, 108, 16, -20 + distance, 0, -1, 3};
                frames[25] = new int[]{100, 108, 16, -15 + distance, 0, -1, 3};
                frames[26] = new int[]{100, 108, 16, -11 + distance, 1, -1, 3};
                frames[27] = new int[]{100, 108, 16, -7 + distance, 11, -1, 3};
                frames[28] = new int[]{100, 108, 16, -4 + distance, 10, -1, 3};
                frames[29] = new int[]{100, 108, 16, -1 + distance, 0, -1, 3};
                distance -= 247;
                break;
            // Negative offsets rise from -268 toward -1, and distance then drops by 268.
            case 11:
                frames[0] = new int[]{100, 108, 16, -268 + distance, 0, 50, 3};
                frames[1] = new int[]{100, 108, 16, -265 + distance, 0, -1, 3};
                frames[2] = new int[]{100, 108, 16, -261 + distance, 1, -1, 3};
                frames[3] = new int[]{100, 108, 16, -256 + distance, 1, -1, 3};
                frames[4] = new int[]{100, 108, 16, -250 + distance, 0, -1, 3};
                frames[5] = new int[]{100, 108, 16, -243 + distance, 10, -1, 3};
                frames[6] = new int[]{100, 108, 16, -235 + distance, 1, -1, 3};
                frames[7] = new int[]{100, 108, 16, -226 + distance, 1, -1, 3};
                frames[8] = new int[]{100, 108, 16, -216 + distance, 0, -1, 3};
                frames[9] = new int[]{100, 108, 16, -205 + distance, 0, -1, 3};
                frames[10] = new int[]{100, 108, 16, -193 + distance, 1, -1, 3};
                frames[11] = new int[]{100, 108, 16, -180 + distance, 1, -1, 3};
                frames[12] = new int[]{100, 108, 16, -166 + distance, 0, -1, 3};
                frames[13] = new int[]{100, 108, 16, -150 + distance, 10, -1, 3};
                frames[14] = new int[]{100, 108, 16, -134 + distance, 1, -1, 3};
                frames[15] = new int[]{100, 108, 16, -118 + distance, 1, -1, 3};
                frames[16] = new int[]{100, 108, 16, -104 + distance, 0, 60, 3};
                frames[17] = new int[]{100, 108, 16, -90 + distance, 0, -1, 3};
                frames[18] = new int[]{100, 108, 16, -78 + distance, 1, -1, 3};
                frames[19] = new int[]{100, 108, 16, -66 + distance, 1, -1, 3};
                frames[20] = new int[]{100, 108, 16, -56 + distance, 0, -1, 3};
                frames[21] = new int[]{100, 108, 16, -46 + distance, 10, -1, 3};
                frames[22] = new int[]{100, 108, 16, -38 + distance, 1, -1, 3};
                frames[23] = new int[]{100, 108, 16, -30 + distance, 1, -1, 3};
                frames[24] = new int[]{100, 108, 16, -23 + distance, 0, -1, 3};
                frames[25] = new int[]{100, 108, 16, -16 + distance, 0, -1, 3};
                frames[26] = new int[]{100, 108, 16, -11 + distance, 1, -1, 3};
                frames[27] = new int[]{100, 108, 16, -7 + distance, 1, -1, 3};
                frames[28] = new int[]{100, 108, 16, -4 + distance, 0, -1, 3};
                frames[29] = new int[]{100, 108, 16, -1 + distance, 10, -1, 3};
                distance -= 268;
                break;
            // Negative offsets rise from -193 toward -1, and distance then drops by 193.
            case 12:
                frames[0] = new int[]{100, 108, 16, -193 + distance, 0, 50, 3};
                frames[1] = new int[]{100, 108, 16, -185 + distance, 0, -1, 3};
                frames[2] = new int[]{100, 108, 16, -177 + distance, 1, -1, 3};
                frames[3] = new int[]{100, 108, 16, -169 + distance, 1, -1, 3};
                frames[4] = new int[]{100, 108, 16, -163 + distance, 10, -1, 3};
                frames[5] = new int[]{100, 108, 16, -155 + distance, 0, -1, 3};
                frames[6] = new int[]{100, 108, 16, -147 + distance, 1, -1, 3};
                frames[7] = new int[]{100, 108, 16, -139 + distance, 1, -1, 3};
                frames[8] = new int[]{100, 108, 16, -131 + distance, 0, -1, 3};
                frames[9] = new int[]{100, 108, 16, -123 + distance, 0, -1, 3};
                frames[10] = new int[]{100, 108, 16, -115 + distance, 1, -1, 3};
                frames[11] = new int[]{100, 108, 16, -107 + distance, 1, -1, 3};
                frames[12] = new int[]{100, 108, 16, -99 + distance, 10, -1, 3};
                frames[13] = new int[]{100, 108, 16, -91 + distance, 0, -1, 3};
                frames[14] = new int[]{100, 108, 16, -83 + distance, 1, -1, 3};
                frames[15] = new int[]{100, 108, 16, -75 + distance, 1, -1, 3};
                frames[16] = new int[]{100, 108, 16, -67 + distance, 0, 60, 3};
                frames[17] = new int[]{100, 108, 16, -60 + distance, 0, -1, 3};
                frames[18] = new int[]{100, 108, 16, -53 + distance, 1, -1, 3};
                frames[19] = new int[]{100, 108, 16, -47 + distance, 1, -1, 3};
                frames[20] = new int[]{100, 108, 16, -41 + distance, 0, -1, 3};
                frames[21] = new int[]{100, 108, 16, -35 + distance, 10, -1, 3};
                frames[22] = new int[]{100, 108, 16, -29 + distance, 1, -1, 3};
                frames[23] = new int[]{100, 108, 16, -24 + distance, 1, -1, 3};
                frames[24] = new int[]{100, 108, 16, -19 + distance, 0, -1, 3};
                frames[25] = new int[]{100, 108, 16, -15 + distance, 0, -1, 3};
                frames[26] = new int[]{100, 108, 16, -11 + distance, 1, -1, 3};
                frames[27] = new int[]{100, 108, 16, -7 + distance, 1, -1, 3};
                frames[28] = new int[]{100, 108, 16, -4 + distance, 0, -1, 3};
                frames[29] = new int[]{100, 108, 16, -1 + distance, 10, -1, 3};
                distance -= 193;
                break;
            // Same offsets and increment as case 2, but with fewer non -1 sixth values: only rows
            // 6 and 28.
            case 13:
                frames[0] = new int[]{100, 108, 16, 6 + distance, 0, -1, 3};
                frames[1] = new int[]{100, 108, 16, 6 + distance, 0, -1, 3};
                frames[2] = new int[]{100, 108, 16, 6 + distance, 1, -1, 3};
                frames[3] = new int[]{100, 108, 16, 6 + distance, 1, -1, 3};
                frames[4] = new int[]{100, 108, 16, 6 + distance, 0, -1, 3};
                frames[5] = new int[]{100, 108, 16, 6 + distance, 0, -1, 3};
                frames[6] = new int[]{100, 108, 16, 6 + distance, 1, 30, 3};
                frames[7] = new int[]{100, 108, 16, 5 + distance, 1, -1, 3};
                frames[8] = new int[]{100, 108, 16, 5 + distance, 1, -1, 3};
                frames[9] = new int[]{100, 108, 16, 5 + distance, 0, -1, 3};
                frames[10] = new int[]{100, 108, 16, 5 + distance, 0, -1, 3};
                frames[11] = new int[]{100, 108, 16, 5 + distance, 1, -1, 3};
                frames[12] = new int[]{100, 108, 16, 5 + distance, 1, -1, 3};
                frames[13] = new int[]{100, 108, 16, 4 + distance, 0, -1, 3};
                frames[14] = new int[]{100, 108, 16, 4 + distance, 0, -1, 3};
                frames[15] = new int[]{100, 108, 16, 4 + distance, 0, -1, 3};
                frames[16] = new int[]{100, 108, 16, 4 + distance, 1, -1, 3};
                frames[17] = new int[]{100, 108, 16, 4 + distance, 1, -1, 3};
                frames[18] = new int[]{100, 108, 16, 3 + distance, 0, -1, 3};
                frames[19] = new int[]{100, 108, 16, 3 + distance, 0, -1, 3};
                frames[20] = new int[]{100, 108, 16, 3 + distance, 1, -1, 3};
                frames[21] = new int[]{100, 108, 16, 3 + distance, 1, -1, 3};
                frames[22] = new int[]{100, 108, 16, 2 + distance, 1, -1, 3};
                frames[23] = new int[]{100, 108, 16, 2 + distance, 0, -1, 3};
                frames[24] = new int[]{100, 108, 16, 2 + distance, 0, -1, 3};
                frames[25] = new int[]{100, 108, 16, 2 + distance, 1, -1, 3};
                frames[26] = new int[]{100, 108, 16, 1 + distance, 1, -1, 3};
                frames[27] = new int[]{100, 108, 16, 1 + distance, 1, -1, 3};
                frames[28] = new int[]{100, 108, 16, 1 + distance, 0, 40, 3};
                frames[29] = new int[]{100, 108, 16, 1 + distance, 0, -1, 3};
                distance += 6;
                break;
            // Cases 14–16 and 20–25 are static like case 0. They differ only in which rows carry a
            // sixth value other than -1, and they leave distance unchanged.
            case 14:
                frames[0] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[1] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[2] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[3] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[4] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[5] = new int[]{100, 108, 16, 0 + distance, 0, 40, 3};
                frames[6] = new int[]{100, 108, 16, 0 + distance, 10, -1, 3};
                frames[7] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[8] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[9] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[10] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[11] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[12] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[13] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[14] = new int[]{100, 108, 16, 0 + distance, 10, -1, 3};
                frames[15] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[16] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[17] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[18] = new int[]{100, 108, 16, 0 + distance, 0, 60, 3};
                frames[19] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[20] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[21] = new int[]{100, 108, 16, 0 + distance, 10, -1, 3};
                frames[22] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[23] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[24] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[25] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[26] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[27] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[28] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[29] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                break;
            case 15:
                frames[0] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[1] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[2] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[3] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[4] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[5] = new int[]{100, 108, 16, 0 + distance, 0, 50, 3};
                frames[6] = new int[]{100, 108, 16, 0 + distance, 10, -1, 3};
                frames[7] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[8] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[9] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[10] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[11] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[12] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[13] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[14] = new int[]{100, 108, 16, 0 + distance, 10, -1, 3};
                frames[15] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[16] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[17] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[18] = new int[]{100, 108, 16, 0 + distance, 0, 30, 3};
                frames[19] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[20] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[21] = new int[]{100, 108, 16, 0 + distance, 10, -1, 3};
                frames[22] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[23] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[24] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[25] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[26] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[27] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[28] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[29] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                break;
            case 16:
                frames[0] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[1] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[2] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[3] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[4] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[5] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[6] = new int[]{100, 108, 16, 0 + distance, 10, -1, 3};
                frames[7] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[8] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[9] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[10] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[11] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[12] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[13] = new int[]{100, 108, 16, 0 + distance, 0, 20, 3};
                frames[14] = new int[]{100, 108, 16, 0 + distance, 10, -1, 3};
                frames[15] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[16] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[17] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[18] = new int[]{100, 108, 16, 0 + distance, 0, 10, 3};
                frames[19] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[20] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[21] = new int[]{100, 108, 16, 0 + distance, 10, -1, 3};
                frames[22] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[23] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[24] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[25] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[26] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[27] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[28] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[29] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                break;
            // Every other row from 4 to 18 carries a sixth value of 101.
            case 20:
                frames[0] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[1] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[2] = new int[]{100, 108, 16, 0 + distance, 1, 20, 3};
                frames[3] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[4] = new int[]{100, 108, 16, 0 + distance, 0, 101, 3};
                frames[5] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[6] = new int[]{100, 108, 16, 0 + distance, 10, 101, 3};
                frames[7] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[8] = new int[]{100, 108, 16, 0 + distance, 1, 101, 3};
                frames[9] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[10] = new int[]{100, 108, 16, 0 + distance, 0, 101, 3};
                frames[11] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[12] = new int[]{100, 108, 16, 0 + distance, 1, 101, 3};
                frames[13] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[14] = new int[]{100, 108, 16, 0 + distance, 10, 101, 3};
                frames[15] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[16] = new int[]{100, 108, 16, 0 + distance, 1, 101, 3};
                frames[17] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[18] = new int[]{100, 108, 16, 0 + distance, 0, 101, 3};
                frames[19] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[20] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[21] = new int[]{100, 108, 16, 0 + distance, 10, -1, 3};
                frames[22] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[23] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[24] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[25] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[26] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[27] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[28] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[29] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                break;
            case 21:
                frames[0] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[1] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[2] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[3] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[4] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[5] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[6] = new int[]{100, 108, 16, 0 + distance, 10, -1, 3};
                frames[7] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[8] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[9] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[10] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[11] = new int[]{100, 108, 16, 0 + distance, 1, 102, 3};
                frames[12] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[13] = new int[]{100, 108, 16, 0 + distance, 0, 101, 3};
                frames[14] = new int[]{100, 108, 16, 0 + distance, 10, -1, 3};
                frames[15] = new int[]{100, 108, 16, 0 + distance, 1, 30, 3};
                frames[16] = new int[]{100, 108, 16, 0 + distance, 1, 101, 3};
                frames[17] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[18] = new int[]{100, 108, 16, 0 + distance, 0, 100, 3};
                frames[19] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[20] = new int[]{100, 108, 16, 0 + distance, 1, 100, 3};
                frames[21] = new int[]{100, 108, 16, 0 + distance, 10, -1, 3};
                frames[22] = new int[]{100, 108, 16, 0 + distance, 0, 101, 3};
                frames[23] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[24] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[25] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[26] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[27] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[28] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[29] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                break;
            case 22:
                frames[0] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[1] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[2] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[3] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[4] = new int[]{100, 108, 16, 0 + distance, 0, 102, 3};
                frames[5] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[6] = new int[]{100, 108, 16, 0 + distance, 10, -1, 3};
                frames[7] = new int[]{100, 108, 16, 0 + distance, 1, 101, 3};
                frames[8] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[9] = new int[]{100, 108, 16, 0 + distance, 0, 100, 3};
                frames[10] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[11] = new int[]{100, 108, 16, 0 + distance, 1, 100, 3};
                frames[12] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[13] = new int[]{100, 108, 16, 0 + distance, 0, 100, 3};
                frames[14] = new int[]{100, 108, 16, 0 + distance, 10, -1, 3};
                frames[15] = new int[]{100, 108, 16, 0 + distance, 1, 100, 3};
                frames[16] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[17] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[18] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[19] = new int[]{100, 108, 16, 0 + distance, 1, 40, 3};
                frames[20] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[21] = new int[]{100, 108, 16, 0 + distance, 10, -1, 3};
                frames[22] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[23] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[24] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[25] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[26] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[27] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[28] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[29] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                break;
            case 23:
                frames[0] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[1] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[2] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[3] = new int[]{100, 108, 16, 0 + distance, 1, 50, 3};
                frames[4] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[5] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[6] = new int[]{100, 108, 16, 0 + distance, 10, 102, 3};
                frames[7] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[8] = new int[]{100, 108, 16, 0 + distance, 1, 102, 3};
                frames[9] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[10] = new int[]{100, 108, 16, 0 + distance, 0, 102, 3};
                frames[11] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[12] = new int[]{100, 108, 16, 0 + distance, 1, 102, 3};
                frames[13] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[14] = new int[]{100, 108, 16, 0 + distance, 10, 102, 3};
                frames[15] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[16] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[17] = new int[]{100, 108, 16, 0 + distance, 0, 60, 3};
                frames[18] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[19] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[20] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[21] = new int[]{100, 108, 16, 0 + distance, 10, -1, 3};
                frames[22] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[23] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[24] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[25] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[26] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[27] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[28] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[29] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                break;
            case 24:
                frames[0] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[1] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[2] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[3] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[4] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[5] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[6] = new int[]{100, 108, 16, 0 + distance, 10, -1, 3};
                frames[7] = new int[]{100, 108, 16, 0 + distance, 1, 70, 3};
                frames[8] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[9] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[10] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[11] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[12] = new int[]{100, 108, 16, 0 + distance, 1, 102, 3};
                frames[13] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[14] = new int[]{100, 108, 16, 0 + distance, 10, -1, 3};
                frames[15] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[16] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[17] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[18] = new int[]{100, 108, 16, 0 + distance, 0, 101, 3};
                frames[19] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[20] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[21] = new int[]{100, 108, 16, 0 + distance, 10, -1, 3};
                frames[22] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[23] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[24] = new int[]{100, 108, 16, 0 + distance, 1, 100, 3};
                frames[25] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[26] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[27] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[28] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[29] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                break;
            case 25:
                frames[0] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[1] = new int[]{100, 108, 16, 0 + distance, 0, 50, 3};
                frames[2] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[3] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[4] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[5] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[6] = new int[]{100, 108, 16, 0 + distance, 10, -1, 3};
                frames[7] = new int[]{100, 108, 16, 0 + distance, 1, 40, 3};
                frames[8] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[9] = new int[]{100, 108, 16, 0 + distance, 0, 101, 3};
                frames[10] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[11] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[12] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[13] = new int[]{100, 108, 16, 0 + distance, 0, 101, 3};
                frames[14] = new int[]{100, 108, 16, 0 + distance, 10, -1, 3};
                frames[15] = new int[]{100, 108, 16, 0 + distance, 1, 100, 3};
                frames[16] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[17] = new int[]{100, 108, 16, 0 + distance, 0, 100, 3};
                frames[18] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[19] = new int[]{100, 108, 16, 0 + distance, 1, 101, 3};
                frames[20] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[21] = new int[]{100, 108, 16, 0 + distance, 10, 101, 3};
                frames[22] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[23] = new int[]{100, 108, 16, 0 + distance, 0, 102, 3};
                frames[24] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[25] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[26] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[27] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[28] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[29] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                break;
            // Offsets fall from 222, and distance then advances by 222.
            case 100:
                frames[0] = new int[]{100, 108, 16, 222 + distance, 0, -1, 3};
                frames[1] = new int[]{100, 108, 16, 221 + distance, 0, -1, 3};
                frames[2] = new int[]{100, 108, 16, 219 + distance, 1, -1, 3};
                frames[3] = new int[]{100, 108, 16, 216 + distance, 1, -1, 3};
                frames[4] = new int[]{100, 108, 16, 212 + distance, 10, -1, 3};
                frames[5] = new int[]{100, 108, 16, 207 + distance, 0, -1, 3};
                frames[6] = new int[]{100, 108, 16, 201 + distance, 0, 30, 3};
                frames[7] = new int[]{100, 108, 16, 194 + distance, 1, -1, 3};
                frames[8] = new int[]{100, 108, 16, 186 + distance, 1, -1, 3};
                frames[9] = new int[]{100, 108, 16, 177 + distance, 0, -1, 3};
                frames[10] = new int[]{100, 108, 16, 167 + distance, 0, -1, 3};
                frames[11] = new int[]{100, 108, 16, 156 + distance, 1, -1, 3};
                frames[12] = new int[]{100, 108, 16, 144 + distance, 1, -1, 3};
                frames[13] = new int[]{100, 108, 16, 131 + distance, 10, -1, 3};
                frames[14] = new int[]{100, 108, 16, 118 + distance, 0, -1, 3};
                frames[15] = new int[]{100, 108, 16, 106 + distance, 1, -1, 3};
                frames[16] = new int[]{100, 108, 16, 95 + distance, 1, -1, 3};
                frames[17] = new int[]{100, 108, 16, 85 + distance, 1, -1, 3};
                frames[18] = new int[]{100, 108, 16, 76 + distance, 0, -1, 3};
                frames[19] = new int[]{100, 108, 16, 67 + distance, 0, -1, 3};
                frames[20] = new int[]{100, 108, 16, 59 + distance, 1, -1, 3};
                frames[21] = new int[]{100, 108, 16, 51 + distance, 1, -1, 3};
                frames[22] = new int[]{100, 108, 16, 44 + distance, 10, -1, 3};
                frames[23] = new int[]{100, 108, 16, 37 + distance, 0, -1, 3};
                frames[24] = new int[]{100, 108, 16, 31 + distance, 0, -1, 3};
                frames[25] = new int[]{100, 108, 16, 25 + distance, 1, -1, 3};
                frames[26] = new int[]{100, 108, 16, 20 + distance, 1, -1, 3};
                frames[27] = new int[]{100, 108, 16, 15 + distance, 1, -1, 3};
                frames[28] = new int[]{100, 108, 16, 10 + distance, 0, 40, 3};
                frames[29] = new int[]{100, 108, 16, 5 + distance, 10, -1, 3};
                distance += 222;
                break;
            // Offsets fall from 388, and distance then advances by 388. The step from row 15 to
            // row 16 is 20, the largest in this block.
            case 101:
                frames[0] = new int[]{100, 108, 16, 388 + distance, 0, -1, 3};
                frames[1] = new int[]{100, 108, 16, 384 + distance, 0, -1, 3};
                frames[2] = new int[]{100, 108, 16, 379 + distance, 1, -1, 3};
                frames[3] = new int[]{100, 108, 16, 373 + distance, 1, -1, 3};
                frames[4] = new int[]{100, 108, 16, 366 + distance, 10, -1, 3};
                frames[5] = new int[]{100, 108, 16, 358 + distance, 0, -1, 3};
                frames[6] = new int[]{100, 108, 16, 349 + distance, 0, 30, 3};
                frames[7] = new int[]{100, 108, 16, 339 + distance, 1, -1, 3};
                frames[8] = new int[]{100, 108, 16, 328 + distance, 1, -1, 3};
                frames[9] = new int[]{100, 108, 16, 316 + distance, 0, -1, 3};
                frames[10] = new int[]{100, 108, 16, 303 + distance, 0, -1, 3};
                frames[11] = new int[]{100, 108, 16, 289 + distance, 1, -1, 3};
                frames[12] = new int[]{100, 108, 16, 274 + distance, 1, -1, 3};
                frames[13] = new int[]{100, 108, 16, 258 + distance, 10, -1, 3};
                frames[14] = new int[]{100, 108, 16, 241 + distance, 0, -1, 3};
                frames[15] = new int[]{100, 108, 16, 223 + distance, 1, -1, 3};
                frames[16] = new int[]{100, 108, 16, 203 + distance, 1, -1, 3};
                frames[17] = new int[]{100, 108, 16, 184 + distance, 1, -1, 3};
                frames[18] = new int[]{100, 108, 16, 166 + distance, 0, -1, 3};
                frames[19] = new int[]{100, 108, 16, 148 + distance, 0, -1, 3};
                frames[20] = new int[]{100, 108, 16, 131 + distance, 10, -1, 3};
                frames[21] = new int[]{100, 108, 16, 114 + distance, 1, -1, 3};
                frames[22] = new int[]{100, 108, 16, 99 + distance, 1, -1, 3};
                frames[23] = new int[]{100, 108, 16, 84 + distance, 0, -1, 3};
                frames[24] = new int[]{100, 108, 16, 71 + distance, 0, -1, 3};
                frames[25] = new int[]{100, 108, 16, 58 + distance, 1, -1, 3};
                frames[26] = new int[]{100, 108, 16, 45 + distance, 1, -1, 3};
                frames[27] = new int[]{100, 108, 16, 33 + distance, 1, -1, 3};
                frames[28] = new int[]{100, 108, 16, 22 + distance, 0, 40, 3};
                frames[29] = new int[]{100, 108, 16, 11 + distance, 10, -1, 3};
                distance += 388;
                break;
            // Static. Rows 0 and 29 both have a fifth value of 10, and no row has a sixth value
            // other than -1.
            case 46:
                frames[0] = new int[]{100, 108, 16, 0 + distance, 10, -1, 3};
                frames[1] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[2] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[3] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[4] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[5] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[6] = new int[]{100, 108, 16, 0 + distance, 10, -1, 3};
                frames[7] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[8] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[9] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[10] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[11] = new int[]{100, 108, 16, 0 + distance, 10, -1, 3};
                frames[12] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[13] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[14] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[15] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[16] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[17] = new int[]{100, 108, 16, 0 + distance, 10, -1, 3};
                frames[18] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[19] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[20] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[21] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[22] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[23] = new int[]{100, 108, 16, 0 + distance, 10, -1, 3};
                frames[24] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[25] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[26] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[27] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[28] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[29] = new int[]{100, 108, 16, 0 + distance, 10, -1, 3};
                break;
            // Static. Only row 0 has a sixth value other than -1.
            case 47:
                frames[0] = new int[]{100, 108, 16, 0 + distance, 0, 30, 3};
                frames[1] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[2] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[3] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[4] = new int[]{100, 108, 16, 0 + distance, 10, -1, 3};
                frames[5] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[6] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[7] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[8] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[9] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[10] = new int[]{100, 108, 16, 0 + distance, 10, -1, 3};
                frames[11] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[12] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[13] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[14] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[15] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[16] = new int[]{100, 108, 16, 0 + distance, 10, -1, 3};
                frames[17] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[18] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[19] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[20] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[21] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[22] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[23] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[24] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[25] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[26] = new int[]{100, 108, 16, 0 + distance, 10, -1, 3};
                frames[27] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[28] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[29] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                break;
            // Static. Only row 0 has a sixth value other than -1, here 60.
            case 48:
                frames[0] = new int[]{100, 108, 16, 0 + distance, 0, 60, 3};
                frames[1] = new int[]{100, 108, 16, 0 + distance, 10, -1, 3};
                frames[2] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[3] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[4] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[5] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[6] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[7] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[8] = new int[]{100, 108, 16, 0 + distance, 10, -1, 3};
                frames[9] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[10] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[11] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[12] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[13] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[14] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[15] = new int[]{100, 108, 16, 0 + distance, 10, -1, 3};
                frames[16] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[17] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[18] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[19] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[20] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[21] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[22] = new int[]{100, 108, 16, 0 + distance, 10, -1, 3};
                frames[23] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[24] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[25] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[26] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[27] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[28] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[29] = new int[]{100, 108, 16, 0 + distance, 10, -1, 3};
                break;
            // Static. Only row 0 has a sixth value other than -1, here 40.
            case 49:
                frames[0] = new int[]{100, 108, 16, 0 + distance, 0, 40, 3};
                frames[1] = new int[]{100, 108, 16, 0 + distance, 10, -1, 3};
                frames[2] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[3] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[4] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[5] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[6] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[7] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[8] = new int[]{100, 108, 16, 0 + distance, 10, -1, 3};
                frames[9] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[10] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[11] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[12] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[13] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[14] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[15] = new int[]{100, 108, 16, 0 + distance, 10, -1, 3};
                frames[16] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[17] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[18] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[19] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[20] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[21] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[22] = new int[]{100, 108, 16, 0 + distance, 10, -1, 3};
                frames[23] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[24] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[25] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[26] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[27] = new int[]{100, 108, 16, 0 + distance, 0, -1, 3};
                frames[28] = new int[]{100, 108, 16, 0 + distance, 1, -1, 3};
                frames[29] = new int[]{100, 108, 16, 0 + distance, 10, -1, 3};
                break;
            // Static. This is the only case whose seventh value is 0 on every row, and the only
            // one with a fifth value of 50 (row 25).
            case 50:
                frames[0] = new int[]{100, 108, 16, 0 + distance, 0, -1, 0};
                frames[1] = new int[]{100, 108, 16, 0 + distance, 0, -1, 0};
                frames[2] = new int[]{100, 108, 16, 0 + distance, 1, -1, 0};
                frames[3] = new int[]{100, 108, 16, 0 + distance, 1, -1, 0};
                frames[4] = new int[]{100, 108, 16, 0 + distance, 0, -1, 0};
                frames[5] = new int[]{100, 108, 16, 0 + distance, 0, -1, 0};
                frames[6] = new int[]{100, 108, 16, 0 + distance, 1, -1, 0};
                frames[7] = new int[]{100, 108, 16, 0 + distance, 1, -1, 0};
                frames[8] = new int[]{100, 108, 16, 0 + distance, 1, -1, 0};
                frames[9] = new int[]{100, 108, 16, 0 + distance, 0, -1, 0};
                frames[10] = new int[]{100, 108, 16, 0 + distance, 0, -1, 0};
                frames[11] = new int[]{100, 108, 16, 0 + distance, 1, -1, 0};
                frames[12] = new int[]{100, 108, 16, 0 + distance, 1, -1, 0};
                frames[13] = new int[]{100, 108, 16, 0 + distance, 0, -1, 0};
                frames[14] = new int[]{100, 108, 16, 0 + distance, 0, -1, 0};
                frames[15] = new int[]{100, 108, 16, 0 + distance, 0, -1, 0};
                frames[16] = new int[]{100, 108, 16, 0 + distance, 1, -1, 0};
                frames[17] = new int[]{100, 108, 16, 0 + distance, 1, -1, 0};
                frames[18] = new int[]{100, 108, 16, 0 + distance, 0, -1, 0};
                frames[19] = new int[]{100, 108, 16, 0 + distance, 0, -1, 0};
                frames[20] = new int[]{100, 108, 16, 0 + distance, 1, -1, 0};
                frames[21] = new int[]{100, 108, 16, 0 + distance, 1, -1, 0};
                frames[22] = new int[]{100, 108, 16, 0 + distance, 0, -1, 0};
                frames[23] = new int[]{100, 108, 16, 0 + distance, 0, -1, 0};
                frames[24] = new int[]{100, 108, 16, 0 + distance, 1, -1, 0};
                frames[25] = new int[]{100, 108, 16, 0 + distance, 50, -1, 0};
                frames[26] = new int[]{100, 108, 16, 0 + distance, 0, -1, 0};
                frames[27] = new int[]{100, 108, 16, 0 + distance, 0, -1, 0};
                frames[28] = new int[]{100, 108, 16, 0 + distance, 1, -1, 0};
                frames[29] = new int[]{100, 108, 16, 0 + distance, 1, -1, 0};
                break;
        }
        // Returns a new outer array on each call. The caller owns it, and later calls never write
        // into it.
        return frames;
    }
}
