package utils;

import android.content.Context;

import org.json.JSONArray;

import java.util.Arrays;

import config.ImageUrlSuffix;

/**
 * Null-safe string helpers, emptiness checks and the count, phone and URL formats the screens show.
 */
public class StringUtils {

    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isEmpty(JSONArray array) {
        return array == null || array.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    public static String trim(String s) {
        return nullToEmpty(s).trim();
    }

    /** A count as shown: empty gives "0"; with abbreviate, 10000 and above is written in 万 with one decimal. */
    public static String formatCount(String count, boolean abbreviate) {
        if (isEmpty(count) || "null".equals(count)) {
            return "0";
        }
        if (abbreviate) {
            try {
                double n = Double.parseDouble(count);
                if (n >= 10000) {
                    return String.format("%.1f万", n / 10000);
                }
            } catch (NumberFormatException ignored) {
            }
        }
        return count;
    }

    /** The value as a number string; empty or null gives "0" when zeroIfEmpty, else "". */
    public static String safeNumber(Object value, boolean zeroIfEmpty) {
        String s = value == null ? "" : String.valueOf(value).trim();
        return s.isEmpty() || "null".equals(s) ? (zeroIfEmpty ? "0" : "") : s;
    }

    /** An avatar URL with the avatar size suffix, unless it already has a query. */
    public static String resolveImageUrl(Context context, String url) {
        url = trim(url);
        return url.contains("?") ? url : url + ImageUrlSuffix.getAvatarSuffix();
    }

    public static String arrayToString(String[] array) {
        return Arrays.toString(array);
    }

    /** Text for a justified view: runs of white space become one space. */
    public static CharSequence formatForJustify(String s) {
        return nullToEmpty(s).replaceAll("\\s+", " ").trim();
    }

    /** A mobile number with its middle four digits masked, e.g. 138****5678. */
    public static CharSequence formatPhone(String phone) {
        phone = nullToEmpty(phone);
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    public static boolean isPhoneNumber(String s) {
        return s != null && s.matches("\\+?[0-9][0-9-]{4,19}");
    }
}
