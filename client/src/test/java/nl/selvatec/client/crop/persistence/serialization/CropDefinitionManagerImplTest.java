/*
 * Builds an onion definition for one farm identity with a colour, one classification and one
 * variety. It saves the crop through CropManager and the definition through CropDefinitionManager,
 * then compares what findAll returns. Finally it removes the copy it read and checks that nothing
 * is stored any more.
 */
package nl.selvatec.client.crop.persistence.serialization;

import java.awt.Color;
import java.util.Set;

import nl.selvatec.client.crop.model.Classification;
import nl.selvatec.client.crop.model.Crop;
import nl.selvatec.client.crop.model.CropDefinition;
import nl.selvatec.client.crop.model.CropDefinitionManager;
import nl.selvatec.client.crop.model.CropManager;
import nl.selvatec.client.crop.model.Variety;
import nl.selvatec.client.model.AgroURI;
import nl.selvatec.client.model.EnterpriseIdProvider;
import nl.selvatec.client.model.EntityCache;

import org.junit.Test;
import org.openide.util.Lookup;

import static org.junit.Assert.*;

/**
 * A crop definition is written by the registered managers and read back, with its crop,
 * classification and variety, as new instances (the cache emptied as after a restart).
 */
public class CropDefinitionManagerImplTest {

    @Test
    public void definitionWithClassificationAndVarietyIsSavedAndReadBack() {
        // Every entity below is created with this same farm identity.
        EnterpriseIdProvider farm = new AgroURI("AGRONL/12345678/CTN/1");
        CropDefinition onion = new CropDefinition(farm, new Crop(farm, "Onion"));
        onion.setColor(Color.ORANGE);
        onion.addClassification(new Classification(farm, "Class A", "User"));
        onion.addVariety(new Variety(farm, "Sturon", "User"));
        // The name read back below is expected to be the crop's name, Onion, so the crop is
        // written through its own manager as well as the definition.
        Lookup.getDefault().lookup(CropManager.class).save(onion.getCrop());
        CropDefinitionManager definitions = Lookup.getDefault().lookup(CropDefinitionManager.class);
        definitions.save(onion);

        // Without clearing, findAll could return the objects just saved; assertNotSame below
        // depends on a fresh read.
        EntityCache.getInstance().clear();
        Set<CropDefinition> read = definitions.findAll();

        // Exactly one definition is expected, so storage must hold no other definitions when the
        // test starts.
        assertEquals(1, read.size());
        CropDefinition back = read.iterator().next();
        assertNotSame(onion, back);
        assertEquals(onion.getURI(), back.getURI());
        assertEquals("Onion", back.getName());
        assertEquals(Color.ORANGE, back.getColor());
        assertEquals("Class A", back.getClassifications().get(0).getName());
        assertEquals("Sturon", back.getVarieties().get(0).getName());
        assertEquals("User", back.getVarieties().get(0).getSource());

        // Removal is given the instance read back, not the original, and the cache is cleared
        // again so the empty result comes from storage.
        definitions.remove(back);
        EntityCache.getInstance().clear();
        assertTrue(definitions.findAll().isEmpty());
    }
}
