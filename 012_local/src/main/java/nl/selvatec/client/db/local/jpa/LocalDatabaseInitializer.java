package nl.selvatec.client.db.local.jpa;

/**
 * Both the constructor and run have empty bodies, so running this has no effect.
 */
public class LocalDatabaseInitializer implements Runnable {

    public LocalDatabaseInitializer() {
                  
    }

    @Override
    public void run() {
    }
}
