/*
 * Stateless singleton forwarding to the ViewStructure calls used to build virtual children for
 * autofill. The usual order is to grow the child count, create each child at its index, then set
 * that child's id and bounds.
 */
package annotation;

import android.view.ViewStructure;

import compat.DoNotInline;
import compat.RequiresApi;

import nullness.NotNull;
import nullness.Nullable;

public final class ViewStructureHelper {
    public static final ViewStructureHelper INSTANCE = new ViewStructureHelper();

    /**
     * Returns the index of the first of the num slots just added; pass it, and the indexes after
     * it, to newChild. Example: with 2 children, addChildCount(3) returns 2 and frees slots 2, 3
     * and 4.
     */
    @DoNotInline
    @RequiresApi
    public final int addChildCount(@NotNull ViewStructure structure, int num) {
        return structure.addChildCount(num);
    }

    @DoNotInline
    @Nullable
    @RequiresApi
    public final ViewStructure newChild(@NotNull ViewStructure structure, int index) {
        return structure.newChild(index);
    }

    /**
     * left and top place the node within its parent, and scrollX and scrollY give its scroll
     * offset.
     */
    @DoNotInline
    @RequiresApi
    public final void setDimens(@NotNull ViewStructure structure, int left, int top, int scrollX, int scrollY, int width, int height) {
        structure.setDimens(left, top, scrollX, scrollY, width, height);
    }

    @DoNotInline
    @RequiresApi
    public final void setId(@NotNull ViewStructure structure, int id, @Nullable String packageName, @Nullable String typeName, @Nullable String entryName) {
        structure.setId(id, packageName, typeName, entryName);
    }

    private ViewStructureHelper() {
    }
}
