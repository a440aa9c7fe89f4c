package app.compose;

import androidx.compose.runtime.A0_2;
import androidx.compose.runtime.J_2;
import androidx.compose.runtime.b1_2;
import androidx.compose.runtime.d1_2;
import androidx.compose.runtime.d_2;
import androidx.compose.runtime.f_2;
import androidx.compose.runtime.l0_2;
import androidx.compose.runtime.s1_2;
import androidx.compose.runtime.u_2;
import androidx.compose.runtime.v1_2;
import androidx.compose.runtime.w_2;
import androidx.compose.runtime.z0_2;
import androidx.compose.runtime.collection.b_2;

import bb.N_2;

import java.util.Collection;
import java.util.List;

import kotlin.collections.r_2;

public abstract class ComposeScopeUtilKt {
    /**
     * These public access wrappers forward their arguments unchanged to the private helpers below.
     */
    public static final int accessCountNodesAndUpdate(v1_2 writer, d_2 anchor, f_2 applier) {
        return countNodesAndUpdate(writer, anchor, applier);
    }

    public static final void accessSkipGroup(v1_2 writer, f_2 applier, int index) {
        skipGroup(writer, applier, index);
    }

    public static final void accessComposeChildren(J_2 parent, w_2 registry, A0_2 reference, v1_2 writer) {
        composeChildren(parent, registry, reference, writer);
    }

    /**
     * On entry writer.a0() must be below anchorIndex and on exit equal to it; u_2.S is given both
     * conditions.
     */
    private static final int countNodesAndUpdate(v1_2 writer, d_2 anchor, f_2 applier) {
        int anchorIndex = writer.G(anchor);
        u_2.S(writer.a0() < anchorIndex);
        skipGroup(writer, applier, anchorIndex);
        // nodeCount starts from countNodesInGroup, then the loop either adds V0 to it or resets it
        // to zero.
        int nodeCount = countNodesInGroup(writer);
        while (writer.a0() < anchorIndex) {
            if (!writer.l0(anchorIndex)) {
                nodeCount += writer.V0();
            } else {
                // A node on the way down restarts the count below it.
                if (writer.q0()) {
                    applier.g(writer.B0(writer.a0()));
                    nodeCount = 0;
                }
                writer.c1();
            }
        }
        u_2.S(writer.a0() == anchorIndex);
        return nodeCount;
    }

    private static final int countNodesInGroup(v1_2 writer) {
        // The scan runs from parent + 1 up to, but not including, current; a negative parent ends
        // the upward walk.
        int current = writer.a0();
        int parent = writer.c0();
        // Walk up to the closest enclosing group that is a node.
        while (parent >= 0 && !writer.r0(parent)) {
            parent = writer.F0(parent);
        }
        int count = 0;
        int index = parent + 1;
        while (index < current) {
            // Where m0 holds, the scan steps one index at a time and resets on r0; elsewhere it
            // jumps ahead by j0's span.
            if (writer.m0(current, index)) {
                if (writer.r0(index)) {
                    count = 0;
                }
                index++;
            } else {
                // An r0 entry adds exactly one; any other entry adds D0's value.
                if (writer.r0(index)) {
                    count++;
                } else {
                    count += writer.D0(index);
                }
                index += writer.j0(index);
            }
        }
        return count;
    }

    private static final void skipGroup(v1_2 writer, f_2 applier, int index) {
        // If n0(index) already holds, the loop never runs and the applier is not called.
        while (!writer.n0(index)) {
            writer.W0();
            if (writer.r0(writer.c0())) {
                applier.i();
            }
            writer.T();
        }
    }

    private static final void composeChildren(J_2 parent, w_2 registry, A0_2 reference, v1_2 writer) {
        List list;
        s1_2 table = new s1_2();
        v1_2 tableWriter = table.A();
        try {
            tableWriter.I();
            tableWriter.d1(126665345, reference.c());
            v1_2.t0(tableWriter, 0, 1, null);
            tableWriter.h1(reference.f());
            list = writer.A0(reference.a(), 1, tableWriter);
            tableWriter.V0();
            tableWriter.T();
            tableWriter.U();
        } finally {
            tableWriter.L();
        }
        // list is assigned inside the try, so it is always set here; a throw leaves the method
        // after L() has run.
        z0_2 state = new z0_2(table);
        b1_2.a_2 scopes = b1_2.i;
        // The second writer and the observer exist only when scopes.b accepts; registry.l runs
        // either way.
        if (scopes.b(table, list)) {
            d1_2 observer = new d1_2() {
                @Override
                public l0_2 k(b1_2 scope, Object instance) {
                    // A parent that is itself a d1_2 answers first; a null answer counts as
                    // IGNORED.
                    Object host = parent;
                    d1_2 delegate = host instanceof d1_2 ? (d1_2) host : null;
                    l0_2 result = delegate != null ? delegate.k(scope, instance) : null;
                    if (result == null) {
                        result = l0_2.IGNORED;
                    }
                    if (result != l0_2.IGNORED) {
                        return result;
                    }
                    // Otherwise the scope, plus instance when it is non-null, is recorded on
                    // reference and SCHEDULED is returned.
                    Collection collection = (Collection) reference.d();
                    b_2 instances = null;
                    if (instance != null) {
                        instances = new b_2();
                        instances.add(instance);
                    }
                    reference.h(r_2.H0(collection, N_2.a(scope, instances)));
                    return l0_2.SCHEDULED;
                }

                @Override
                public void h(b1_2 scope) {
                }

                @Override
                public void a(Object value) {
                }
            };
            v1_2 updateWriter = table.A();
            try {
                scopes.a(updateWriter, list, observer);
            } finally {
                updateWriter.L();
            }
        }
        registry.l(reference, state);
    }
}
