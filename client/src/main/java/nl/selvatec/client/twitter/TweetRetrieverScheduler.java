/*
 * Runs the tweet retriever on its own one-thread scheduler: first after 10 seconds, then again 10
 * minutes after each run ends.
 */
package nl.selvatec.client.twitter;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.openide.util.Exceptions;

public class TweetRetrieverScheduler implements Runnable {

    @Override
    public void run() {
        ScheduledExecutorService service = Executors.newScheduledThreadPool(1);

        ScheduledFuture future = service.schedule(
                new TweetRetriever(),
                10,
                TimeUnit.SECONDS);

        try {
            while (true) {
                // Blocks until the current run finishes. An exception thrown by the run ends the
                // loop as an ExecutionException, so polling stops.
                future.get();
                // Each run is scheduled only after the previous one returns, so runs never
                // overlap.
                future = service.schedule(
                        new TweetRetriever(),
                        10,
                        TimeUnit.MINUTES);
            }
        } catch (InterruptedException ex) {
            Exceptions.printStackTrace(ex);
        } catch (ExecutionException ex) {
            Exceptions.printStackTrace(ex);
        }
    }
}
