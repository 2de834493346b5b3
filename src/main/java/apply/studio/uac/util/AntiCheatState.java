/*
 * Holds one global on/off switch, starting enabled, read and written statically.
 */
package apply.studio.uac.util;

public class AntiCheatState
{
    private static boolean aktiviert = true;

    public static boolean getState()
    {
        return aktiviert;
    }

    public static void setState(boolean state)
    {
        aktiviert = state;
    }
}
