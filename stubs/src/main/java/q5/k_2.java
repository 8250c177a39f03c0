// Stand-in for the ad SDK behind com.ads.control (its classes obfuscated): its app-open (resume) ad manager, not served: called members only.
package q5;

import java.util.ArrayList;
import java.util.List;

/** e(): the singleton; q: activities on which no app-open ad shows on resume (disableAppResumeWithActivity). */
public final class k_2 {
    private static k_2 instance;
    public final List<Class<?>> q = new ArrayList<>();

    private k_2() {}

    public static synchronized k_2 e() {
        if (instance == null) instance = new k_2();
        return instance;
    }
}
