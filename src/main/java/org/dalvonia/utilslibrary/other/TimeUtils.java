package org.dalvonia.utilslibrary.other;

/**
 * des:和时间相关的工具类
 */
public class TimeUtils {

    /**
     * 将秒数转为 天 时 分 秒
     */
    public static long[] getRestTime(long seconds) {
        // Returns {days, hours, minutes, seconds}. For example, 90061 gives {1, 1, 1, 1}.
        long[] times = new long[4];
        times[0] = seconds / 3600 / 24; //day
        times[1] = seconds % (3600 * 24) / 3600; //hour
        times[2] = seconds % (3600 * 24) % 3600 / 60; //minute
        times[3] = seconds % (3600 * 24) % 3600 % 60; //second
        return times;
    }

}
