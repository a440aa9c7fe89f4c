/*
 * ArrayList meant for TypeItem elements. The Object-taking contains, indexOf, lastIndexOf and
 * remove first check that the argument is a TypeItem, answering false or -1 otherwise. Otherwise
 * they delegate to typed methods that call the ArrayList versions.
 */
package types;

import java.util.ArrayList;

/**
 * A list of {@link TypeItem} elements; lookups with any other object find nothing.
 */
public final class TypeList extends ArrayList implements TypeCollection {
    /**
     * The capacity only sizes the initial backing array; ArrayList throws IllegalArgumentException
     * for a negative value.
     */
    public TypeList(int inputCapacity) {
        super(inputCapacity);
    }

    public boolean containsType(TypeItem o) {
        return super.contains(o);
    }

    public int indexOfType(TypeItem o) {
        return super.indexOf(o);
    }

    public int getSize() {
        return super.size();
    }

    public int lastIndexOfType(TypeItem o) {
        return super.lastIndexOf(o);
    }

    public boolean removeType(TypeItem o) {
        return super.remove(o);
    }

    @Override
    public final boolean contains(Object o) {
        // null fails the instanceof check, so a stored null is never reported as contained or
        // removed.
        if (!(o instanceof TypeItem)) return false;
        return containsType((TypeItem) o);
    }

    @Override
    public final int indexOf(Object o) {
        if (!(o instanceof TypeItem)) return -1;
        return indexOfType((TypeItem) o);
    }

    @Override
    public final int lastIndexOf(Object o) {
        if (!(o instanceof TypeItem)) return -1;
        return lastIndexOfType((TypeItem) o);
    }

    @Override
    public final boolean remove(Object o) {
        if (!(o instanceof TypeItem)) return false;
        return removeType((TypeItem) o);
    }

    /**
     * size goes through getSize, which calls super.size, so the two never recurse into each other.
     */
    @Override
    public final int size() {
        return getSize();
    }
}
