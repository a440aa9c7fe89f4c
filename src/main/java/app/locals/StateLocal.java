/*
 * ModifierLocal bound to one key fixed at construction, with its value kept in a Compose
 * MutableState so that reads during composition are tracked and writes notify readers. Every get
 * or set checks the key by reference and throws IllegalStateException on a mismatch.
 */
package app.locals;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;

public final class StateLocal extends ModifierLocal {

  private final ModifierLocalKey key;
  private final MutableState state;

  private Object readState() {
    return state.getValue_2();
  }

  private void writeState(Object value) {
    state.setValue(value);
  }

  @Override
  public boolean hasKey(ModifierLocalKey key) {
    return (key == this.key);
  }

  @Override
  public Object getValue(ModifierLocalKey k) {
    if (!(k == key)) throw new IllegalStateException("Check failed.".toString());
    Object v = this.readState();
    return (v != null) ? v : null;
  }

  public void setValue(ModifierLocalKey k, Object value) {
    if (!(k == key)) throw new IllegalStateException("Check failed.".toString());
    this.writeState(value);
  }

  public StateLocal(ModifierLocalKey key) {
    super(null);
    this.key = key;
    // Starts as null, so getValue returns null until setValue runs.
    this.state = SnapshotStateKt.mutableStateOf$default(null, null, 2, null);
  }
}
