package app.locals;

import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.DelegatingNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.NodeChain;
import androidx.compose.ui.node.NodeKind;
import androidx.compose.ui.node.DelegatableNodeKt;

public abstract class ModifierLocalLookup {
  public static final ModifierLocal getDefaultLocal(ModifierLocalConsumer source) {
    // Ignores source and always returns the shared empty local.
    return (ModifierLocal)EmptyLocal.EMPTY;
  }

  public static final Object findModifierLocal(ModifierLocalConsumer source, ModifierLocalKey key) {
    // resolve start node, which must be attached
    Modifier.Node start = source.getNode();
    if (!start.isAttached())
      throw new IllegalArgumentException("ModifierLocal accessed from an unattached node");

    // node kind mask for modifier local nodes
    int kindSet = NodeKind.a(32);

    if (!start.isAttached()) {
      throw new IllegalStateException("visitAncestors called on an unattached node");
    }
    // The search starts at the parent, so a node never reads a value it provides itself.
    Modifier.Node parent = start.getParent$ui_release();
    LayoutNode nearest = DelegatableNodeKt.requireLayoutNode(source);

    while (nearest != null) {
      // Fast reject: only traverse nodes that (transitively) contain any target kinds
      if ((nearest.h0().k().getAggregateChildKindSet$ui_release() & kindSet) != 0) {

        // Walk up the modifier chain, checking each node whose kindSet overlaps the mask
        while (parent != null) {

          if ((parent.getKindSet$ui_release() & kindSet) != 0) {
            // stack of pending nodes when a delegate chain branches
            MutableVector stack = null;
            Modifier.Node next = parent;

            while (next != null) {
              if (next instanceof ModifierLocalConsumer) {
                ModifierLocalConsumer consumer = (ModifierLocalConsumer)next;
                // The nearest matching consumer wins, and outer consumers are never consulted
                // after that.
                if (consumer.getProvidedValues().hasKey(key)) {
                  return consumer.getProvidedValues().getValue(key);
                }
                // Note: non-matching consumer does not short-circuit future searching (outer ones may match)
              } else if ((next.getKindSet$ui_release() & kindSet) != 0) {
                // DelegatingNode special handling
                if (next instanceof DelegatingNode) {
                  Modifier.Node child = ((DelegatingNode)next).j1();
                  int branches = 0;
                  while (child != null) {
                    if ((child.getKindSet$ui_release() & kindSet) != 0) {
                      branches++;
                      // The first matching child replaces next directly, so a single branch needs
                      // no stack.
                      if (branches == 1) {
                        next = child; // single branch: continue with this child
                      } else {
                        if (stack == null) {
                          // allocated lazily
                          stack = new MutableVector(new Modifier.Node[16], 0);
                        }
                        // On a second match, the pending single branch is pushed too, and all
                        // branches are then taken from the stack.
                        if (next != null) {
                          // save the pending single-branch node and stop following it directly
                          stack.b(next);
                          next = null;
                        }
                        stack.b(child);
                      }
                    }
                    child = child.getChild$ui_release();
                  }
                  // With zero or several matching children, the loop falls through and takes a
                  // pending node instead.
                  if (branches == 1) {
                    // continue with the single child
                    continue;
                  }
                  // fall through to pop from stack
                }
              }

              // pop the next pending node
              next = DelegatableNodeKt.addLayoutNodeChildren(stack);
            }
          }

          parent = parent.getParent$ui_release();
        } // end while parents

        // After completing a subtree traversal, move to next ancestor in layout hierarchy.
        nearest = nearest.k0();
        NodeChain chain = ((nearest != null) ? nearest.h0() : null);
        parent = (chain != null) ? chain.o() : null;
      } else {
        // No matching kinds here; move to the next ancestor.
        nearest = nearest.k0();
        NodeChain chain = ((nearest != null) ? nearest.h0() : null);
        parent = (chain != null) ? chain.o() : null;
      }
    } // end while nearest

    // If no provider found, return default value from the key.
    return key.getDefaultFactory().invoke();
  }
}
