package nl.selvatec.client.crop.model;

/**
 * Generic factory to create instances of a bean.
 */
public interface BeanFactory<T extends CropBean> {

    /**
     * Create a new instance of the given crop bean type.
     *
     * @return the new instance
     */
    public T create();
}
