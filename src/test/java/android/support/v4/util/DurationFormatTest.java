/*
 * Checks TimeUtils.formatDuration through a StringWriter. It covers zero, both signs, forced zero
 * fields after a larger unit, three-digit milliseconds and the two-argument form.
 */
package android.support.v4.util;

import static org.junit.Assert.assertEquals;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.junit.Test;

public class DurationFormatTest {
    /**
     * Each call uses a new StringWriter, so the result is exactly what one formatDuration call
     * printed.
     */
    static String format(long d) {
        StringWriter s = new StringWriter();
        TimeUtils.formatDuration(d, new PrintWriter(s, true));
        return s.toString();
    }

    static String format(long time, long now) {
        StringWriter s = new StringWriter();
        TimeUtils.formatDuration(time, now, new PrintWriter(s, true));
        return s.toString();
    }

    /** A duration prints signed days, hours, minutes, seconds and ms; zero prints "0". */
    @Test
    public void formatsDurations() {
        assertEquals("0", format(0));
        assertEquals("+1d1h1m1s0ms", format(90061000));
        assertEquals("-1s500ms", format(-1500));
    }

    /** Formatter rules: after a larger unit smaller ones print even at zero, hundreds keep their tens, "--" for no time. */
    @Test
    public void formatRules() {
        // 3601000 ms is 3601 s, that is 1 hour and 1 second. Minutes print as "0m" because an hour
        // was printed before them.
        assertEquals("+1h0m1s0ms", format(3601000));
        assertEquals("+105ms", format(105));
        assertEquals("--", format(0, 5000));
        // 2000 minus 5000 is -3000 ms, which is 3 seconds and 0 ms.
        assertEquals("-3s0ms", format(2000, 5000));
    }
}
