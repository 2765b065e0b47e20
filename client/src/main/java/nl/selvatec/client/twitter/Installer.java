package nl.selvatec.client.twitter;

import org.openide.modules.ModuleInstall;
import org.openide.util.RequestProcessor;
import org.openide.windows.WindowManager;

public class Installer extends ModuleInstall {

    @Override
    public void restored() {
        // Starts polling only once the main window is ready. The scheduler waits for each run in
        // turn, so it gets a thread of its own instead of the event thread.
        WindowManager.getDefault().invokeWhenUIReady(new Runnable() {
            @Override
            public void run() {
                new RequestProcessor(TweetRetrieverScheduler.class).post(new TweetRetrieverScheduler());
            }
        });
    }

}
