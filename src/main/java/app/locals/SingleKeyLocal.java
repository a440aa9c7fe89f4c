/*
 * ModifierLocal holding one ModifierLocalEntry, which setEntry can replace. Keys are compared by
 * reference, so an equal but distinct key is reported absent, and getValue throws
 * IllegalStateException for it.
 */
package app.locals;

public final class SingleKeyLocal extends ModifierLocal {

  private ModifierLocalEntry entry;

  @Override
  public boolean hasKey(ModifierLocalKey key) {
    return (key == entry.getKey());
  }

  @Override
  public Object getValue(ModifierLocalKey k) {
    if (!(k == entry.getKey())) throw new IllegalStateException("Check failed.".toString());
    return entry.getValue();
  }

  public final void setEntry(ModifierLocalEntry e) {
    entry = e;
  }

  public SingleKeyLocal(ModifierLocalEntry e) {
    super(null);
    this.entry = e;
  }
}
