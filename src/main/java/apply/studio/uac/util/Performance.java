/*
 * Reports JVM heap figures in whole mebibytes, and used heap as a percentage of the maximum.
 */
package apply.studio.uac.util;

public class Performance {
    public static double getMaxMemory(){
        // The long division truncates before widening to double, so 1.5 MiB reports as 1.0.
        return Runtime.getRuntime().maxMemory() / (1024 * 1024);
    }
    public static double getFreeMemory(){
        return Runtime.getRuntime().freeMemory() / (1024 * 1024);
    }
    public static double getUsedMemory(){
        return (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) / (1024 * 1024);
    }
    public static int getMemoryInPercent(){
        return (int)((getUsedMemory() * 100) / getMaxMemory());
    }
}
