package nl.selvatec.client.twitter;

import org.openide.modules.ModuleInstall;
import org.openide.windows.WindowManager;

public class Installer extends ModuleInstall {

    @Override
    public void restored() {
        // Starts polling only once the main window is ready.
        WindowManager.getDefault().invokeWhenUIReady(new TweetRetrieverScheduler());
    }

}
