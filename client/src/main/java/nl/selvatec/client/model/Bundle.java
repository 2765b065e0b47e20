package nl.selvatec.client.model;

import org.openide.util.NbBundle;

/**
 * Typed accessors for the localized texts of this package, with one static method per key.
 * NbBundle resolves each key against Bundle.properties in nl/selvatec/client/model, found
 * through this class's loader. It picks a locale variant such as Bundle_nl.properties from the
 * locale in effect at the time of the call. The class and its methods are package-private, so only
 * code in this package can reach them. Each method name is its key with spaces turned into
 * underscores. The key string passed to NbBundle, not the method name, is what must match the
 * properties file. Methods are listed in alphabetical order of key.
 */
class Bundle {

    /**
     * @return String message for key "AddressPanel cityLabel text"
     */
    static String AddressPanel_cityLabel_text() {
        // Nothing is cached here, so every call goes back to NbBundle. A locale switched at
        // runtime shows on the next call, but a label already filled from an earlier result keeps
        // the old text. If no bundle variant has the key, the lookup throws
        // MissingResourceException instead of returning null. A typo in a key therefore shows up
        // only when the method first runs, not at compile time.
        return NbBundle.getMessage(Bundle.class, "AddressPanel cityLabel text");
    }

    /**
     * @return String message for key "AddressPanel countryLabel text"
     */
    static String AddressPanel_countryLabel_text() {
        // The key contains spaces. In a properties file an unescaped space ends the key, so each
        // space in the entry has to be escaped with a backslash. Otherwise the file is read as the
        // key "AddressPanel" with the rest of the line as its value, and this lookup fails.
        return NbBundle.getMessage(Bundle.class, "AddressPanel countryLabel text");
    }

    /**
     * @return String message for key "AddressPanel houseNumberAdditionLabel text"
     */
    static String AddressPanel_houseNumberAdditionLabel_text() {
        // Like every lookup without an argument, this returns the stored text as it is, with no
        // MessageFormat pass. An apostrophe or a brace in the value appears literally. The postal
        // code message differs because its value is treated as a pattern.
        return NbBundle.getMessage(Bundle.class, "AddressPanel houseNumberAdditionLabel text");
    }

    /**
     * @return String message for key "AddressPanel houseNumberLabel text"
     */
    static String AddressPanel_houseNumberLabel_text() {
        return NbBundle.getMessage(Bundle.class, "AddressPanel houseNumberLabel text");
    }

    /**
     * @return String message for key "AddressPanel house number invalid message"
     */
    static String AddressPanel_house_number_invalid_message() {
        // This text is used as a message rather than a label, but it takes no argument. The stored
        // value therefore cannot include the rejected house number, and a {0} written into it
        // would be shown literally.
        return NbBundle.getMessage(Bundle.class, "AddressPanel house number invalid message");
    }

    /**
     * @return String message for key "AddressPanel postalCodeLabel text"
     */
    static String AddressPanel_postalCodeLabel_text() {
        return NbBundle.getMessage(Bundle.class, "AddressPanel postalCodeLabel text");
    }

    /**
     * @return String message for key "AddressPanel streetLabel text"
     */
    static String AddressPanel_streetLabel_text() {
        return NbBundle.getMessage(Bundle.class, "AddressPanel streetLabel text");
    }

    /**
     * @return String message for key "Country AD"
     */
    static String Country_AD() {
        // All the Country accessors follow one rule. The key is "Country " followed by the two
        // upper-case letters from the method name, and each key needs its own entry in the bundle.
        // Adding a country means adding both the method and the entry; a method without an entry
        // compiles but throws on its first call. The letters are passed through as written and are
        // not checked here.
        return NbBundle.getMessage(Bundle.class, "Country AD");
    }

    /**
     * @return String message for key "Country AE"
     */
    static String Country_AE() {
        return NbBundle.getMessage(Bundle.class, "Country AE");
    }

    /**
     * @return String message for key "Country AF"
     */
    static String Country_AF() {
        return NbBundle.getMessage(Bundle.class, "Country AF");
    }

    /**
     * @return String message for key "Country AG"
     */
    static String Country_AG() {
        return NbBundle.getMessage(Bundle.class, "Country AG");
    }

    /**
     * @return String message for key "Country AI"
     */
    static String Country_AI() {
        return NbBundle.getMessage(Bundle.class, "Country AI");
    }

    /**
     * @return String message for key "Country AL"
     */
    static String Country_AL() {
        return NbBundle.getMessage(Bundle.class, "Country AL");
    }

    /**
     * @return String message for key "Country AM"
     */
    static String Country_AM() {
        return NbBundle.getMessage(Bundle.class, "Country AM");
    }

    /**
     * @return String message for key "Country AO"
     */
    static String Country_AO() {
        return NbBundle.getMessage(Bundle.class, "Country AO");
    }

    /**
     * @return String message for key "Country AQ"
     */
    static String Country_AQ() {
        return NbBundle.getMessage(Bundle.class, "Country AQ");
    }

    /**
     * @return String message for key "Country AR"
     */
    static String Country_AR() {
        return NbBundle.getMessage(Bundle.class, "Country AR");
    }

    /**
     * @return String message for key "Country AS"
     */
    static String Country_AS() {
        return NbBundle.getMessage(Bundle.class, "Country AS");
    }

    /**
     * @return String message for key "Country AT"
     */
    static String Country_AT() {
        return NbBundle.getMessage(Bundle.class, "Country AT");
    }

    /**
     * @return String message for key "Country AU"
     */
    static String Country_AU() {
        return NbBundle.getMessage(Bundle.class, "Country AU");
    }

    /**
     * @return String message for key "Country AW"
     */
    static String Country_AW() {
        return NbBundle.getMessage(Bundle.class, "Country AW");
    }

    /**
     * @return String message for key "Country AX"
     */
    static String Country_AX() {
        return NbBundle.getMessage(Bundle.class, "Country AX");
    }

    /**
     * @return String message for key "Country AZ"
     */
    static String Country_AZ() {
        return NbBundle.getMessage(Bundle.class, "Country AZ");
    }

    /**
     * @return String message for key "Country BA"
     */
    static String Country_BA() {
        return NbBundle.getMessage(Bundle.class, "Country BA");
    }

    /**
     * @return String message for key "Country BB"
     */
    static String Country_BB() {
        return NbBundle.getMessage(Bundle.class, "Country BB");
    }

    /**
     * @return String message for key "Country BD"
     */
    static String Country_BD() {
        return NbBundle.getMessage(Bundle.class, "Country BD");
    }

    /**
     * @return String message for key "Country BE"
     */
    static String Country_BE() {
        return NbBundle.getMessage(Bundle.class, "Country BE");
    }

    /**
     * @return String message for key "Country BF"
     */
    static String Country_BF() {
        return NbBundle.getMessage(Bundle.class, "Country BF");
    }

    /**
     * @return String message for key "Country BG"
     */
    static String Country_BG() {
        return NbBundle.getMessage(Bundle.class, "Country BG");
    }

    /**
     * @return String message for key "Country BH"
     */
    static String Country_BH() {
        return NbBundle.getMessage(Bundle.class, "Country BH");
    }

    /**
     * @return String message for key "Country BI"
     */
    static String Country_BI() {
        return NbBundle.getMessage(Bundle.class, "Country BI");
    }

    /**
     * @return String message for key "Country BJ"
     */
    static String Country_BJ() {
        return NbBundle.getMessage(Bundle.class, "Country BJ");
    }

    /**
     * @return String message for key "Country BL"
     */
    static String Country_BL() {
        return NbBundle.getMessage(Bundle.class, "Country BL");
    }

    /**
     * @return String message for key "Country BM"
     */
    static String Country_BM() {
        return NbBundle.getMessage(Bundle.class, "Country BM");
    }

    /**
     * @return String message for key "Country BN"
     */
    static String Country_BN() {
        return NbBundle.getMessage(Bundle.class, "Country BN");
    }

    /**
     * @return String message for key "Country BO"
     */
    static String Country_BO() {
        return NbBundle.getMessage(Bundle.class, "Country BO");
    }

    /**
     * @return String message for key "Country BQ"
     */
    static String Country_BQ() {
        return NbBundle.getMessage(Bundle.class, "Country BQ");
    }

    /**
     * @return String message for key "Country BR"
     */
    static String Country_BR() {
        return NbBundle.getMessage(Bundle.class, "Country BR");
    }

    /**
     * @return String message for key "Country BS"
     */
    static String Country_BS() {
        return NbBundle.getMessage(Bundle.class, "Country BS");
    }

    /**
     * @return String message for key "Country BT"
     */
    static String Country_BT() {
        return NbBundle.getMessage(Bundle.class, "Country BT");
    }

    /**
     * @return String message for key "Country BV"
     */
    static String Country_BV() {
        return NbBundle.getMessage(Bundle.class, "Country BV");
    }

    /**
     * @return String message for key "Country BW"
     */
    static String Country_BW() {
        return NbBundle.getMessage(Bundle.class, "Country BW");
    }

    /**
     * @return String message for key "Country BY"
     */
    static String Country_BY() {
        return NbBundle.getMessage(Bundle.class, "Country BY");
    }

    /**
     * @return String message for key "Country BZ"
     */
    static String Country_BZ() {
        return NbBundle.getMessage(Bundle.class, "Country BZ");
    }

    /**
     * @return String message for key "Country CA"
     */
    static String Country_CA() {
        return NbBundle.getMessage(Bundle.class, "Country CA");
    }

    /**
     * @return String message for key "Country CC"
     */
    static String Country_CC() {
        return NbBundle.getMessage(Bundle.class, "Country CC");
    }

    /**
     * @return String message for key "Country CD"
     */
    static String Country_CD() {
        return NbBundle.getMessage(Bundle.class, "Country CD");
    }

    /**
     * @return String message for key "Country CF"
     */
    static String Country_CF() {
        return NbBundle.getMessage(Bundle.class, "Country CF");
    }

    /**
     * @return String message for key "Country CG"
     */
    static String Country_CG() {
        return NbBundle.getMessage(Bundle.class, "Country CG");
    }

    /**
     * @return String message for key "Country CH"
     */
    static String Country_CH() {
        return NbBundle.getMessage(Bundle.class, "Country CH");
    }

    /**
     * @return String message for key "Country CI"
     */
    static String Country_CI() {
        return NbBundle.getMessage(Bundle.class, "Country CI");
    }

    /**
     * @return String message for key "Country CK"
     */
    static String Country_CK() {
        return NbBundle.getMessage(Bundle.class, "Country CK");
    }

    /**
     * @return String message for key "Country CL"
     */
    static String Country_CL() {
        return NbBundle.getMessage(Bundle.class, "Country CL");
    }

    /**
     * @return String message for key "Country CM"
     */
    static String Country_CM() {
        return NbBundle.getMessage(Bundle.class, "Country CM");
    }

    /**
     * @return String message for key "Country CN"
     */
    static String Country_CN() {
        return NbBundle.getMessage(Bundle.class, "Country CN");
    }

    /**
     * @return String message for key "Country CO"
     */
    static String Country_CO() {
        return NbBundle.getMessage(Bundle.class, "Country CO");
    }

    /**
     * @return String message for key "Country CR"
     */
    static String Country_CR() {
        return NbBundle.getMessage(Bundle.class, "Country CR");
    }

    /**
     * @return String message for key "Country CU"
     */
    static String Country_CU() {
        return NbBundle.getMessage(Bundle.class, "Country CU");
    }

    /**
     * @return String message for key "Country CV"
     */
    static String Country_CV() {
        return NbBundle.getMessage(Bundle.class, "Country CV");
    }

    /**
     * @return String message for key "Country CW"
     */
    static String Country_CW() {
        return NbBundle.getMessage(Bundle.class, "Country CW");
    }

    /**
     * @return String message for key "Country CX"
     */
    static String Country_CX() {
        return NbBundle.getMessage(Bundle.class, "Country CX");
    }

    /**
     * @return String message for key "Country CY"
     */
    static String Country_CY() {
        return NbBundle.getMessage(Bundle.class, "Country CY");
    }

    /**
     * @return String message for key "Country CZ"
     */
    static String Country_CZ() {
        return NbBundle.getMessage(Bundle.class, "Country CZ");
    }

    /**
     * @return String message for key "Country DE"
     */
    static String Country_DE() {
        return NbBundle.getMessage(Bundle.class, "Country DE");
    }

    /**
     * @return String message for key "Country DJ"
     */
    static String Country_DJ() {
        return NbBundle.getMessage(Bundle.class, "Country DJ");
    }

    /**
     * @return String message for key "Country DK"
     */
    static String Country_DK() {
        return NbBundle.getMessage(Bundle.class, "Country DK");
    }

    /**
     * @return String message for key "Country DM"
     */
    static String Country_DM() {
        return NbBundle.getMessage(Bundle.class, "Country DM");
    }

    /**
     * @return String message for key "Country DO"
     */
    static String Country_DO() {
        return NbBundle.getMessage(Bundle.class, "Country DO");
    }

    /**
     * @return String message for key "Country DZ"
     */
    static String Country_DZ() {
        return NbBundle.getMessage(Bundle.class, "Country DZ");
    }

    /**
     * @return String message for key "Country EC"
     */
    static String Country_EC() {
        return NbBundle.getMessage(Bundle.class, "Country EC");
    }

    /**
     * @return String message for key "Country EE"
     */
    static String Country_EE() {
        return NbBundle.getMessage(Bundle.class, "Country EE");
    }

    /**
     * @return String message for key "Country EG"
     */
    static String Country_EG() {
        return NbBundle.getMessage(Bundle.class, "Country EG");
    }

    /**
     * @return String message for key "Country EH"
     */
    static String Country_EH() {
        return NbBundle.getMessage(Bundle.class, "Country EH");
    }

    /**
     * @return String message for key "Country ER"
     */
    static String Country_ER() {
        return NbBundle.getMessage(Bundle.class, "Country ER");
    }

    /**
     * @return String message for key "Country ES"
     */
    static String Country_ES() {
        return NbBundle.getMessage(Bundle.class, "Country ES");
    }

    /**
     * @return String message for key "Country ET"
     */
    static String Country_ET() {
        return NbBundle.getMessage(Bundle.class, "Country ET");
    }

    /**
     * @return String message for key "Country FI"
     */
    static String Country_FI() {
        return NbBundle.getMessage(Bundle.class, "Country FI");
    }

    /**
     * @return String message for key "Country FJ"
     */
    static String Country_FJ() {
        return NbBundle.getMessage(Bundle.class, "Country FJ");
    }

    /**
     * @return String message for key "Country FK"
     */
    static String Country_FK() {
        return NbBundle.getMessage(Bundle.class, "Country FK");
    }

    /**
     * @return String message for key "Country FM"
     */
    static String Country_FM() {
        return NbBundle.getMessage(Bundle.class, "Country FM");
    }

    /**
     * @return String message for key "Country FO"
     */
    static String Country_FO() {
        return NbBundle.getMessage(Bundle.class, "Country FO");
    }

    /**
     * @return String message for key "Country FR"
     */
    static String Country_FR() {
        return NbBundle.getMessage(Bundle.class, "Country FR");
    }

    /**
     * @return String message for key "Country GA"
     */
    static String Country_GA() {
        return NbBundle.getMessage(Bundle.class, "Country GA");
    }

    /**
     * @return String message for key "Country GB"
     */
    static String Country_GB() {
        return NbBundle.getMessage(Bundle.class, "Country GB");
    }

    /**
     * @return String message for key "Country GD"
     */
    static String Country_GD() {
        return NbBundle.getMessage(Bundle.class, "Country GD");
    }

    /**
     * @return String message for key "Country GE"
     */
    static String Country_GE() {
        return NbBundle.getMessage(Bundle.class, "Country GE");
    }

    /**
     * @return String message for key "Country GF"
     */
    static String Country_GF() {
        return NbBundle.getMessage(Bundle.class, "Country GF");
    }

    /**
     * @return String message for key "Country GG"
     */
    static String Country_GG() {
        return NbBundle.getMessage(Bundle.class, "Country GG");
    }

    /**
     * @return String message for key "Country GH"
     */
    static String Country_GH() {
        return NbBundle.getMessage(Bundle.class, "Country GH");
    }

    /**
     * @return String message for key "Country GI"
     */
    static String Country_GI() {
        return NbBundle.getMessage(Bundle.class, "Country GI");
    }

    /**
     * @return String message for key "Country GL"
     */
    static String Country_GL() {
        return NbBundle.getMessage(Bundle.class, "Country GL");
    }

    /**
     * @return String message for key "Country GM"
     */
    static String Country_GM() {
        return NbBundle.getMessage(Bundle.class, "Country GM");
    }

    /**
     * @return String message for key "Country GN"
     */
    static String Country_GN() {
        return NbBundle.getMessage(Bundle.class, "Country GN");
    }

    /**
     * @return String message for key "Country GP"
     */
    static String Country_GP() {
        return NbBundle.getMessage(Bundle.class, "Country GP");
    }

    /**
     * @return String message for key "Country GQ"
     */
    static String Country_GQ() {
        return NbBundle.getMessage(Bundle.class, "Country GQ");
    }

    /**
     * @return String message for key "Country GR"
     */
    static String Country_GR() {
        return NbBundle.getMessage(Bundle.class, "Country GR");
    }

    /**
     * @return String message for key "Country GS"
     */
    static String Country_GS() {
        return NbBundle.getMessage(Bundle.class, "Country GS");
    }

    /**
     * @return String message for key "Country GT"
     */
    static String Country_GT() {
        return NbBundle.getMessage(Bundle.class, "Country GT");
    }

    /**
     * @return String message for key "Country GU"
     */
    static String Country_GU() {
        return NbBundle.getMessage(Bundle.class, "Country GU");
    }

    /**
     * @return String message for key "Country GW"
     */
    static String Country_GW() {
        return NbBundle.getMessage(Bundle.class, "Country GW");
    }

    /**
     * @return String message for key "Country GY"
     */
    static String Country_GY() {
        return NbBundle.getMessage(Bundle.class, "Country GY");
    }

    /**
     * @return String message for key "Country HK"
     */
    static String Country_HK() {
        return NbBundle.getMessage(Bundle.class, "Country HK");
    }

    /**
     * @return String message for key "Country HM"
     */
    static String Country_HM() {
        return NbBundle.getMessage(Bundle.class, "Country HM");
    }

    /**
     * @return String message for key "Country HN"
     */
    static String Country_HN() {
        return NbBundle.getMessage(Bundle.class, "Country HN");
    }

    /**
     * @return String message for key "Country HR"
     */
    static String Country_HR() {
        return NbBundle.getMessage(Bundle.class, "Country HR");
    }

    /**
     * @return String message for key "Country HT"
     */
    static String Country_HT() {
        return NbBundle.getMessage(Bundle.class, "Country HT");
    }

    /**
     * @return String message for key "Country HU"
     */
    static String Country_HU() {
        return NbBundle.getMessage(Bundle.class, "Country HU");
    }

    /**
     * @return String message for key "Country ID"
     */
    static String Country_ID() {
        return NbBundle.getMessage(Bundle.class, "Country ID");
    }

    /**
     * @return String message for key "Country IE"
     */
    static String Country_IE() {
        return NbBundle.getMessage(Bundle.class, "Country IE");
    }

    /**
     * @return String message for key "Country IL"
     */
    static String Country_IL() {
        return NbBundle.getMessage(Bundle.class, "Country IL");
    }

    /**
     * @return String message for key "Country IM"
     */
    static String Country_IM() {
        return NbBundle.getMessage(Bundle.class, "Country IM");
    }

    /**
     * @return String message for key "Country IN"
     */
    static String Country_IN() {
        return NbBundle.getMessage(Bundle.class, "Country IN");
    }

    /**
     * @return String message for key "Country IO"
     */
    static String Country_IO() {
        return NbBundle.getMessage(Bundle.class, "Country IO");
    }

    /**
     * @return String message for key "Country IQ"
     */
    static String Country_IQ() {
        return NbBundle.getMessage(Bundle.class, "Country IQ");
    }

    /**
     * @return String message for key "Country IR"
     */
    static String Country_IR() {
        return NbBundle.getMessage(Bundle.class, "Country IR");
    }

    /**
     * @return String message for key "Country IS"
     */
    static String Country_IS() {
        return NbBundle.getMessage(Bundle.class, "Country IS");
    }

    /**
     * @return String message for key "Country IT"
     */
    static String Country_IT() {
        return NbBundle.getMessage(Bundle.class, "Country IT");
    }

    /**
     * @return String message for key "Country JE"
     */
    static String Country_JE() {
        return NbBundle.getMessage(Bundle.class, "Country JE");
    }

    /**
     * @return String message for key "Country JM"
     */
    static String Country_JM() {
        return NbBundle.getMessage(Bundle.class, "Country JM");
    }

    /**
     * @return String message for key "Country JO"
     */
    static String Country_JO() {
        return NbBundle.getMessage(Bundle.class, "Country JO");
    }

    /**
     * @return String message for key "Country JP"
     */
    static String Country_JP() {
        return NbBundle.getMessage(Bundle.class, "Country JP");
    }

    /**
     * @return String message for key "Country KE"
     */
    static String Country_KE() {
        return NbBundle.getMessage(Bundle.class, "Country KE");
    }

    /**
     * @return String message for key "Country KG"
     */
    static String Country_KG() {
        return NbBundle.getMessage(Bundle.class, "Country KG");
    }

    /**
     * @return String message for key "Country KH"
     */
    static String Country_KH() {
        return NbBundle.getMessage(Bundle.class, "Country KH");
    }

    /**
     * @return String message for key "Country KI"
     */
    static String Country_KI() {
        return NbBundle.getMessage(Bundle.class, "Country KI");
    }

    /**
     * @return String message for key "Country KM"
     */
    static String Country_KM() {
        return NbBundle.getMessage(Bundle.class, "Country KM");
    }

    /**
     * @return String message for key "Country KN"
     */
    static String Country_KN() {
        return NbBundle.getMessage(Bundle.class, "Country KN");
    }

    /**
     * @return String message for key "Country KP"
     */
    static String Country_KP() {
        return NbBundle.getMessage(Bundle.class, "Country KP");
    }

    /**
     * @return String message for key "Country KR"
     */
    static String Country_KR() {
        return NbBundle.getMessage(Bundle.class, "Country KR");
    }

    /**
     * @return String message for key "Country KW"
     */
    static String Country_KW() {
        return NbBundle.getMessage(Bundle.class, "Country KW");
    }

    /**
     * @return String message for key "Country KY"
     */
    static String Country_KY() {
        return NbBundle.getMessage(Bundle.class, "Country KY");
    }

    /**
     * @return String message for key "Country KZ"
     */
    static String Country_KZ() {
        return NbBundle.getMessage(Bundle.class, "Country KZ");
    }

    /**
     * @return String message for key "Country LA"
     */
    static String Country_LA() {
        return NbBundle.getMessage(Bundle.class, "Country LA");
    }

    /**
     * @return String message for key "Country LB"
     */
    static String Country_LB() {
        return NbBundle.getMessage(Bundle.class, "Country LB");
    }

    /**
     * @return String message for key "Country LC"
     */
    static String Country_LC() {
        return NbBundle.getMessage(Bundle.class, "Country LC");
    }

    /**
     * @return String message for key "Country LI"
     */
    static String Country_LI() {
        return NbBundle.getMessage(Bundle.class, "Country LI");
    }

    /**
     * @return String message for key "Country LK"
     */
    static String Country_LK() {
        return NbBundle.getMessage(Bundle.class, "Country LK");
    }

    /**
     * @return String message for key "Country LR"
     */
    static String Country_LR() {
        return NbBundle.getMessage(Bundle.class, "Country LR");
    }

    /**
     * @return String message for key "Country LS"
     */
    static String Country_LS() {
        return NbBundle.getMessage(Bundle.class, "Country LS");
    }

    /**
     * @return String message for key "Country LT"
     */
    static String Country_LT() {
        return NbBundle.getMessage(Bundle.class, "Country LT");
    }

    /**
     * @return String message for key "Country LU"
     */
    static String Country_LU() {
        return NbBundle.getMessage(Bundle.class, "Country LU");
    }

    /**
     * @return String message for key "Country LV"
     */
    static String Country_LV() {
        return NbBundle.getMessage(Bundle.class, "Country LV");
    }

    /**
     * @return String message for key "Country LY"
     */
    static String Country_LY() {
        return NbBundle.getMessage(Bundle.class, "Country LY");
    }

    /**
     * @return String message for key "Country MA"
     */
    static String Country_MA() {
        return NbBundle.getMessage(Bundle.class, "Country MA");
    }

    /**
     * @return String message for key "Country MC"
     */
    static String Country_MC() {
        return NbBundle.getMessage(Bundle.class, "Country MC");
    }

    /**
     * @return String message for key "Country MD"
     */
    static String Country_MD() {
        return NbBundle.getMessage(Bundle.class, "Country MD");
    }

    /**
     * @return String message for key "Country ME"
     */
    static String Country_ME() {
        return NbBundle.getMessage(Bundle.class, "Country ME");
    }

    /**
     * @return String message for key "Country MF"
     */
    static String Country_MF() {
        return NbBundle.getMessage(Bundle.class, "Country MF");
    }

    /**
     * @return String message for key "Country MG"
     */
    static String Country_MG() {
        return NbBundle.getMessage(Bundle.class, "Country MG");
    }

    /**
     * @return String message for key "Country MH"
     */
    static String Country_MH() {
        return NbBundle.getMessage(Bundle.class, "Country MH");
    }

    /**
     * @return String message for key "Country MK"
     */
    static String Country_MK() {
        return NbBundle.getMessage(Bundle.class, "Country MK");
    }

    /**
     * @return String message for key "Country ML"
     */
    static String Country_ML() {
        return NbBundle.getMessage(Bundle.class, "Country ML");
    }

    /**
     * @return String message for key "Country MM"
     */
    static String Country_MM() {
        return NbBundle.getMessage(Bundle.class, "Country MM");
    }

    /**
     * @return String message for key "Country MN"
     */
    static String Country_MN() {
        return NbBundle.getMessage(Bundle.class, "Country MN");
    }

    /**
     * @return String message for key "Country MO"
     */
    static String Country_MO() {
        return NbBundle.getMessage(Bundle.class, "Country MO");
    }

    /**
     * @return String message for key "Country MP"
     */
    static String Country_MP() {
        return NbBundle.getMessage(Bundle.class, "Country MP");
    }

    /**
     * @return String message for key "Country MQ"
     */
    static String Country_MQ() {
        return NbBundle.getMessage(Bundle.class, "Country MQ");
    }

    /**
     * @return String message for key "Country MR"
     */
    static String Country_MR() {
        return NbBundle.getMessage(Bundle.class, "Country MR");
    }

    /**
     * @return String message for key "Country MS"
     */
    static String Country_MS() {
        return NbBundle.getMessage(Bundle.class, "Country MS");
    }

    /**
     * @return String message for key "Country MT"
     */
    static String Country_MT() {
        return NbBundle.getMessage(Bundle.class, "Country MT");
    }

    /**
     * @return String message for key "Country MU"
     */
    static String Country_MU() {
        return NbBundle.getMessage(Bundle.class, "Country MU");
    }

    /**
     * @return String message for key "Country MV"
     */
    static String Country_MV() {
        return NbBundle.getMessage(Bundle.class, "Country MV");
    }

    /**
     * @return String message for key "Country MW"
     */
    static String Country_MW() {
        return NbBundle.getMessage(Bundle.class, "Country MW");
    }

    /**
     * @return String message for key "Country MX"
     */
    static String Country_MX() {
        return NbBundle.getMessage(Bundle.class, "Country MX");
    }

    /**
     * @return String message for key "Country MY"
     */
    static String Country_MY() {
        return NbBundle.getMessage(Bundle.class, "Country MY");
    }

    /**
     * @return String message for key "Country MZ"
     */
    static String Country_MZ() {
        return NbBundle.getMessage(Bundle.class, "Country MZ");
    }

    /**
     * @return String message for key "Country NA"
     */
    static String Country_NA() {
        return NbBundle.getMessage(Bundle.class, "Country NA");
    }

    /**
     * @return String message for key "Country NC"
     */
    static String Country_NC() {
        return NbBundle.getMessage(Bundle.class, "Country NC");
    }

    /**
     * @return String message for key "Country NE"
     */
    static String Country_NE() {
        return NbBundle.getMessage(Bundle.class, "Country NE");
    }

    /**
     * @return String message for key "Country NF"
     */
    static String Country_NF() {
        return NbBundle.getMessage(Bundle.class, "Country NF");
    }

    /**
     * @return String message for key "Country NG"
     */
    static String Country_NG() {
        return NbBundle.getMessage(Bundle.class, "Country NG");
    }

    /**
     * @return String message for key "Country NI"
     */
    static String Country_NI() {
        return NbBundle.getMessage(Bundle.class, "Country NI");
    }

    /**
     * @return String message for key "Country NL"
     */
    static String Country_NL() {
        return NbBundle.getMessage(Bundle.class, "Country NL");
    }

    /**
     * @return String message for key "Country NO"
     */
    static String Country_NO() {
        return NbBundle.getMessage(Bundle.class, "Country NO");
    }

    /**
     * @return String message for key "Country NP"
     */
    static String Country_NP() {
        return NbBundle.getMessage(Bundle.class, "Country NP");
    }

    /**
     * @return String message for key "Country NR"
     */
    static String Country_NR() {
        return NbBundle.getMessage(Bundle.class, "Country NR");
    }

    /**
     * @return String message for key "Country NU"
     */
    static String Country_NU() {
        return NbBundle.getMessage(Bundle.class, "Country NU");
    }

    /**
     * @return String message for key "Country NZ"
     */
    static String Country_NZ() {
        return NbBundle.getMessage(Bundle.class, "Country NZ");
    }

    /**
     * @return String message for key "Country OM"
     */
    static String Country_OM() {
        return NbBundle.getMessage(Bundle.class, "Country OM");
    }

    /**
     * @return String message for key "Country PA"
     */
    static String Country_PA() {
        return NbBundle.getMessage(Bundle.class, "Country PA");
    }

    /**
     * @return String message for key "Country PE"
     */
    static String Country_PE() {
        return NbBundle.getMessage(Bundle.class, "Country PE");
    }

    /**
     * @return String message for key "Country PF"
     */
    static String Country_PF() {
        return NbBundle.getMessage(Bundle.class, "Country PF");
    }

    /**
     * @return String message for key "Country PG"
     */
    static String Country_PG() {
        return NbBundle.getMessage(Bundle.class, "Country PG");
    }

    /**
     * @return String message for key "Country PH"
     */
    static String Country_PH() {
        return NbBundle.getMessage(Bundle.class, "Country PH");
    }

    /**
     * @return String message for key "Country PK"
     */
    static String Country_PK() {
        return NbBundle.getMessage(Bundle.class, "Country PK");
    }

    /**
     * @return String message for key "Country PL"
     */
    static String Country_PL() {
        return NbBundle.getMessage(Bundle.class, "Country PL");
    }

    /**
     * @return String message for key "Country PM"
     */
    static String Country_PM() {
        return NbBundle.getMessage(Bundle.class, "Country PM");
    }

    /**
     * @return String message for key "Country PN"
     */
    static String Country_PN() {
        return NbBundle.getMessage(Bundle.class, "Country PN");
    }

    /**
     * @return String message for key "Country PR"
     */
    static String Country_PR() {
        return NbBundle.getMessage(Bundle.class, "Country PR");
    }

    /**
     * @return String message for key "Country PS"
     */
    static String Country_PS() {
        return NbBundle.getMessage(Bundle.class, "Country PS");
    }

    /**
     * @return String message for key "Country PT"
     */
    static String Country_PT() {
        return NbBundle.getMessage(Bundle.class, "Country PT");
    }

    /**
     * @return String message for key "Country PW"
     */
    static String Country_PW() {
        return NbBundle.getMessage(Bundle.class, "Country PW");
    }

    /**
     * @return String message for key "Country PY"
     */
    static String Country_PY() {
        return NbBundle.getMessage(Bundle.class, "Country PY");
    }

    /**
     * @return String message for key "Country QA"
     */
    static String Country_QA() {
        return NbBundle.getMessage(Bundle.class, "Country QA");
    }

    /**
     * @return String message for key "Country RE"
     */
    static String Country_RE() {
        return NbBundle.getMessage(Bundle.class, "Country RE");
    }

    /**
     * @return String message for key "Country RO"
     */
    static String Country_RO() {
        return NbBundle.getMessage(Bundle.class, "Country RO");
    }

    /**
     * @return String message for key "Country RS"
     */
    static String Country_RS() {
        return NbBundle.getMessage(Bundle.class, "Country RS");
    }

    /**
     * @return String message for key "Country RU"
     */
    static String Country_RU() {
        return NbBundle.getMessage(Bundle.class, "Country RU");
    }

    /**
     * @return String message for key "Country RW"
     */
    static String Country_RW() {
        return NbBundle.getMessage(Bundle.class, "Country RW");
    }

    /**
     * @return String message for key "Country SA"
     */
    static String Country_SA() {
        return NbBundle.getMessage(Bundle.class, "Country SA");
    }

    /**
     * @return String message for key "Country SB"
     */
    static String Country_SB() {
        return NbBundle.getMessage(Bundle.class, "Country SB");
    }

    /**
     * @return String message for key "Country SC"
     */
    static String Country_SC() {
        return NbBundle.getMessage(Bundle.class, "Country SC");
    }

    /**
     * @return String message for key "Country SD"
     */
    static String Country_SD() {
        return NbBundle.getMessage(Bundle.class, "Country SD");
    }

    /**
     * @return String message for key "Country SE"
     */
    static String Country_SE() {
        return NbBundle.getMessage(Bundle.class, "Country SE");
    }

    /**
     * @return String message for key "Country SG"
     */
    static String Country_SG() {
        return NbBundle.getMessage(Bundle.class, "Country SG");
    }

    /**
     * @return String message for key "Country SH"
     */
    static String Country_SH() {
        return NbBundle.getMessage(Bundle.class, "Country SH");
    }

    /**
     * @return String message for key "Country SI"
     */
    static String Country_SI() {
        return NbBundle.getMessage(Bundle.class, "Country SI");
    }

    /**
     * @return String message for key "Country SJ"
     */
    static String Country_SJ() {
        return NbBundle.getMessage(Bundle.class, "Country SJ");
    }

    /**
     * @return String message for key "Country SK"
     */
    static String Country_SK() {
        return NbBundle.getMessage(Bundle.class, "Country SK");
    }

    /**
     * @return String message for key "Country SL"
     */
    static String Country_SL() {
        return NbBundle.getMessage(Bundle.class, "Country SL");
    }

    /**
     * @return String message for key "Country SM"
     */
    static String Country_SM() {
        return NbBundle.getMessage(Bundle.class, "Country SM");
    }

    /**
     * @return String message for key "Country SN"
     */
    static String Country_SN() {
        return NbBundle.getMessage(Bundle.class, "Country SN");
    }

    /**
     * @return String message for key "Country SO"
     */
    static String Country_SO() {
        return NbBundle.getMessage(Bundle.class, "Country SO");
    }

    /**
     * @return String message for key "Country SR"
     */
    static String Country_SR() {
        return NbBundle.getMessage(Bundle.class, "Country SR");
    }

    /**
     * @return String message for key "Country SS"
     */
    static String Country_SS() {
        return NbBundle.getMessage(Bundle.class, "Country SS");
    }

    /**
     * @return String message for key "Country ST"
     */
    static String Country_ST() {
        return NbBundle.getMessage(Bundle.class, "Country ST");
    }

    /**
     * @return String message for key "Country SV"
     */
    static String Country_SV() {
        return NbBundle.getMessage(Bundle.class, "Country SV");
    }

    /**
     * @return String message for key "Country SX"
     */
    static String Country_SX() {
        return NbBundle.getMessage(Bundle.class, "Country SX");
    }

    /**
     * @return String message for key "Country SY"
     */
    static String Country_SY() {
        return NbBundle.getMessage(Bundle.class, "Country SY");
    }

    /**
     * @return String message for key "Country SZ"
     */
    static String Country_SZ() {
        return NbBundle.getMessage(Bundle.class, "Country SZ");
    }

    /**
     * @return String message for key "Country TC"
     */
    static String Country_TC() {
        return NbBundle.getMessage(Bundle.class, "Country TC");
    }

    /**
     * @return String message for key "Country TD"
     */
    static String Country_TD() {
        return NbBundle.getMessage(Bundle.class, "Country TD");
    }

    /**
     * @return String message for key "Country TF"
     */
    static String Country_TF() {
        return NbBundle.getMessage(Bundle.class, "Country TF");
    }

    /**
     * @return String message for key "Country TG"
     */
    static String Country_TG() {
        return NbBundle.getMessage(Bundle.class, "Country TG");
    }

    /**
     * @return String message for key "Country TH"
     */
    static String Country_TH() {
        return NbBundle.getMessage(Bundle.class, "Country TH");
    }

    /**
     * @return String message for key "Country TJ"
     */
    static String Country_TJ() {
        return NbBundle.getMessage(Bundle.class, "Country TJ");
    }

    /**
     * @return String message for key "Country TK"
     */
    static String Country_TK() {
        return NbBundle.getMessage(Bundle.class, "Country TK");
    }

    /**
     * @return String message for key "Country TL"
     */
    static String Country_TL() {
        return NbBundle.getMessage(Bundle.class, "Country TL");
    }

    /**
     * @return String message for key "Country TM"
     */
    static String Country_TM() {
        return NbBundle.getMessage(Bundle.class, "Country TM");
    }

    /**
     * @return String message for key "Country TN"
     */
    static String Country_TN() {
        return NbBundle.getMessage(Bundle.class, "Country TN");
    }

    /**
     * @return String message for key "Country TO"
     */
    static String Country_TO() {
        return NbBundle.getMessage(Bundle.class, "Country TO");
    }

    /**
     * @return String message for key "Country TR"
     */
    static String Country_TR() {
        return NbBundle.getMessage(Bundle.class, "Country TR");
    }

    /**
     * @return String message for key "Country TT"
     */
    static String Country_TT() {
        return NbBundle.getMessage(Bundle.class, "Country TT");
    }

    /**
     * @return String message for key "Country TV"
     */
    static String Country_TV() {
        return NbBundle.getMessage(Bundle.class, "Country TV");
    }

    /**
     * @return String message for key "Country TW"
     */
    static String Country_TW() {
        return NbBundle.getMessage(Bundle.class, "Country TW");
    }

    /**
     * @return String message for key "Country TZ"
     */
    static String Country_TZ() {
        return NbBundle.getMessage(Bundle.class, "Country TZ");
    }

    /**
     * @return String message for key "Country UA"
     */
    static String Country_UA() {
        return NbBundle.getMessage(Bundle.class, "Country UA");
    }

    /**
     * @return String message for key "Country UG"
     */
    static String Country_UG() {
        return NbBundle.getMessage(Bundle.class, "Country UG");
    }

    /**
     * @return String message for key "Country UM"
     */
    static String Country_UM() {
        return NbBundle.getMessage(Bundle.class, "Country UM");
    }

    /**
     * @return String message for key "Country US"
     */
    static String Country_US() {
        return NbBundle.getMessage(Bundle.class, "Country US");
    }

    /**
     * @return String message for key "Country UY"
     */
    static String Country_UY() {
        return NbBundle.getMessage(Bundle.class, "Country UY");
    }

    /**
     * @return String message for key "Country UZ"
     */
    static String Country_UZ() {
        return NbBundle.getMessage(Bundle.class, "Country UZ");
    }

    /**
     * @return String message for key "Country VA"
     */
    static String Country_VA() {
        return NbBundle.getMessage(Bundle.class, "Country VA");
    }

    /**
     * @return String message for key "Country VC"
     */
    static String Country_VC() {
        return NbBundle.getMessage(Bundle.class, "Country VC");
    }

    /**
     * @return String message for key "Country VE"
     */
    static String Country_VE() {
        return NbBundle.getMessage(Bundle.class, "Country VE");
    }

    /**
     * @return String message for key "Country VG"
     */
    static String Country_VG() {
        return NbBundle.getMessage(Bundle.class, "Country VG");
    }

    /**
     * @return String message for key "Country VI"
     */
    static String Country_VI() {
        return NbBundle.getMessage(Bundle.class, "Country VI");
    }

    /**
     * @return String message for key "Country VN"
     */
    static String Country_VN() {
        return NbBundle.getMessage(Bundle.class, "Country VN");
    }

    /**
     * @return String message for key "Country VU"
     */
    static String Country_VU() {
        return NbBundle.getMessage(Bundle.class, "Country VU");
    }

    /**
     * @return String message for key "Country WF"
     */
    static String Country_WF() {
        return NbBundle.getMessage(Bundle.class, "Country WF");
    }

    /**
     * @return String message for key "Country WS"
     */
    static String Country_WS() {
        return NbBundle.getMessage(Bundle.class, "Country WS");
    }

    /**
     * @return String message for key "Country YE"
     */
    static String Country_YE() {
        return NbBundle.getMessage(Bundle.class, "Country YE");
    }

    /**
     * @return String message for key "Country YT"
     */
    static String Country_YT() {
        return NbBundle.getMessage(Bundle.class, "Country YT");
    }

    /**
     * @return String message for key "Country ZA"
     */
    static String Country_ZA() {
        return NbBundle.getMessage(Bundle.class, "Country ZA");
    }

    /**
     * @return String message for key "Country ZM"
     */
    static String Country_ZM() {
        return NbBundle.getMessage(Bundle.class, "Country ZM");
    }

    /**
     * @return String message for key "Country ZW"
     */
    static String Country_ZW() {
        return NbBundle.getMessage(Bundle.class, "Country ZW");
    }

    /**
     * @return String message for key "IssuingAgency AGRONL"
     */
    static String IssuingAgency_AGRONL() {
        // Same lookup shape as the Country keys. The text after the space is copied from the
        // method name unchanged.
        return NbBundle.getMessage(Bundle.class, "IssuingAgency AGRONL");
    }

    /**
     * @return String message for key "PostalCodeValidator no valid postal code"
     */
    static String PostalCodeValidator_no_valid_postal_code(Object postalCode) {
        // This overload formats the stored value with MessageFormat and puts postalCode in place
        // of {0}. Because of that, a single quote in this value starts a quoted section and must
        // be doubled to show, unlike in the keys without arguments. A null postalCode is shown as
        // the text "null". A Number is formatted by the locale's number rules, not by toString, so
        // 12345 shows as "12,345" in an English locale. Passing a String keeps the value exactly
        // as typed, such as "1234 AB". If the stored value has no {0}, the argument is silently
        // dropped.
        return NbBundle.getMessage(Bundle.class, "PostalCodeValidator no valid postal code", postalCode);
    }

    private void Bundle() {
    }

}
