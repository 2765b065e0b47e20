package nl.selvatec.client.stock.scheduler;

import java.util.Date;
import java.util.Timer;

import nl.selvatec.client.stock.RemedyProvider;

import org.openide.util.Lookup;
import org.openide.util.LookupEvent;
import org.openide.util.LookupListener;
import org.openide.util.NbPreferences;

public class WebServiceScheduler implements LookupListener {
    
    /**
     * 12 hours in milliseconds: 12*60*60*1000 = 43,200,000, which fits in an int.
     */
    protected final static int TIME_DELAY = 12*60*60*1000; //every twelve hours
    private Timer timer;
    
    public WebServiceScheduler(){
        this.timer = new Timer();
    }
    
    public void init(){
        Lookup.getDefault().lookupResult(RemedyProvider.class).addLookupListener(this);
        long lastUpdated = lastUpdated();
        long now = (new Date()).getTime();
        // With no stored value the default 0 makes this the whole epoch time, so the first start
        // updates at once.
        long timeSinceLastUpdate = now - lastUpdated;
        if (timeSinceLastUpdate > TIME_DELAY){
            schedule(0);
        } else {
            // Example: last update 4 hours ago gives a first run in 8 hours, then every 12 hours.
            schedule(WebServiceScheduler.TIME_DELAY - timeSinceLastUpdate);
        }
    }

    protected final static String LAST_UPDATED_PROPERTY_NAME = "lastUpdated";
    private static final long DEFAULT_LAST_UPDATED_VALUE = 0;
    
    protected long lastUpdated(){
        return NbPreferences.forModule(this.getClass()).getLong(LAST_UPDATED_PROPERTY_NAME, DEFAULT_LAST_UPDATED_VALUE);
    }
    
    protected void schedule(long delay){
        long time = (new Date()).getTime();
        // The timestamp is stored when scheduling, not when an update actually runs.
        NbPreferences.forModule(this.getClass()).putLong(LAST_UPDATED_PROPERTY_NAME, time);
        this.timer.schedule(new WebServiceUpdater(), delay, WebServiceScheduler.TIME_DELAY);
    }

    @Override
    public void resultChanged(LookupEvent ev) {
        // Any change in registered providers triggers one extra immediate update beside the fixed
        // schedule.
        this.timer.schedule(new WebServiceUpdater(), new Date());
    }

}
