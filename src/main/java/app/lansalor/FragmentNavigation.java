package app.lansalor;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

/**
 * The NavController of a fragment's nav host, under the names its callers use, and the painter of
 * a drawable for composables written with an explicit Composer.
 */
public final class FragmentNavigation {
    private FragmentNavigation() {
    }

    public static NavController findNavController(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }

    public static NavController navController(Fragment fragment) {
        return findNavController(fragment);
    }

    public static NavController navigatorOf(Fragment fragment) {
        return findNavController(fragment);
    }

    public static NavController navigationFor(Fragment fragment) {
        return findNavController(fragment);
    }

    public static NavController of(Fragment fragment) {
        return findNavController(fragment);
    }

    public static Painter painterResource(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }
}
