/*
 * Static wrappers over android.os.Trace. Each begin call must be matched by an end call on the
 * same thread.
 */
package app.tracing;

import android.os.Trace;

public final class TraceSections {
   private TraceSections() {
   }

   public static void endTraceSection() {
      Trace.endSection();
   }

   public static void beginTraceSection(String sectionName) {
      Trace.beginSection(sectionName);
   }
}
