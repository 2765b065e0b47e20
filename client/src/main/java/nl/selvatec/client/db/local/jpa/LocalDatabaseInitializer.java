package nl.selvatec.client.db.local.jpa;

import nl.selvatec.client.db.EntityManagerProvider;

import org.openide.modules.OnStart;

/**
 * Run at start: getting the EntityManagerProvider creates the registered local provider, which
 * starts the database server and opens the persistence units.
 */
@OnStart
public class LocalDatabaseInitializer implements Runnable {

    public LocalDatabaseInitializer() {
                  
    }

    @Override
    public void run() {
        EntityManagerProvider.getDefault();
    }
}
