/*
 * Stateless UI helpers: percentage math, mm:ss duration text, and switching system-bar visibility
 * flags by API level.
 */
package util;

import android.os.Build;
import android.view.View;

public abstract class UiUtils {

    public static final int sdkInt = Build.VERSION.SDK_INT;

    public static int progressPercent(long progress, long total) {
        // The result is clamped to 0 to 100, and a total of zero or less gives 0. The cast
        // truncates: 333 of 1000 gives 33, and 1500 of 1000 gives 150, which becomes 100.
        return Math.min(Math.max(0, total > 0 ? (int)(progress * 1.0 / total * 100) : 0), 100);
    }

    public static String formatDuration(long duration) {
        StringBuilder sb = new StringBuilder();
        // Minutes do not wrap at one hour, so 3,723,000 ms (62 min 3 s) gives "62:03".
        long m = duration / 60000;
        long s = ((duration % 3600000) % 60000) / 1000;
        // Values below ten get a leading zero and zero prints "00", so 65,000 ms becomes "01:05".
        if (m >= 10) {
            sb.append(m);
        } else if (m > 0) {
            sb.append(0).append(m);
        } else {
            sb.append("00");
        }
        sb.append(":");
        if (s >= 10) {
            sb.append(s);
        } else if (s > 0) {
            sb.append(0).append(s);
        } else {
            sb.append("00");
        }
        return sb.toString();
    }

    public static void setImmersive(View view, boolean visibility) {
        if (view == null) return;

        // true clears every flag so the system bars show again; false hides them with flags chosen
        // by API level.
        if (visibility) {
            view.setSystemUiVisibility(0);
        } else {
            // API 19 and up use immersive hiding of the status and navigation bars with a stable
            // full-screen layout. API 16 to 18 use low profile plus full screen, and older
            // versions only low profile.
            if (sdkInt >= 19) {
                view.setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                                View.SYSTEM_UI_FLAG_FULLSCREEN |
                                View.SYSTEM_UI_FLAG_IMMERSIVE);
            } else if (sdkInt >= 16) {
                view.setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LOW_PROFILE |
                                View.SYSTEM_UI_FLAG_FULLSCREEN);
            } else {
                view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
            }
        }
    }
}
