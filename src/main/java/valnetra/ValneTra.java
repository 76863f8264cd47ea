package valnetra;

import java.lang.reflect.Constructor;
import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class ValneTra {
  public static final ValneTraBase impl;

  static {
    // The implementation is loaded reflectively; without it the plain base class is used.

    Throwable error = null;
    Class<?> implClazz = null;
    Level level = Level.WARNING;
    ValneTraBase theImpl = null;
    try {
      implClazz = Class.forName("io.valnetra.impl.SecretValneTraImpl$ValneTraImpl");
    } catch (ClassNotFoundException e) {
      // A missing implementation class is only logged at FINE level.
      level = Level.FINE;
      error = e;
    } catch (Throwable e) {
      error = e;
    }
    if (implClazz != null) {
      try {
        // The loaded class must extend ValneTraBase and have a public constructor taking a
        // TraceTag; otherwise the error is kept and the base class is used.
        Constructor<?> constructor =
            implClazz.asSubclass(ValneTraBase.class).getConstructor(TraceTag.class);
        theImpl =
            ValneTraBase.class.cast(
                constructor.newInstance(new Object[] {ValneTraBase.emptyTag}));
      } catch (Throwable e) {
        error = e;
      }
    }
    if (theImpl == null) {
      theImpl = new ValneTraBase();
    }
    // impl is never null once this block finishes, so the ensure methods below never throw after
    // class initialization.
    impl = theImpl;
    // Errors are logged only after the fallback is in place.
    if (error != null) {
      Logger.getLogger(ValneTra.class.getName()).log(level, "Error during ValneTra.<clinit>", error);
    }
  }

  // Each of the following only checks that an implementation has been loaded.
  public static void ensureInit() {
    Objects.requireNonNull(impl);
  }

  public static void ensureStarted() {
    Objects.requireNonNull(impl);
  }

  public static void ensureStopped() {
    Objects.requireNonNull(impl);
  }

  public static void ensureFlushed() {
    Objects.requireNonNull(impl);
  }

  public static void ensureEnabled() {
    Objects.requireNonNull(impl);
  }

  public static void ensureReady() {
    Objects.requireNonNull(impl);
  }

  public static void ensurePresent() {
    Objects.requireNonNull(impl);
  }
}
