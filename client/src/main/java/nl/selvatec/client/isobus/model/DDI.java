/*
 * An enum table of ISOBUS data dictionary entries, each pairing a description, a unit of measure,
 * a two-byte identifier and a resolution. Values move between the system's decimal form and the
 * integer wire form through toExportValue, which divides by the resolution and rounds, and
 * toImportValue, which multiplies by it. findById looks up a constant by comparing identifier
 * arrays in declaration order. hexToBytes turns a hex string into a two-byte array in the same
 * high-byte-first layout that findById compares against. The constants hold no mutable fields of
 * their own, so the conversions depend only on the resolution each constant was built with.
 */
package nl.selvatec.client.isobus.model;

import java.util.Arrays;

import nl.selvatec.client.util.UOM;

/**
 * Data Dictionary Identifier list, with hex codes. See DDI specification.
 */
public enum DDI {

    /**
     * Each identifier is stored high byte first, and the number in the constant's name matches
     * that value read as an unsigned 16-bit big-endian number. For example, DDI_10 holds
     * 0x00,0x0a, which is 10, and DDI_57343 holds 0xDF,0xFF, which is 57343.
     */
    DDI_0("This DDE is used to specify which version of the Data Dictionary is being used.", UOM.NOT_SPECIFIED, new byte[]{0x00, 0x00}, 1.0),
    /**
     * A resolution of 0.01 means one raw step is 0.01 of the unit. A raw wire value of 250 imports
     * as 2.5 in MM3_PER_M2, and exporting 2.5 gives back 250.
     */
    DDI_1("Setpoint Volume Per Area Application Rate", UOM.MM3_PER_M2, new byte[]{0x00, 0x01}, 0.01),
    DDI_2("Actual Volume Per Area Application Rate", UOM.MM3_PER_M2, new byte[]{0x00, 0x02}, 0.01),
    DDI_3("Default Volume Per Area Application Rate", UOM.MM3_PER_M2, new byte[]{0x00, 0x03}, 0.01),
    DDI_4("Minimum Volume Per Area Application Rate", UOM.MM3_PER_M2, new byte[]{0x00, 0x04}, 0.01),
    DDI_5("Maximum Volume Per Area Application Rate", UOM.MM3_PER_M2, new byte[]{0x00, 0x05}, 0.01),
    DDI_6("Setpoint Mass Per Area Application Rate", UOM.MG_PER_M2, new byte[]{0x00, 0x06}, 1.0),
    DDI_7("Actual Mass Per Area Application Rate", UOM.MG_PER_M2, new byte[]{0x00, 0x07}, 1.0),
    DDI_8("Default Mass Per Area Application Rate", UOM.MG_PER_M2, new byte[]{0x00, 0x08}, 1.0),
    DDI_9("Minimum Mass Per Area Application Rate", UOM.MG_PER_M2, new byte[]{0x00, 0x09}, 1.0),
    DDI_10("Maximum Mass Per Area Application Rate", UOM.MG_PER_M2, new byte[]{0x00, 0x0a}, 1.0),
    /**
     * These count-based rates use a resolution of 0.001, so exporting 1.5 gives 1500 and a raw
     * value of 1500 imports as 1.5.
     */
    DDI_11("Setpoint Count Per Area Application Rate", UOM.AMOUNT_PER_M2, new byte[]{0x00, 0x0b}, 0.001),
    DDI_12("Actual Count Per Area Application Rate", UOM.AMOUNT_PER_M2, new byte[]{0x00, 0x0c}, 0.001),
    DDI_13("Default Count Per Area Application Rate", UOM.AMOUNT_PER_M2, new byte[]{0x00, 0x0d}, 0.001),
    DDI_14("Minimum CountPer Area Application Rate", UOM.AMOUNT_PER_M2, new byte[]{0x00, 0x0e}, 0.001),
    DDI_15("Maximum Count Per Area Application Rate", UOM.AMOUNT_PER_M2, new byte[]{0x00, 0x0f}, 0.001),
    DDI_16("Setpoint Spacing Application Rate", UOM.MM, new byte[]{0x00, 0x10}, 1.0),
    DDI_17("Actual Spacing Application Rate", UOM.MM, new byte[]{0x00, 0x11}, 1.0),
    DDI_18("Default Spacing Application Rate", UOM.MM, new byte[]{0x00, 0x12}, 1.0),
    DDI_19("Minimum Spacing Application Rate", UOM.MM, new byte[]{0x00, 0x13}, 1.0),
    DDI_20("Maximum Spacing Application Rate", UOM.MM, new byte[]{0x00, 0x14}, 1.0),
    DDI_21("Setpoint Volume Per Volume Application Rate", UOM.MM3_PER_M3, new byte[]{0x00, 0x15}, 1.0),
    DDI_22("Actual Volume Per Volume Application Rate", UOM.MM3_PER_M3, new byte[]{0x00, 0x16}, 1.0),
    DDI_23("Default Volume Per Volume Application Rate", UOM.MM3_PER_M3, new byte[]{0x00, 0x17}, 1.0),
    DDI_24("Minimum Volume Per Volume Application Rate", UOM.MM3_PER_M3, new byte[]{0x00, 0x18}, 1.0),
    DDI_25("Maximum Volume Per Volume Application Rate", UOM.MM3_PER_M3, new byte[]{0x00, 0x19}, 1.0),
    DDI_26("Setpoint Mass Per Mass Application Rate", UOM.MG_PER_KG, new byte[]{0x00, 0x1a}, 1.0),
    DDI_27("Actual Mass Per Mass Application Rate", UOM.MG_PER_KG, new byte[]{0x00, 0x1b}, 1.0),
    DDI_28("Default Mass Per MassA pplication Rate", UOM.MG_PER_KG, new byte[]{0x00, 0x1c}, 1.0),
    DDI_29("Minimum Mass Per Mass Application Rate", UOM.MG_PER_KG, new byte[]{0x00, 0x1d}, 1.0),
    DDI_30("MaximumMass Per Mass Application Rate", UOM.MG_PER_KG, new byte[]{0x00, 0x1e}, 1.0),
    DDI_31("Setpoint Volume Per Mass Application Rate", UOM.MM3_PER_KG, new byte[]{0x00, 0x1f}, 1.0),
    DDI_32("Actual Volume Per Mass Application Rate", UOM.MM3_PER_KG, new byte[]{0x00, 0x20}, 1.0),
    DDI_33("Default Volume Per Mass Application Rate", UOM.MM3_PER_KG, new byte[]{0x00, 0x21}, 1.0),
    DDI_34("Minimum Volume Per Mass Application Rate", UOM.MM3_PER_KG, new byte[]{0x00, 0x22}, 1.0),
    DDI_35("Maximum Volume Per Mass Application Rate", UOM.MM3_PER_KG, new byte[]{0x00, 0x23}, 1.0),
    DDI_36("Setpoint Application Rate specified as volume per time", UOM.MM3_PER_SECOND, new byte[]{0x00, 0x24}, 1.0),
    DDI_37("Actual Volume Per Time Application Rate", UOM.MM3_PER_SECOND, new byte[]{0x00, 0x25}, 1.0),
    DDI_38("Default Volume Per Time Application Rate", UOM.MM3_PER_SECOND, new byte[]{0x00, 0x26}, 1.0),
    DDI_39("Minimum Volume Per Time Application Rate", UOM.MM3_PER_SECOND, new byte[]{0x00, 0x27}, 1.0),
    DDI_40("Maximum Volume Per Time Application Rate", UOM.MM3_PER_SECOND, new byte[]{0x00, 0x28}, 1.0),
    DDI_41("Setpoint Mass Per Time Application Rate", UOM.MG_PER_SECOND, new byte[]{0x00, 0x29}, 1.0),
    DDI_42("Actual Mass Per Time Application Rate", UOM.MG_PER_SECOND, new byte[]{0x00, 0x2a}, 1.0),
    DDI_43("Default Mass Per Time Application Rate", UOM.MG_PER_SECOND, new byte[]{0x00, 0x2b}, 1.0),
    DDI_44("Minimum Mass Per Time Application Rate", UOM.MG_PER_SECOND, new byte[]{0x00, 0x2c}, 1.0),
    DDI_45("Maximum Mass Per Time Application Rate", UOM.MG_PER_SECOND, new byte[]{0x00, 0x2d}, 1.0),
    DDI_46("Setpoint Count Per Time Application Rate", UOM.AMOUNT_PER_SECOND, new byte[]{0x00, 0x2e}, 0.001),
    DDI_47("Actual Count Per Time Application Rate", UOM.AMOUNT_PER_SECOND, new byte[]{0x00, 0x2f}, 0.001),
    DDI_48("Default Count Per Time Application Rate", UOM.AMOUNT_PER_SECOND, new byte[]{0x00, 0x30}, 0.001),
    DDI_49("Minimum Count Per Time Application Rate", UOM.AMOUNT_PER_SECOND, new byte[]{0x00, 0x31}, 0.001),
    DDI_50("Maximum Count Per Time Application Rate", UOM.AMOUNT_PER_SECOND, new byte[]{0x00, 0x32}, 0.001),
    DDI_51("Setpoint Tillage Depth", UOM.MM, new byte[]{0x00, 0x33}, 1.0),
    DDI_52("Actual Tillage Depth", UOM.MM, new byte[]{0x00, 0x34}, 1.0),
    DDI_53("Default Tillage Depth", UOM.MM, new byte[]{0x00, 0x35}, 1.0),
    DDI_54("Minimum Tillage Depth", UOM.MM, new byte[]{0x00, 0x36}, 1.0),
    DDI_55("Maximum Tillage Depth", UOM.MM, new byte[]{0x00, 0x37}, 1.0),
    DDI_56("Setpoint Seeding Depth", UOM.MM, new byte[]{0x00, 0x38}, 1.0),
    DDI_57("Actual Seeding Depth", UOM.MM, new byte[]{0x00, 0x39}, 1.0),
    DDI_58("Default Seeding Depth", UOM.MM, new byte[]{0x00, 0x3a}, 1.0),
    DDI_59("Minimum Seeding Depth", UOM.MM, new byte[]{0x00, 0x3b}, 1.0),
    DDI_60("Maximum Seeding Depth", UOM.MM, new byte[]{0x00, 0x3c}, 1.0),
    DDI_61("Setpoint Working Height", UOM.MM, new byte[]{0x00, 0x3d}, 1.0),
    DDI_62("Actual Working Height", UOM.MM, new byte[]{0x00, 0x3e}, 1.0),
    DDI_63("Default Working Height", UOM.MM, new byte[]{0x00, 0x3f}, 1.0),
    DDI_64("Minimum Working Height", UOM.MM, new byte[]{0x00, 0x40}, 1.0),
    DDI_65("Maximum Working Height", UOM.MM, new byte[]{0x00, 0x41}, 1.0),
    DDI_66("Setpoint Working Width", UOM.MM, new byte[]{0x00, 0x42}, 1.0),
    DDI_67("Actual Working Width", UOM.MM, new byte[]{0x00, 0x43}, 1.0),
    DDI_68("Default Working Width", UOM.MM, new byte[]{0x00, 0x44}, 1.0),
    DDI_69("Minimum Working Width", UOM.MM, new byte[]{0x00, 0x45}, 1.0),
    DDI_70("Maximum Working Width", UOM.MM, new byte[]{0x00, 0x46}, 1.0),
    DDI_71("Setpoint Volume Content", UOM.ML, new byte[]{0x00, 0x47}, 1.0),
    DDI_72("Actual Volume Content", UOM.ML, new byte[]{0x00, 0x48}, 1.0),
    DDI_73("Maximum Volume Content", UOM.ML, new byte[]{0x00, 0x49}, 1.0),
    DDI_74("Setpoint Mass Content", UOM.GRAM, new byte[]{0x00, 0x4a}, 1.0),
    DDI_75("Actual Mass Content", UOM.GRAM, new byte[]{0x00, 0x4b}, 1.0),
    DDI_76("Maximum Mass Content", UOM.GRAM, new byte[]{0x00, 0x4c}, 1.0),
    DDI_77("Setpoint Device Element Content specified as count", UOM.COUNT, new byte[]{0x00, 0x4d}, 1.0),
    DDI_78("Actual Count Content", UOM.COUNT, new byte[]{0x00, 0x4e}, 1.0),
    DDI_79("Maximum Count Content", UOM.COUNT, new byte[]{0x00, 0x4f}, 1.0),
    DDI_80("Application Total Volume", UOM.LITERS, new byte[]{0x00, 0x50}, 1.0),
    DDI_81("Application Total Mass", UOM.KG, new byte[]{0x00, 0x51}, 1.0),
    DDI_82("Application Total Count", UOM.COUNT, new byte[]{0x00, 0x52}, 1.0),
    DDI_83("Volume Per Area Yield", UOM.ML_PER_M2, new byte[]{0x00, 0x53}, 1.0),
    DDI_84("Mass Per Area Yield", UOM.MG_PER_M2, new byte[]{0x00, 0x54}, 1.0),
    DDI_85("Count Per Area Yield", UOM.AMOUNT_PER_M2, new byte[]{0x00, 0x55}, 1.0),
    DDI_86("Volume Per Time Yield", UOM.ML_PER_SEC, new byte[]{0x00, 0x56}, 1.0),
    DDI_87("Mass Per Time Yield", UOM.MG_PER_SECOND, new byte[]{0x00, 0x57}, 1.0),
    DDI_88("Count Per Time Yield", UOM.AMOUNT_PER_SECOND, new byte[]{0x00, 0x58}, 1.0),
    DDI_89("Yield Total Volume", UOM.LITERS, new byte[]{0x00, 0x59}, 1.0),
    DDI_90("Yield Total Mass", UOM.KG, new byte[]{0x00, 0x5a}, 1.0),
    DDI_91("Yield Total Count", UOM.COUNT, new byte[]{0x00, 0x5b}, 1.0),
    DDI_92("Volume Per Area Crop Loss", UOM.ML_PER_M2, new byte[]{0x00, 0x5c}, 1.0),
    DDI_93("Mass Per Area Crop Loss", UOM.MG_PER_M2, new byte[]{0x00, 0x5d}, 1.0),
    DDI_94("Count Per Area Crop Loss", UOM.AMOUNT_PER_M2, new byte[]{0x00, 0x5e}, 0.001),
    DDI_95("Volume Per Time Crop Loss", UOM.ML_PER_SEC, new byte[]{0x00, 0x5f}, 1.0),
    DDI_96("Mass Per Time Crop Loss", UOM.MG_PER_SECOND, new byte[]{0x00, 0x60}, 1.0),
    DDI_97("Count Per Time Crop Loss", UOM.AMOUNT_PER_SECOND, new byte[]{0x00, 0x61}, 0.001),
    DDI_98("Percentage Crop Loss", UOM.PARTS_PER_MILLION, new byte[]{0x00, 0x62}, 1.0),
    DDI_99("Crop Moisture", UOM.PARTS_PER_MILLION, new byte[]{0x00, 0x63}, 1.0),
    DDI_100("Crop Contamination", UOM.PARTS_PER_MILLION, new byte[]{0x00, 0x64}, 1.0),
    DDI_101("Setpoint Bale Width", UOM.MM, new byte[]{0x00, 0x65}, 1.0),
    DDI_102("Actual Bale Width", UOM.MM, new byte[]{0x00, 0x66}, 1.0),
    DDI_103("Default Bale Width", UOM.MM, new byte[]{0x00, 0x67}, 1.0),
    DDI_104("Minimum Bale Width", UOM.MM, new byte[]{0x00, 0x68}, 1.0),
    DDI_105("Maximum Bale Width", UOM.MM, new byte[]{0x00, 0x69}, 1.0),
    DDI_106("Setpoint Bale Height", UOM.MM, new byte[]{0x00, 0x6a}, 1.0),
    DDI_107("ActualBaleHeight", UOM.MM, new byte[]{0x00, 0x6b}, 1.0),
    DDI_108("Default Bale Height", UOM.MM, new byte[]{0x00, 0x6c}, 1.0),
    DDI_109("Minimum Bale Height", UOM.MM, new byte[]{0x00, 0x6d}, 1.0),
    DDI_110("Maximum Bale Height", UOM.MM, new byte[]{0x00, 0x6e}, 1.0),
    DDI_111("Setpoint Bale Size", UOM.MM, new byte[]{0x00, 0x6f}, 1.0),
    DDI_112("Actual Bale Size", UOM.MM, new byte[]{0x00, 0x70}, 1.0),
    DDI_113("Default Bale Size", UOM.MM, new byte[]{0x00, 0x71}, 1.0),
    DDI_114("Minimum Bale Size", UOM.MM, new byte[]{0x00, 0x72}, 1.0),
    DDI_115("Maximum Bale Size", UOM.MM, new byte[]{0x00, 0x73}, 1.0),
    /**
     * Only three arguments are passed here, so the delegating constructor fills in
     * DEFAULT_RESOLUTION of 1.0. Export then just rounds the area to the nearest whole M2 value.
     */
    DDI_116("Total Area", UOM.M2, new byte[]{0x00, 0x74}),
    DDI_117("Effective Total Distance", UOM.MM, new byte[]{0x00, 0x75}, 1.0),
    DDI_118("Ineffective Total Distance", UOM.MM, new byte[]{0x00, 0x76}, 1.0),
    DDI_119("Effective Total Time", UOM.SECOND, new byte[]{0x00, 0x77}, 1.0),
    DDI_120("Ineffective Total Time", UOM.SECOND, new byte[]{0x00, 0x78}, 1.0),
    DDI_121("Product Density Mass Per Volume", UOM.MG_PER_L, new byte[]{0x00, 0x79}, 1.0),

    /**
     * No constants hold identifiers 0x7a through 0x85, so findById returns null for them. Bytes
     * above 0x7f need the (byte) cast because Java bytes are signed: 0x86 is stored as -122.
     * Arrays.equals compares the stored bit patterns, so a received array carrying 0x86 still
     * matches.
     */
    DDI_134("Device Element Offset X", UOM.MM, new byte[]{0x00, (byte) 0x86}, 1.0),
    DDI_135("Device Element Offset Y", UOM.MM, new byte[]{0x00, (byte) 0x87}, 1.0),
    DDI_136("Device Element Offset Z", UOM.MM, new byte[]{0x00, (byte) 0x88}, 1.0),
    DDI_137("Device Volume Capacity", UOM.ML, new byte[]{0x00, (byte) 0x89}, 1.0),
    DDI_138("Device Mass Capacity", UOM.GRAM, new byte[]{0x00, (byte) 0x8a}, 1.0),
    DDI_139("Device Count Capacity", UOM.COUNT, new byte[]{0x00, (byte) 0x8b}, 1.0),
    DDI_140("Percentage Application Rate Setpoint", UOM.PARTS_PER_MILLION, new byte[]{0x00, (byte) 0x8c}, 1.0),
    DDI_141("Actual Work State", UOM.NOT_SPECIFIED, new byte[]{0x00, (byte) 0x8d}, 1.0),
    DDI_142("Physical Setpoint Time Latency", UOM.MS, new byte[]{0x00, (byte) 0x8e}, 1.0),
    DDI_143("Physical Actual Value Time Latency", UOM.MS, new byte[]{0x00, (byte) 0x8f}, 1.0),
    /**
     * The three angle entries use a resolution of 0.001. A raw value of 90000 imports as 90.0 in
     * ANGLE units, and exporting 45.5 gives 45500.
     */
    DDI_144("Yaw Angle", UOM.ANGLE, new byte[]{0x00, (byte) 0x90}, 0.001),
    DDI_145("Roll Angle", UOM.ANGLE, new byte[]{0x00, (byte) 0x91}, 0.001),
    DDI_146("Pitch Angle", UOM.ANGLE, new byte[]{0x00, (byte) 0x92}, 0.001),
    DDI_147("Log Count", UOM.NOT_SPECIFIED, new byte[]{0x00, (byte) 0x93}, 1.0),
    DDI_148("Total Fuel Consumption", UOM.ML, new byte[]{0x00, (byte) 0x94}, 1.0),
    DDI_149("Instantaneous Fuel Consumption per Time", UOM.MM3_PER_SECOND, new byte[]{0x00, (byte) 0x95}, 1.0),
    DDI_150("Instantaneous Fuel Consumption per Area", UOM.MM3_PER_M2, new byte[]{0x00, (byte) 0x96}, 1.0),
    DDI_151("Instantaneous Area Per Time Capacity", UOM.MM2_PER_SECOND, new byte[]{0x00, (byte) 0x97}, 1.0),
    /**
     * No constant holds identifier 0x98, so looking up 0x00,0x98 with findById returns null.
     */
    DDI_153("Actual Normalized Difference Vegetative Index (NDVI)", UOM.NOT_SPECIFIED, new byte[]{0x00, (byte) 0x99}, 0.001),
    DDI_154("Physical Object Length", UOM.MM, new byte[]{0x00, (byte) 0x9a}, 1.0),
    DDI_155("Physical Object Width", UOM.MM, new byte[]{0x00, (byte) 0x9b}, 1.0),
    DDI_156("Height of device element (dimension along the Z-axis)", UOM.MM, new byte[]{0x00, (byte) 0x9c}, 1.0),
    DDI_157("Connector Type", UOM.NOT_SPECIFIED, new byte[]{0x00, (byte) 0x9d}, 1.0),
    DDI_158("Prescription Control State", UOM.NOT_SPECIFIED, new byte[]{0x00, (byte) 0x9e}, 1.0),
    DDI_159("Number of Sub-Units per Section", UOM.COUNT, new byte[]{0x00, (byte) 0x9f}, 1.0),
    DDI_160("Section Control State", UOM.NOT_SPECIFIED, new byte[]{0x00, (byte) 0xa0}, 1.0),
    /**
     * Like the entries around it, this one takes DEFAULT_RESOLUTION, so import and export leave
     * the value unscaled apart from rounding to int.
     */
    DDI_161("Actual Condensed Work State (1-16)", UOM.NOT_SPECIFIED, new byte[]{0x00, (byte) 0xa1}),
    DDI_162("Actual Condensed Work State (17-32)", UOM.NOT_SPECIFIED, new byte[]{0x00, (byte) 0xa2}),
    DDI_163("Actual Condensed Work State (33-48)", UOM.NOT_SPECIFIED, new byte[]{0x00, (byte) 0xa3}),
    DDI_164("Actual Condensed Work State (49-64)", UOM.NOT_SPECIFIED, new byte[]{0x00, (byte) 0xa4}),
    DDI_165("Actual Condensed Work State (65-80)", UOM.NOT_SPECIFIED, new byte[]{0x00, (byte) 0xa5}),
    DDI_166("Actual Condensed Work State (81-96)", UOM.NOT_SPECIFIED, new byte[]{0x00, (byte) 0xa6}),
    DDI_167("Actual Condensed Work State (97-112)", UOM.NOT_SPECIFIED, new byte[]{0x00, (byte) 0xa7}),
    DDI_168("Actual Condensed Work State (113-128)", UOM.NOT_SPECIFIED, new byte[]{0x00, (byte) 0xa8}),
    DDI_169("Actual Condensed Work State (129-144)", UOM.NOT_SPECIFIED, new byte[]{0x00, (byte) 0xa9}),
    DDI_170("Actual Condensed Work State (145-160)", UOM.NOT_SPECIFIED, new byte[]{0x00, (byte) 0xaa}),
    DDI_171("Actual Condensed Work State (161-176)", UOM.NOT_SPECIFIED, new byte[]{0x00, (byte) 0xab}),
    DDI_172("Actual Condensed Work State (177-192)", UOM.NOT_SPECIFIED, new byte[]{0x00, (byte) 0xac}),
    DDI_173("Actual Condensed Work State (193-208)", UOM.NOT_SPECIFIED, new byte[]{0x00, (byte) 0xad}),
    DDI_174("Actual Condensed Work State (209-224)", UOM.NOT_SPECIFIED, new byte[]{0x00, (byte) 0xae}),
    DDI_175("Actual Condensed Work State (225-240)", UOM.NOT_SPECIFIED, new byte[]{0x00, (byte) 0xaf}),
    DDI_176("Actual Condensed Work State (241-256)", UOM.NOT_SPECIFIED, new byte[]{0x00, (byte) 0xb0}),
    /**
     * The resolution here is 0.001 mm. Exporting 12.3456 divides to 12345.6 and rounds to 12346,
     * and importing 12346 gives 12.346.
     */
    DDI_177("Actual length of cut", UOM.MM, new byte[]{0x00, (byte) 0xb1}, 0.001),
    DDI_178("Element Type Instance", UOM.NOT_SPECIFIED, new byte[]{0x00, (byte) 0xb2}),
    DDI_179("Actual Cultural Practice", UOM.NOT_SPECIFIED, new byte[]{0x00, (byte) 0xb3}),
    /**
     * This entry and the ones after it up to DDI_184 use the three-argument constructor, so their
     * resolution is 1.0. Export only rounds to the nearest int, and import returns the raw int as
     * a double.
     */
    DDI_180("Device Reference Point (DRP) to Ground distance", UOM.MM, new byte[]{0x00, (byte) 0xb4}),
    DDI_181("Dry Mass Per Area Yield", UOM.MG_PER_M2, new byte[]{0x00, (byte) 0xb5}),
    DDI_182("Dry Mass Per Time Yield", UOM.MG_PER_SECOND, new byte[]{0x00, (byte) 0xb6}),
    DDI_183("Yield Total Dry Mass", UOM.KG, new byte[]{0x00, (byte) 0xb7}),
    DDI_184(" Reference Moisture For Dry Mass", UOM.PARTS_PER_MILLION, new byte[]{0x00, (byte) 0xb8}),
    
    /**
     * This is the only identifier here whose high byte is non-zero, so both bytes need the signed
     * cast. The semicolon ends the constant list, and the fields and constructors follow it.
     */
    DDI_57343("Request Default Process Data", UOM.NOT_SPECIFIED, new byte[]{(byte) 0xDF, (byte) 0xFF}, 1.0);
    /**
     * This is the resolution the three-argument constructor supplies. A resolution of 1.0 makes
     * toExportValue a plain round-to-nearest-even and toImportValue a widening of the int to
     * double.
     */
    public static final double DEFAULT_RESOLUTION = 1.0;
    private final String description;
    /**
     * These are the two bytes of the identifier, high byte first. findById matches on this array,
     * so its length and byte order have to match whatever a caller passes in.
     */
    private final byte[] DDEntityId;
    private final UOM uom;
    /**
     * This is the size of one raw integer step in the constant's unit. It is the divisor in
     * toExportValue and the factor in toImportValue. Every constant here has a resolution greater
     * than zero, so the division never divides by zero.
     */
    private final double resolution;

    /**
     * The array passed in is stored as the identifier without any check on its length. Every
     * constant in the table passes exactly two bytes.
     */
    private DDI(String description, UOM uom, byte[] DDEntityId, double resolution) {
        this.DDEntityId = DDEntityId;
        this.description = description;
        this.uom = uom;
        this.resolution = resolution;
    }

    /**
     * This constructor delegates to the four-argument one with DEFAULT_RESOLUTION, so a constant
     * declared without a resolution converts with a factor of 1.0.
     */
    private DDI(String description, UOM uom, byte[] DDEntityId) {
        this(description, uom, DDEntityId, DEFAULT_RESOLUTION);
    }

    public String getDescription() {
        return description;
    }

    /**
     * This returns the array held by the constant itself, the same one findById compares against.
     */
    public byte[] getDDEntityId() {
        return DDEntityId;
    }

    /**
     * toString appends the unit's label only when this is non-null. Every constant in the table
     * passes a UOM, so the null branch is reached only if a UOM field itself is null.
     */
    public UOM getUom() {
        return uom;
    }

    /**
     * This is the same value the conversion methods use. Callers can multiply or divide by it to
     * scale a value in the same way those methods do.
     */
    public double getResolution() {
        return resolution;
    }
    /**
     * Przeliczanie wartości na wartość w jednostkach zgodnych z ISOBUS
     * 
     * @param value wartość do eksportu (przeliczenia)
     * @return wartość wyrażona w jednostkach INT, zgodnych z rozdzielczością odpowiadającą tej wartości w ISOBUS 
     * (value / rozdzielczość, zaokrąglone do najbliższej liczby całkowitej)
     */
    public int toExportValue(double value) {
        // The quotient is rounded to the nearest step, halves to even. With resolution 0.01, 2.567
        // gives 257 and -2.567 gives -257. A value just below a step, such as 0.29 / 0.01 = 28.999…,
        // gives 29. Results beyond the int range clamp to Integer.MAX_VALUE or MIN_VALUE, and
        // NaN gives 0.
        return (int) Math.rint(value / resolution);
    }
    
    /**
     * Przeliczanie wartości z danych ISOBUS na wartości zgodne z systemem
     * 
     * @param value wartość do importu (przeliczenia)
     * @return wartość wyrażona w jednostkach DECIMAL (value * rozdzielczość)
     */
    public Double toImportValue(int value) {
        // This is the inverse of toExportValue, but it cannot recover the precision that export
        // rounded away. Raw 257 at resolution 0.01 gives 2.57, not 2.567.
        return value * resolution;
    }

    /**
     * The text is the description, followed by a comma and the unit label when a unit is present.
     * For DDI_1 this is "Setpoint Volume Per Area Application Rate, " followed by the label of
     * MM3_PER_M2.
     */
    @Override
    public String toString() {
        String result = description;
        if (uom != null) {
            result = result + ", " + uom.getLabel();
        }
        return result;
    }

    /**
     * The scan runs over the constants in declaration order and returns the first whose identifier
     * equals the given array byte for byte. The result is null when nothing matches. That includes
     * an array of the wrong length, and a null argument, because Arrays.equals returns false when
     * comparing null to a non-null array. Callers must handle the null result.
     */
    public static DDI findById(byte[] bytes) {
        // values() returns a fresh copy of the constant array on each call, so every lookup
        // allocates that array and walks it linearly, which is about 170 comparisons in the worst
        // case.
        for (DDI ddi : values()) {
            if (Arrays.equals(bytes, ddi.getDDEntityId())) {
                return ddi;
            }
        }
        return null;
    }

    public static byte[] hexToBytes(String hexAsString) {
        // The string is parsed in base 16. A leading sign is accepted, and text that is not valid
        // hex throws NumberFormatException. For example, "00A1" parses to 161, which becomes
        // 0x00,0xA1 and matches DDI_161 in findById.
        int us = Integer.parseInt(hexAsString, 0x10);
        // Only the low 16 bits survive: the first byte is bits 8 to 15 and the second is bits 0 to
        // 7. "1FFFF" and "-1" both yield 0xFF,0xFF because the higher bits are dropped. "DFFF"
        // yields 0xDF,0xFF, which findById resolves to DDI_57343.
        return new byte[]{(byte) (us >>> 8), (byte) us};
    }
}
