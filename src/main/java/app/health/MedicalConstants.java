/*
 * Shared lookup data held as public static fields: code arrays, a code-to-label map, label arrays
 * with matching enums, locale and product lists, and level-keyed offset and multiplier tables.
 * Static fields initialize top to bottom, so a constant that reads another must come after it.
 * Several tables use raw Map and Set types, so callers must cast results and match key types
 * exactly.
 */
package app.health;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class MedicalConstants {

    /**
     * Every code here is also a key labeled "miscellaneous" in ageCategoryNames.
     */
    public static final Integer[] miscCodes = {15, 16, 40, 43, 44};

    /**
     * Built with new Integer, so this is a separate object from codeFiveValue and from any
     * autoboxed 5. Compare it with equals, not ==.
     */
    public static final Integer defaultCode = new Integer(5);

    public static final Integer codeOne = 101;
    public static final Integer codeTwo = 102;
    public static final Integer codeThree = 103;
    public static final Integer codeFour = 104;

    public static final Integer[] pairCodes = {codeTwo, codeOne};

    public static final Integer[] extraCodes = {554, 551};

    /**
     * Reads extraCodes by index, giving 101, 551, 554, 102. It must stay below extraCodes, codeOne
     * and codeTwo.
     */
    public static final Integer[] allCodes = {codeOne, extraCodes[1], extraCodes[0], codeTwo};

    public static final Integer oneCode = 1;

    public static final Integer eightCode = 8;

    /**
     * An anonymous HashMap subclass filled in its instance initializer. Several codes share one
     * label, and an unlisted code such as 6 gets null.
     */
    public static final Map ageCategoryNames = new HashMap() {
        {
            put(23, "infant");
            put(24, "infant");
            put(10, "child");
            put(12, "child");
            put(30, "child-other");
            put(31, "child-other");
            put(7, "adult");
            put(11, "adult");
            put(5, "adult-other");
            put(9, "adult-other");
            put(17, "adult-other");
            put(28, "elder");
            put(29, "elder");
            put(14, "special");
            put(18, "special");
            put(22, "special");
            put(8, "miscellaneous");
            put(13, "miscellaneous");
            put(15, "miscellaneous");
            put(16, "miscellaneous");
            put(19, "miscellaneous");
            put(20, "miscellaneous");
            put(21, "miscellaneous");
            put(25, "miscellaneous");
            put(37, "miscellaneous");
            put(40, "miscellaneous");
            put(42, "miscellaneous");
            put(43, "miscellaneous");
            put(44, "miscellaneous");
            put(46, "miscellaneous");
        }
    };

    /**
     * Holds only Integer values, so contains(101) is true but contains("101") is false.
     */
    public static final Set specialCodes = new HashSet( Arrays.asList(47, 100, codeOne, codeTwo, codeThree) );

    public static final String[] exposureNames = {"Bites &amp; Stings",
        "Chem-Bio-Rad-Nuclear Exposure", "Marine Exposure",
        "Medication Reaction", "Universal", "Travel"
    };

    /**
     * Entries line up by position with Specialty, so
     * specialtyNames[Specialty.CARDIOLOGY.ordinal()] is "Cardiology". Keep both in the same order.
     */
    public static final String[] specialtyNames = {"Allergy / Immunology",
        "Cardiology", "Dermatology", "Endocrinology", "ENT",
        "Gastroenterology", "Hematology", "Infectious Disease",
        "Nephrology", "Neurology", "OBGYN", "Ophthalmology",
        "Oral Medicine", "Orthopedic", "Psychiatry", "Pulmonology",
        "Rheumatology", "Drug Induced"
    };


    public enum Category {
        ORAL, HAIR, NAIL, EYE, CHEST_RADIOLOGY, MEDICATION,
        ANOGENITAL, DERMATOLOGY
    }

    public enum Specialty {
        ALLERGY_IMM, CARDIOLOGY, DERMATOLOGY, ENDOCRINOLOGY, ENT,
        GASTROINTESTINAL, HEMATOLOGY, INFECTIOUS_DISEASE, NEPHROLOGY,
        NEUROLOGY, OBGYN, EYE, ORAL, ORTHOPEDIC, PSYCHIATRY, PULMONARY,
        RHEUMATOLOGY, DRUG_REACTIONS
    }

    public final static List supportedLocales = new ArrayList<String>
            (Arrays.asList("en_US", "de_DE", "fr_FR", "es_LA",
            "es_ES", "zh_CN", "pt_BR", "ja_JP"));

    public static final Integer primaryCode = new Integer("9667");



    /**
     * Holds Strings, so contains(primaryCode) compares an Integer and is false. Test with
     * primaryCode.toString() instead.
     */
    public static final Set productCodes = new HashSet<String>( Arrays.asList("9667",
            "9618", "9657", "9670", "9607", "9683", "9671", "24399",
            "9656", "24400", "9640", "24397",
            "9608") );

    /**
     * 60*60*24*365*5 = 157,680,000, which is within int range. Leap days are not counted.
     */
    public static final Integer fiveYearsInSeconds = new Integer(60 * 60 * 24 * 365 * 5);

    public static final Integer codeThreeValue = new Integer(3);
    public static final Integer codeFourValue = new Integer(4);
    public static final Integer codeFiveValue = new Integer(5);
    public static final Integer codeMinusFive = new Integer(-5);


    /**
     * Levels run from -5 to 5 with no 0 key, so get(0) returns null, and unboxing that throws
     * NullPointerException.
     */
    public static final Map offsetByLevel = new HashMap<Integer,Integer>() {
        {
            put(-5, -1024);
            put(-4, -64);
            put(-3, -32);
            put(-2, -16);
            put(-1, -8);
            put(1, 3);
            put(2, 8);
            put(3, 15);
            put(4, 22);
            put(5, 30);
        }
    };

    /**
     * Keys run 1 to 5, and level 5 is 1.0 here and in the next three tables. For example, level 2
     * gives 1.15, 1.3, 1.75 and 1.8 across the four tables.
     */
    public static final Map lowMultipliers = new HashMap<Integer,Double>() {
        {
            put(1, 1.2);
            put(2, 1.15);
            put(3, 1.1);
            put(4, 1.05);
            put(5, 1.0);
        }
    };

    public static final Map midMultipliers = new HashMap<Integer,Double>() {
        {
            put(1, 1.4);
            put(2, 1.3);
            put(3, 1.2);
            put(4, 1.1);
            put(5, 1.0);
        }
    };

    public static final Map highMultipliers = new HashMap<Integer,Double>() {
        {
            put(1, 2.0);
            put(2, 1.75);
            put(3, 1.5);
            put(4, 1.25);
            put(5, 1.0);
        }
    };

    public static final Map peakMultipliers = new HashMap<Integer,Double>() {
        {
            put(1, 2.2);
            put(2, 1.8);
            put(3, 1.4);
            put(4, 1.2);
            put(5, 1.0);
        }
    };

    public static final Integer codeZero = 0;
    public static final Integer defaultCodeAlias = MedicalConstants.oneCode;
    public static final Integer codeTwoValue = 2;
    /**
     * Autoboxed, so this is the cached Integer for 3, while codeThreeValue is a separate new
     * Integer(3). The two are equal but not ==.
     */
    public static final Integer codeThreeAlias = 3;
    public static final Integer codeFourAlias = 4;
}
