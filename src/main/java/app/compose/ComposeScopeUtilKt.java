/*
 * Static helpers that drive a Compose SlotWriter. countNodesAndUpdate first moves the writer with
 * skipGroup, seeds a count from countNodesInGroup, and then loops toward the anchor's index,
 * calling the Applier and resetting the count along the way. composeChildren hands reference.a()
 * and a writer on a fresh SlotTable to writer.A0, and wraps that table in a MovableContentState.
 * When scopes.b approves, it attaches an observer that passes invalidated scopes to reference.h,
 * and it always registers the state with registry.l. The three public access methods only forward
 * their arguments to these private helpers and return their results.
 */
package app.compose;

import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.RecomposeScopeOwner;
import androidx.compose.runtime.Anchor;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.InvalidationResult;
import androidx.compose.runtime.SlotTable;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SlotWriter;
import androidx.compose.runtime.w_2;
import androidx.compose.runtime.MovableContentState;
import androidx.compose.runtime.collection.b_2;

import kotlin.TuplesKt;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ComposeScopeUtilKt {
    public static final int accessCountNodesAndUpdate(SlotWriter writer, Anchor anchor, Applier applier) {
        return countNodesAndUpdate(writer, anchor, applier);
    }

    public static final void accessSkipGroup(SlotWriter writer, Applier applier, int index) {
        skipGroup(writer, applier, index);
    }

    public static final void accessComposeChildren(CompositionContext parent, w_2 registry, MovableContentStateReference reference, SlotWriter writer) {
        composeChildren(parent, registry, reference, writer);
    }

    /**
     * On entry writer.a0() must be below anchorIndex and on exit equal to it; ComposerKt.runtimeCheck is given both
     * conditions.
     */
    private static final int countNodesAndUpdate(SlotWriter writer, Anchor anchor, Applier applier) {
        int anchorIndex = writer.G(anchor);
        ComposerKt.runtimeCheck(writer.a0() < anchorIndex);
        // skipGroup runs with anchorIndex before anything is counted, so the seed comes from
        // wherever skipGroup leaves the writer.
        skipGroup(writer, applier, anchorIndex);
        int nodeCount = countNodesInGroup(writer);
        // The loop exits only once a0() is no longer below anchorIndex, and the final runtimeCheck
        // then demands exact equality, so stepping past the anchor fails that check.
        while (writer.a0() < anchorIndex) {
            if (!writer.l0(anchorIndex)) {
                // Example: a seed of 2 from countNodesInGroup followed by V0() returning 3 gives
                // 5, unless a later q0() branch sets it back to 0.
                nodeCount += writer.V0();
            } else {
                // A node on the way down restarts the count below it.
                if (writer.q0()) {
                    applier.g(writer.B0(writer.a0()));
                    nodeCount = 0;
                }
                // c1() runs whether or not q0() held, so the reset branch adds to the step and
                // does not replace it.
                writer.c1();
            }
        }
        ComposerKt.runtimeCheck(writer.a0() == anchorIndex);
        return nodeCount;
    }

    /**
     * Scans the positions between the nearest ancestor accepted by r0 and a0(): positions on m0's
     * path advance by one and reset the count at an r0 entry, while others add 1 (if r0) or
     * D0(index) and then jump j0(index) ahead.
     */
    private static final int countNodesInGroup(SlotWriter writer) {
        int current = writer.a0();
        int parent = writer.c0();
        // Walk up to the closest enclosing group that is a node.
        while (parent >= 0 && !writer.r0(parent)) {
            parent = writer.F0(parent);
        }
        int count = 0;
        // With no ancestor accepted by r0 the walk stops at -1, so the scan starts at index 0.
        int index = parent + 1;
        while (index < current) {
            if (writer.m0(current, index)) {
                if (writer.r0(index)) {
                    count = 0;
                }
                index++;
            } else {
                if (writer.r0(index)) {
                    count++;
                } else {
                    count += writer.D0(index);
                }
                // Example: at index 5 with j0(5) returning 4, the next index checked is 9, so
                // positions 6 to 8 are never visited.
                index += writer.j0(index);
            }
        }
        return count;
    }

    private static final void skipGroup(SlotWriter writer, Applier applier, int index) {
        // Repeats W0(), then an applier.i() call when c0() passes r0, then T(), until n0(index) is
        // true; if n0(index) already holds, nothing runs.
        while (!writer.n0(index)) {
            writer.W0();
            if (writer.r0(writer.c0())) {
                applier.i();
            }
            writer.T();
        }
    }

    private static final void composeChildren(CompositionContext parent, w_2 registry, MovableContentStateReference reference, SlotWriter writer) {
        List list;
        // The new table is filled through its own writer, which gets L() in finally even if a step
        // throws, so an exception here leaves list unset and ends the method.
        SlotTable table = new SlotTable();
        SlotWriter tableWriter = table.openWriter();
        try {
            tableWriter.I();
            tableWriter.d1(126665345, reference.c());
            SlotWriter.t0(tableWriter, 0, 1, null);
            tableWriter.h1(reference.f());
            // list holds writer.A0's result for reference.a(); both scopes.b and scopes.a below
            // depend on it.
            list = writer.A0(reference.a(), 1, tableWriter);
            tableWriter.V0();
            tableWriter.T();
            tableWriter.U();
        } finally {
            tableWriter.L();
        }
        MovableContentState state = new MovableContentState(table);
        RecomposeScopeImpl.Companion scopes = RecomposeScopeImpl.Companion;
        // The observer and the second writer exist only when scopes.b(table, list) is true;
        // registry.l runs in either case.
        if (scopes.b(table, list)) {
            RecomposeScopeOwner observer = new RecomposeScopeOwner() {
                @Override
                public InvalidationResult invalidate(RecomposeScopeImpl scope, Object instance) {
                    // A parent that is itself a RecomposeScopeOwner answers first; a null answer counts as
                    // IGNORED.
                    Object host = parent;
                    RecomposeScopeOwner delegate = host instanceof RecomposeScopeOwner ? (RecomposeScopeOwner) host : null;
                    InvalidationResult result = delegate != null ? delegate.invalidate(scope, instance) : null;
                    if (result == null) {
                        result = InvalidationResult.IGNORED;
                    }
                    if (result != InvalidationResult.IGNORED) {
                        return result;
                    }
                    // An IGNORED answer builds a new list from reference.d() plus a pair of the
                    // scope and a fresh b_2 holding instance (or null when instance is null),
                    // passes it to reference.h and reports SCHEDULED.
                    Collection collection = (Collection) reference.d();
                    b_2 instances = null;
                    if (instance != null) {
                        instances = new b_2();
                        instances.add(instance);
                    }
                    reference.h(CollectionsKt.plus(collection, TuplesKt.to(scope, instances)));
                    return InvalidationResult.SCHEDULED;
                }

                @Override
                public void recomposeScopeReleased(RecomposeScopeImpl scope) {
                }

                @Override
                public void a(Object value) {
                }
            };
            SlotWriter updateWriter = table.openWriter();
            try {
                scopes.a(updateWriter, list, observer);
            } finally {
                updateWriter.L();
            }
        }
        registry.l(reference, state);
    }
}
