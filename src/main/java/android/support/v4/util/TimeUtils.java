/*
 * Writes a signed millisecond duration in a compact unit form such as "+1h0m1s0ms". printDuration
 * splits the value into days, hours, minutes, seconds and milliseconds. printField writes each
 * part as digits plus a unit letter and returns the next free index, where the following field
 * starts.
 */
package android.support.v4.util;

import java.io.PrintWriter;

/**
 * Formats millisecond durations into one shared character buffer, so every call locks on the same
 * object.
 */
public final class TimeUtils {
   private static final Object formatLock = new Object();
   /**
    * Sized for the longest output, for example "+24d23h59m59s999ms", which is 18 characters.
    */
   private static char[] formatBuffer = new char[24];

   // Writes one number followed by its unit letter and returns the next free position.
   private static int printField(char[] out, int value, char unit, int pos, boolean always) {
      // With always false a zero value writes nothing, and the returned position equals pos.
      if(always || value > 0) {
         int next;
         // Each digit is written as its value plus 48, the ASCII code of '0'. Values up to 999
         // come out as hundreds, tens and units.
         if(value > 99) {
            int hundreds = value / 100;
            out[pos] = (char)(hundreds + 48);
            next = pos + 1;
            value -= hundreds * 100;
         } else {
            next = pos;
         }

         // Once a hundreds digit is written the tens digit follows even if zero, so 105 prints
         // "105", not "15".
         if(value > 9 || pos != next) {
            int tens = value / 10;
            out[next] = (char)(tens + 48);
            next++;
            value -= tens * 10;
         }

         // The units digit is always written, so a forced zero field prints as "0" followed by its
         // unit.
         out[next] = (char)(value + 48);
         next++;
         out[next] = unit;
         pos = next + 1;
      }

      return pos;
   }

   // Prints a signed duration in milliseconds as days, hours, minutes, seconds and milliseconds.
   private static void printDuration(long duration, PrintWriter writer) {
      // A length of 1 covers the single '0' written for a zero duration; every other path sets
      // length further down.
      int length = 1;
      // The lock covers both building and printing, since the buffer is shared.
      synchronized(formatLock) {
         if(formatBuffer.length < 0) {
            formatBuffer = new char[0];
         }

         char[] out = formatBuffer;
         if(duration == 0L) {
            out[0] = '0';
         } else {
            int sign;
            if(duration > 0L) {
               // 43 and 45 are the ASCII codes of '+' and '-'.
               sign = 43;
            } else {
               // Only the magnitude is split into units; the sign is kept apart. Example: -1500
               // becomes 1500 with '-'.
               duration = -duration;
               sign = 45;
            }

            // Example: 90061000 ms gives 0 ms and 90061 s. The steps below split that into 1 day,
            // 1 hour, 1 minute and 1 second.
            int millis = (int)(duration % 1000L);
            int seconds = (int)Math.floor(duration / 1000L);
            int days;
            if(seconds > 86400) {
               days = seconds / 86400;
               seconds -= 86400 * days;
            } else {
               days = 0;
            }

            int hours;
            if(seconds > 3600) {
               hours = seconds / 3600;
               seconds -= hours * 3600;
            } else {
               hours = 0;
            }

            int minutes;
            if(seconds > 60) {
               minutes = seconds / 60;
               seconds -= minutes * 60;
            } else {
               minutes = 0;
            }

            // The sign always sits at index 0, so a field that returns position 1 printed nothing.
            // That is why the calls below compare positions with 1.
            out[0] = (char)sign;
            int afterDays = printField(out, days, 'd', 1, false);
            // Once a larger unit has been printed, smaller ones print even when zero. Example:
            // 90061000 ms gives "+1d1h1m1s0ms".
            int afterHours = printField(out, hours, 'h', afterDays, afterDays != 1);
            int afterMinutes = printField(out, minutes, 'm', afterHours, afterHours != 1);
            if(afterMinutes == 1) {
               // Here length is only a flag: seconds may be omitted when no day, hour or minute
               // was printed. The real length is set below.
               length = 0;
            }

            // Seconds are forced only once a larger unit was printed; milliseconds are always
            // printed. Example: 1500 ms gives "1s500ms" after the sign.
            int end = printField(out, millis, 'm', printField(out, seconds, 's', afterMinutes, length != 0), true);
            // The milliseconds unit is 'm' plus this 's'.
            out[end] = 's';
            length = end + 1;
         }

         // Only the first length characters are printed, so anything left in the buffer from a
         // longer earlier call is ignored.
         writer.print(new String(formatBuffer, 0, length));
      }
   }

   public static void formatDuration(long duration, PrintWriter writer) {
      printDuration(duration, writer);
   }

   /**
    * The duration printed is time minus now, so a time before now comes out negative. Example:
    * time 2000 and now 5000 print "-3s0ms".
    */
   public static void formatDuration(long time, long now, PrintWriter writer) {
      // A zero time prints "--" instead of a duration.
      if(time == 0L) {
         writer.print("--");
      } else {
         printDuration(time - now, writer);
      }

   }
}
