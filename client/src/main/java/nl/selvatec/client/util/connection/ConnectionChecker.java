/*
 * Keeps one process-wide flag telling whether a fixed URL answers over HTTP. The first getInstance
 * call builds the single instance, reading the URL property once. Its constructor starts a daemon
 * thread that checks at once and then 10 seconds after each check ends. A changed state is set on
 * the poller thread and fired later on the event dispatch thread, so isOnline can show the new
 * value before listeners hear of it.
 */
package nl.selvatec.client.util.connection;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import javax.swing.SwingUtilities;

/**
 * Polls a URL and tells its listeners (on the event dispatch thread) when the online state flips.
 * The URL is the system property {@value #URL_PROPERTY} (the map tile host, the one the map
 * panel fetches from), by default the public tile server.
 */
public final class ConnectionChecker {

    public static final String URL_PROPERTY = "geoviewer.tiles.url";
    public static final String DEFAULT_URL = "http://tile.openstreetmap.org";
    public static final String PROP_ONLINE = "online";
    private static final int INTERVAL_SECONDS = 10;
    private static final int TIMEOUT_MILLIS = 5000;
    private static ConnectionChecker instance;

    private final PropertyChangeSupport support = new PropertyChangeSupport(this);
    private final String url;
    /**
     * Written only by the poller thread and read from any thread, hence volatile; starts false.
     */
    private volatile boolean online;

    private ConnectionChecker(String url) {
        this.url = url;
        ScheduledExecutorService poller = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {

            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "ConnectionChecker");
                // Daemon, so the poller never keeps the JVM from exiting.
                thread.setDaemon(true);
                return thread;
            }
        });
        poller.scheduleWithFixedDelay(new Runnable() {

            @Override
            public void run() {
                check();
            }
        }, 0, INTERVAL_SECONDS, TimeUnit.SECONDS);
    }

    public static synchronized ConnectionChecker getInstance() {
        if (instance == null) {
            instance = new ConnectionChecker(System.getProperty(URL_PROPERTY, DEFAULT_URL));
        }
        return instance;
    }

    public boolean isOnline() {
        return online;
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        support.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        support.removePropertyChangeListener(listener);
    }

    private void check() {
        final boolean reachable = isReachable();
        // Because online starts false, a first check that reaches the host fires true, while a
        // first failure fires nothing.
        if (reachable != online) {
            online = reachable;
            SwingUtilities.invokeLater(new Runnable() {

                @Override
                public void run() {
                    // The old value is the opposite of the new one, so PropertyChangeSupport never
                    // drops the event as unchanged.
                    support.firePropertyChange(PROP_ONLINE, !reachable, reachable);
                }
            });
        }
    }

    /**
     * The host is reachable when it answers a HEAD request with any HTTP status.
     */
    private boolean isReachable() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setRequestMethod("HEAD");
            try {
                // Any status counts, 404 or 500 included; getResponseCode gives -1 when the reply
                // is not valid HTTP.
                return connection.getResponseCode() > 0;
            } finally {
                connection.disconnect();
            }
        } catch (IOException | ClassCastException ex) {
            return false;
        }
    }
}
