/*
 * Static accessors return localized strings by resolving fixed keys through NetBeans NbBundle
 * against the Bundle resource of this package. The action classes read several of them into static
 * fields, so those values are taken once, when each action class is initialized. Every key must
 * exist in the resource, or the lookup throws MissingResourceException.
 */
package nl.selvatec.client.stock.crop;

/**
 * Package-private, so only classes in this package can reach these accessors.
 */
class Bundle {

    static String Add_crop_action_name() {
        // Keys such as this one contain spaces and must match the resource entry exactly,
        // including case and spacing.
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Add crop action name");
    }

    static String Add_crop_action_tooltip() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Add crop action tooltip");
    }

    static String Add_genus_action_name() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Add genus action name");
    }

    static String Add_genus_action_tooltip() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Add genus action tooltip");
    }

    static String Add_variety_action_name() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Add variety action name");
    }

    static String Add_variety_action_tooltip() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Add variety action tooltip");
    }

    static String Crop_default_name() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Crop default name");
    }

    static String Crop_default_source() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Crop default source");
    }

    static String GeneraNode_name() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "GeneraNode.name");
    }

    static String Genus_default_name() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Genus default name");
    }

    /**
     * This key also backs the #LBL_Crop_VISUAL display name in the multiview registration, so the
     * tab label and the panel title come from one entry.
     */
    static String LBL_Crop_VISUAL() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "LBL_Crop_VISUAL");
    }

    static String Remove_action_name() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Remove_action_name");
    }

    static String VarietyNode_name() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "VarietyNode.name");
    }

    static String Variety_default_name() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Variety default name");
    }

    static String Variety_default_source() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "Variety default source");
    }

    static String toolbar_remove_action_tooltip() {
        return org.openide.util.NbBundle.getMessage(Bundle.class, "toolbar_remove_action_tooltip");
    }

    private void Bundle() {
    }
}
