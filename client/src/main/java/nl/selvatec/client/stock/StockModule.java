/*
 * Exposes this module's display name, which is read once when the class loads from the module that
 * owns this class, as the model's module name.
 */
package nl.selvatec.client.stock;

import nl.selvatec.client.model.Module;

import org.openide.modules.ModuleInfo;
import org.openide.modules.Modules;

public class StockModule implements Module {

  private static final ModuleInfo info = Modules.getDefault().ownerOf(StockModule.class);
  /**
   * Relies on info being declared above it, because static fields initialize in textual order.
   */
  public static final String MODULE_NAME = info.getDisplayName();

  @Override
  public String getModuleName() {
    return MODULE_NAME;
  }
  
}
