package nl.selvatec.client.productionunit;

import org.openide.util.NbBundle;

class Bundle {
    static String ProductionUnit_displayName() {
        return NbBundle.getMessage(Bundle.class, "ProductionUnit_displayName");
    }

    private void Bundle() { }

}
