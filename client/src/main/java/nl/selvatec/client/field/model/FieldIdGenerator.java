/*
 * Defines a source of long field ids and a locator that fetches the single implementation
 * registered in the default Lookup.
 */
package nl.selvatec.client.field.model;

import java.util.Collection;
import java.util.logging.Logger;

import org.openide.util.Lookup;

/**
 * Generator for unique field id's.
 *
 */
public interface FieldIdGenerator {

	/**
	 * Generates a new field id.
	 * @return  a new field id
	 */
	long generateFieldId();
	
	public static class Locator {
		private static final Logger LOGGER = Logger.getLogger(FieldIdGenerator.class.getName());
		
		/**
		 * Queries the Lookup afresh on every call; more than one registration throws, and none
		 * yields a fallback instance.
		 */
		public static FieldIdGenerator getInstance() {
			Collection<? extends FieldIdGenerator> generators = Lookup.getDefault().lookupAll(FieldIdGenerator.class);
			if (generators.size() > 1) {
				throw new RuntimeException("FIXME: More then one unique id generators present in the application!");
			}
			if (generators.isEmpty()) {
				LOGGER.warning("FIXME: No FieldIdGenerator implementation found, returning dummy implementation");
				// The fallback returns 1 on every call.
				return new FieldIdGenerator() {
					@Override
					public long generateFieldId() {
						return 1L;
					}
				};
			}
			// Exactly one implementation remains at this point, so the first element is that one.
			return generators.iterator().next();
		}
	}
}
