package app.tracing;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.c_2;
import com.google.firebase.components.e_2;
import com.google.firebase.components.j_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Wraps every component that has a name so that creating it runs inside a trace section of that
 * name.
 */
public class TracingComponentRegistrar implements j_2 {
   private static Object wrapWithTrace(String name, c_2 component, e_2 container) {
      try {
         TraceSections.beginTraceSection(name);
         Object instance = component.h().a(container);
         return instance;
      } finally {
         TraceSections.endTraceSection();
      }

   }

   @Override
   public List a(ComponentRegistrar registrar) {
      ArrayList components = new ArrayList();
      Iterator iterator = registrar.getComponents().iterator();

      while(iterator.hasNext()) {
         c_2 component = (c_2)iterator.next();
         String name = component.i();
         c_2 traced = component;
         // When i() returns null, the component is added unchanged.
         if (name != null) {
            traced = component.t(container -> wrapWithTrace(name, component, container));
         }

         components.add(traced);
      }

      return components;
   }
}
