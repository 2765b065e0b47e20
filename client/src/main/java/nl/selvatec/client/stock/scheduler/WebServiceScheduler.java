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
    private Lookup.Result<RemedyProvider> providers;
    
    public WebServiceScheduler(){
        this.timer = new Timer();
    }
    
    public void init(){
        providers = Lookup.getDefault().lookupResult(RemedyProvider.class);
        providers.addLookupListener(this);
        providers.allItems();
        long lastUpdated = lastUpdated();
        long now = (new Date()).getTime();
        // With no stored value the default 0 makes this the whole epoch time, so the first start
        // updates at once.
        long timeSinceLastUpdate = now - lastUpdated;
        if (timeSinceLastUpdate > TIME_DELAY){
            schedule(0);
        } else {
            // The remedies are held in memory only, so they are fetched once at start; then, for
            // example, a last update 4 hours ago gives the next run in 8 hours, then every 12 hours.
            this.timer.schedule(new WebServiceUpdater(), 0);
            schedule(WebServiceScheduler.TIME_DELAY - timeSinceLastUpdate);
        }
    }

    protected final static String LAST_UPDATED_PROPERTY_NAME = "lastUpdated";
    private static final long DEFAULT_LAST_UPDATED_VALUE = 0;
    
    protected long lastUpdated(){
        return NbPreferences.forModule(this.getClass()).getLong(LAST_UPDATED_PROPERTY_NAME, DEFAULT_LAST_UPDATED_VALUE);
    }
    
    protected void schedule(long delay){
        // WebServiceUpdater stores the time of each run.
        this.timer.schedule(new WebServiceUpdater(), delay, WebServiceScheduler.TIME_DELAY);
    }

    @Override
    public void resultChanged(LookupEvent ev) {
        // Any change in registered providers triggers one extra immediate update beside the fixed
        // schedule.
        this.timer.schedule(new WebServiceUpdater(), new Date());
    }

}
