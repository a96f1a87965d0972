/*
 * Replaces each ASCII digit 0 to 9 in a string with its Persian counterpart and leaves every other
 * character as it is.
 */
package ir.daldarel.app.scanyar;

public class PersianDigits {
    public static String toPersianDigits(String inputString) {
        String[][] digitMappings = {
                {"0", "۰"},
                {"1", "۱"},
                {"2", "۲"},
                {"3", "۳"},
                {"4", "۴"},
                {"5", "۵"},
                {"6", "۶"},
                {"7", "۷"},
                {"8", "۸"},
                {"9", "۹"}
        };

        for (String[] digitMapping : digitMappings) {
            // Example: "a12" becomes "a۱۲". A null input throws on the first call to replace.
            inputString = inputString.replace(digitMapping[0], digitMapping[1]);
        }
        return inputString;
    }
}
