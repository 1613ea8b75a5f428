package unnamed;

/**
 * How the video pages are shown.
 */
public class DisplaySettings {
    /** 0 list; 1, 2 and 3 grids of 2, 3 and 4 columns. */
    public static int viewMode = 0;
    /** Whether a tap queues the whole list in the player rather than the one video. */
    public static boolean useVideoList = true;
}
