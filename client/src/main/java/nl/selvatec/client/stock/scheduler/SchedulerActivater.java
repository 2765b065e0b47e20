/*
 * When the module is restored, starts the remedy update scheduler, which fetches remedies at once
 * and then every twelve hours.
 */
package nl.selvatec.client.stock.scheduler;

import org.openide.modules.ModuleInstall;

public class SchedulerActivater extends ModuleInstall{

    private WebServiceScheduler scheduler;
    
    @Override
    public void restored() {
        scheduler = new WebServiceScheduler();
        scheduler.init();
    }
}
