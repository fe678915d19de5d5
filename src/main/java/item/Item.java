/*
 * An entry that a predicates.Filter accepts or rejects.
 */
package item;

public interface Item {
}
