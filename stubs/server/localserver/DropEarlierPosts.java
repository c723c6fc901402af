/*
 * Test support beside the local API server: a Robolectric plugin (named in
 * src/test/resources/META-INF/services) that, as each test's application is set up, drops what an
 * earlier test's worker threads (image loads, API replies) posted to the main looper after that test
 * ended. Run there, such a post lays out the earlier test's screens before the new test has an
 * application and fails it.
 */
package localserver;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowPausedLooper;

public class DropEarlierPosts implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        ShadowPausedLooper.resetLoopers();
    }
}
