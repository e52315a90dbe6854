package utils;

/**
 * The password rule: at least two of letters, digits and symbols.
 */
public class PasswordValidator {

    public static boolean isValidPassword(String password) {
        int kinds = 0;
        for (String pattern : new String[]{".*[A-Za-z].*", ".*[0-9].*", ".*[^A-Za-z0-9].*"}) {
            if (password.matches(pattern)) {
                kinds++;
            }
        }
        return kinds >= 2;
    }
}
