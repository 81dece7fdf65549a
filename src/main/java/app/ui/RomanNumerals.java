package app.ui;

public final class RomanNumerals {
    public static final RomanNumerals INSTANCE = new RomanNumerals();

    private RomanNumerals() {}

    public static final int parseRoman(String str) {
        if (str != null) {
            // The switch on hashCode narrows the input to one candidate and equals confirms it, so
            // a different string with the same hash still falls through. Matching is
            // case-sensitive: "iv", "VII" and null all return Integer.MAX_VALUE, which is larger
            // than any recognised value.
            switch(str.hashCode()) {
                case 73:
                    if (str.equals("I")) {
                        return 1;
                    }
                    break;
                case 86:
                    if (str.equals("V")) {
                        return 5;
                    }
                    break;
                case 2336:
                    if (str.equals("II")) {
                        return 2;
                    }
                    break;
                case 2349:
                    if (str.equals("IV")) {
                        return 4;
                    }
                    break;
                case 2739:
                    if (str.equals("VI")) {
                        return 6;
                    }
                    break;
                case 72489:
                    if (str.equals("III")) {
                        return 3;
                    }
            }
        }

        return Integer.MAX_VALUE;
    }
}
