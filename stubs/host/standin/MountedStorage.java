package standin;

import android.os.Environment;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * PART OF THE HOST. A device has its external storage mounted; Robolectric starts every test with
 * it "removed", and the app then builds its folders (DCIM/CreateQR, Qhouse, ...) from an empty
 * root, at the machine's filesystem root. Before each test (the host's run included) this mounts
 * it, so Environment.getExternalStorageDirectory() is Robolectric's own temporary folder and
 * nothing is written outside it. Robolectric finds this class through
 * src/test/resources/META-INF/services/org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin.
 */
public final class MountedStorage implements TestEnvironmentLifecyclePlugin {

	@Override
	public void onSetupApplicationState() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}
}
