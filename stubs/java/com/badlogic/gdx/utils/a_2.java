package com.badlogic.gdx.utils;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Stand-in for libGDX's Array (shrunk name utils.a_2): an ordered list with its size in b. Its
 * iterator walks a snapshot, so items may be removed while iterating.
 */
public class a_2<T> implements Iterable<T> {
    /** Number of items. */
    public int b;
    private final ArrayList<T> items = new ArrayList<>();

    /** Adds an item. */
    public void a(T item) {
        items.add(item);
        b = items.size();
    }

    /** The item at index. */
    public T a(int index) {
        return items.get(index);
    }

    /** Removes the first item that is item (identity) or equals it; true if one was removed. */
    public boolean b(T item, boolean identity) {
        for (int n = 0; n < items.size(); n++) {
            T at = items.get(n);
            if (identity ? at == item : item == null ? at == null : item.equals(at)) {
                items.remove(n);
                b = items.size();
                return true;
            }
        }
        return false;
    }

    @Override
    public Iterator<T> iterator() {
        // Walks a copy, so removals during the loop don't change it; libGDX's Array iterates its
        // live items instead.
        return new ArrayList<>(items).iterator();
    }
}
