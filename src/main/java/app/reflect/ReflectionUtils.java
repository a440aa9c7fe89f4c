/*
 * Reflection helpers: wrapInHandler returns a handler that forwards each proxied call to a target,
 * and createProxy exposes a handler as one interface. Forwarding re-resolves the called method by
 * name in the target's class loader, so the interface and the target can come from different
 * loaders. A null target gives a null handler and then a null proxy.
 */
package app.reflect;

import android.os.Build;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collection;

public class ReflectionUtils {

  public static Object createProxy(Class targetInterface, InvocationHandler handler) {
    if (handler == null) {
      return null;
    }
    return targetInterface.cast(
        Proxy.newProxyInstance(
            ReflectionUtils.class.getClassLoader(),
            new Class<?>[]{targetInterface},
            handler));
  }

  /**
   * For flag x, an entry x always matches, while x:dev matches only on eng or userdebug builds.
   */
  public static boolean isFlagEnabled(Collection customSwitches,
      String flag) {
    return customSwitches.contains(flag) || (isDebugBuild() && customSwitches
        .contains(flag + ":dev"));
  }

  public static InvocationHandler wrapInHandler(Object target) {
    if (target == null) {
      return null;
    }
    return new DelegatingInvocationHandler(target);
  }

  /**
   * Initializes the owner class. getDeclaredMethod sees only methods declared directly on that
   * class, and it matches parameter types as the same Class objects.
   */
  public static Method resolveMethod(Method baseMethod, ClassLoader targetClassLoader)
      throws ClassNotFoundException, NoSuchMethodException {
    // Resolve base method owner (class or interface) within the target class loader
    Class<?> resolvedOwner = Class.forName(baseMethod.getDeclaringClass().getName(), true,
        targetClassLoader);
    return resolvedOwner
        .getDeclaredMethod(baseMethod.getName(), baseMethod.getParameterTypes());
  }

  private static boolean isDebugBuild() {
    return "eng".equals(Build.TYPE) || "userdebug".equals(Build.TYPE);
  }

  private static class DelegatingInvocationHandler implements InvocationHandler {

    private final Object target; // Object to delegate to

    public DelegatingInvocationHandler(Object target) {
      this.target = target;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
      ClassLoader targetClassLoader = target.getClass().getClassLoader();
      // Catch order matters: the target's own exception is rethrown unwrapped, while lookup
      // failures fall to the wider catch and are wrapped.
      try {
        Method resolvedMethod = resolveMethod(method, targetClassLoader);
        // Invoke on the underlying target implementation
        return resolvedMethod.invoke(target, args);
      } catch (InvocationTargetException e) {
        // Rethrow the exception thrown by the target
        throw e.getTargetException();
      } catch (ReflectiveOperationException e) {
        throw new RuntimeException("Reflection failed for method " + method, e);
      }
    }
  }
}
