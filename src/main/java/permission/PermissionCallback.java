package permission;

import java.util.List;

/** Outcome of a runtime permission request made through UiUtils.createDefaultDialogInfo. */
public interface PermissionCallback {

    void onPermissionGranted();

    void onPermissionDenied(List<String> deniedPermissions);
}
