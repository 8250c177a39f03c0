package hajj;

import com.example.compass.activities.hajj.HajjActivity;

/**
 * Member injection of HajjActivity; the Hilt activity component implements it.
 */
public interface HajjActivityComponent {
    void injectHajjActivity(HajjActivity activity);
}
