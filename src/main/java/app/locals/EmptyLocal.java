/*
 * Shared ModifierLocal that contains no keys: hasKey is always false and getValue always throws,
 * so callers must test hasKey first.
 */
package app.locals;

public final class EmptyLocal extends ModifierLocal {

  public static final EmptyLocal EMPTY = new EmptyLocal();

  @Override
  public boolean hasKey(ModifierLocalKey key) {
    return false;
  }

  @Override
  public Object getValue(ModifierLocalKey k) {
    throw new IllegalStateException("");
  }

  private EmptyLocal() {
    super(null);
  }
}
