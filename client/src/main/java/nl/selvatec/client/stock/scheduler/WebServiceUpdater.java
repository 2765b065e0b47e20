/*
 * A timer task that asks each RemedyProvider in the default lookup for its remedies and merges
 * them into the stock. It logs counts per provider, then stores the run time in preferences, where
 * the scheduler reads it to time the next run.
 */
package nl.selvatec.client.stock.scheduler;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.TimerTask;
import java.util.logging.Level;
import java.util.logging.Logger;

import nl.selvatec.client.model.Remedy;
import nl.selvatec.client.stock.RemedyProvider;
import nl.selvatec.client.stock.StockService;
import nl.selvatec.client.stock.impl.StockServiceImpl;

import org.openide.util.Lookup;
import org.openide.util.NbPreferences;

public class WebServiceUpdater extends TimerTask {

    private static final Logger LOGGER = Logger.getLogger(WebServiceUpdater.class.getName());

    @Override
    public void run() {
        // The cast assumes the registered StockService is StockServiceImpl, because addRemedy
        // exists only there.
        StockServiceImpl stockService = (StockServiceImpl)Lookup.getDefault().lookup(StockService.class);
        Collection<? extends RemedyProvider> cropProtectionServices = Lookup.getDefault().lookupAll(RemedyProvider.class);
        for (RemedyProvider service : cropProtectionServices) {
            List<Remedy> remedies = service.getRemedies();
            for (Remedy remedy : remedies) {
                stockService.addRemedy(remedy);
            }
            LOGGER.log(Level.INFO, "{0} remedies from {1}; the stock holds {2}",
                    new Object[]{remedies.size(), service.getClass().getSimpleName(), stockService.getAllRemedies(null).size()});
        }
        // Written under the scheduler's module and key so that its lastUpdated reads this value
        // back; it is stored even when no provider is found.
        NbPreferences.forModule(WebServiceScheduler.class).putLong(WebServiceScheduler.LAST_UPDATED_PROPERTY_NAME, new Date().getTime());
    }
}
