/*
 * Wraps another registrar's components so that each one can be created inside a named platform
 * trace section. Method a copies the component list in order. A component whose i() value is
 * non-null is replaced through t with a lambda that calls wrapWithTrace; every other component
 * passes through unchanged.
 */
package app.tracing;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TracingComponentRegistrar implements ComponentRegistrar {
   private static Object wrapWithTrace(String name, Component component, ComponentContainer container) {
      try {
         TraceSections.beginTraceSection(name);
         Object instance = component.h().a(container);
         return instance;
      } finally {
         // The section ends in finally, so it is closed even when creation throws.
         TraceSections.endTraceSection();
      }

   }

   @Override
   public List a(ComponentRegistrar registrar) {
      ArrayList components = new ArrayList();
      Iterator iterator = registrar.getComponents().iterator();

      while(iterator.hasNext()) {
         Component component = (Component)iterator.next();
         String name = component.i();
         Component traced = component;
         if (name != null) {
            traced = component.t(container -> wrapWithTrace(name, component, container));
         }

         components.add(traced);
      }

      return components;
   }
}
