/*
 * Declares factories that accept a class and create objects from tasks.
 */
package nl.selvatec.client.task.factory;

import nl.selvatec.client.task.Task;

public interface TaskObjectFactory {

    boolean canCreate(Class cls);

    Object create(Task task, int mode);
}
