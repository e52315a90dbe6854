package util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats a time (epoch milliseconds, or a date text) with a pattern.
 */
public class DateFormatUtils {

    private static final String[] INPUT_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    public static String formatTime(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /** A text of digits is taken as epoch milliseconds; other text is read with the usual date patterns, else returned as is. */
    public static String formatTime(String time, String pattern) {
        if (time == null) {
            return "";
        }
        if (time.matches("\\d+")) {
            return formatTime(Long.parseLong(time), pattern);
        }
        for (String input : INPUT_PATTERNS) {
            try {
                return formatTime(new SimpleDateFormat(input, Locale.CHINA).parse(time).getTime(), pattern);
            } catch (ParseException ignored) {
            }
        }
        return time;
    }
}
