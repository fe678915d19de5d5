/*
 * Declares a single test that accepts or rejects an Item.
 */
package predicates;

import item.Item;

public interface Filter {
    boolean accept(Item file);
}
