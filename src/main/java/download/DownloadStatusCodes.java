/*
 * Sorts numeric download statuses into a recoverable set (0, 1, 2, 3, 5, 6, 9) and a fatal set (6,
 * 7, 8); status 6 passes both checks and 4 passes neither.
 */
package download;

public class DownloadStatusCodes {
    public static boolean isRecoverableStatus(int status) {

        return status == 0 ||
                status == 1 ||
                status == 9 ||
                status == 2 ||
                status == 3 ||
                status == 5 ||
                status == 6;
    }

    public static boolean isFatalStatus(int status) {
        return status == 6 ||
                status == 7 ||
                status == 8;
    }
}
