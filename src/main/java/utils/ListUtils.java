/*
 * Copies a string array into a new, resizable ArrayList, and a string list back into an array.
 */
package utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Conversions between string arrays and lists.
 */
public class ListUtils {

    public static List<String> asList(String[] array) {
        return new ArrayList<>(Arrays.asList(array));
    }

    public static String[] toArray(ArrayList<String> list) {
        return list.toArray(new String[0]);
    }
}
