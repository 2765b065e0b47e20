package nl.selvatec.client.stock.model;

import org.openide.filesystems.FileObject;

/**
 *
 * Interface for managing loading and saving stocks.
 */
public interface StockManager {

    /**
     * Loads a stock from disk
     *
     * @param file the file from which to load the stock
     * @return the loaded stock
     */
    public Stock load(FileObject file);

    /**
     * Saves a stock to disk
     *
     * @param stock the stock to be saved
     * @param file the file in which to save the stock
     */
    public void save(Stock stock, FileObject file);
}
