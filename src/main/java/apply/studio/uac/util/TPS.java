package apply.studio.uac.util;

/**
 * The plugin's own tick meter: scheduled to run once every tick, it notes when each tick ran.
 */
public class TPS implements Runnable
{
    /**
     * The ticks the rate is taken over: one second at full speed.
     */
    private static final int SAMPLES = 20;
    private static long[] ticks = new long[SAMPLES];
    private static long count = 0;

    @Override
    public void run()
    {
        ticks[(int) (count % SAMPLES)] = System.nanoTime();
        count++;
    }

    /**
     * Ticks per second over the last 20 ticks, at most 20; 20 while fewer ticks are known.
     */
    public static double getTPS()
    {
        if (count < SAMPLES)
        {
            return 20;
        }
        long newest = ticks[(int) ((count - 1) % SAMPLES)];
        long oldest = ticks[(int) (count % SAMPLES)];
        return Math.min(20, (SAMPLES - 1) * 1e9 / (newest - oldest));
    }
}
