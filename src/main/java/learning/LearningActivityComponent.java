package learning;

import com.elrino.learning.activities.LearningActivity;

/**
 * Member injection of LearningActivity; the Hilt activity component implements it.
 */
public interface LearningActivityComponent {
    void injectLearningActivity(LearningActivity activity);
}
