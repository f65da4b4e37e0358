/*
 * Tests strings for null or empty; a string of spaces counts as content.
 */
package weldetro.netpoint.weldetro.utility;

public class StringUtility {

    public static boolean isNotNullOrEmpty(String value) {
        return value != null && !value.isEmpty();
    }
}
