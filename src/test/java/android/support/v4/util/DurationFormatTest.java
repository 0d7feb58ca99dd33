package android.support.v4.util;

import static org.junit.Assert.assertEquals;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.junit.Test;

public class DurationFormatTest {
    static String f(long d) {
        StringWriter s = new StringWriter();
        TimeUtils.formatDuration(d, new PrintWriter(s, true));
        return s.toString();
    }

    static String f(long time, long now) {
        StringWriter s = new StringWriter();
        TimeUtils.formatDuration(time, now, new PrintWriter(s, true));
        return s.toString();
    }

    /** A duration prints signed days, hours, minutes, seconds and ms; zero prints "0". */
    @Test
    public void formatsDurations() {
        assertEquals("0", f(0));
        assertEquals("+1d1h1m1s0ms", f(90061000));
        assertEquals("-1s500ms", f(-1500));
    }

    /** Formatter rules: after a larger unit smaller ones print even at zero, hundreds keep their tens, "--" for no time. */
    @Test
    public void formatRules() {
        assertEquals("+1h0m1s0ms", f(3601000));
        assertEquals("+105ms", f(105));
        assertEquals("--", f(0, 5000));
        assertEquals("-3s0ms", f(2000, 5000));
    }
}
