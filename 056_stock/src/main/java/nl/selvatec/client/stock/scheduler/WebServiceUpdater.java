package nl.selvatec.client.stock.scheduler;

import java.util.Collection;
import java.util.TimerTask;

import nl.selvatec.client.model.Remedy;
import nl.selvatec.client.stock.RemedyProvider;
import nl.selvatec.client.stock.impl.StockServiceImpl;

import org.openide.util.Lookup;

public class WebServiceUpdater extends TimerTask {

    @Override
    public void run() {
        // Assumes the service registered under StockService is found by its implementation class;
        // a null result fails on the first remedy.
        StockServiceImpl stockService = (StockServiceImpl)Lookup.getDefault().lookup(StockServiceImpl.class);
        Collection<? extends RemedyProvider> cropProtectionServices = Lookup.getDefault().lookupAll(RemedyProvider.class);
        for (RemedyProvider service : cropProtectionServices) {
            for (Remedy remedy : service.getRemedies()) {
                stockService.addRemedy(remedy);
            }
        }
    }
}
