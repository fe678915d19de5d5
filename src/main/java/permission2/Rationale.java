/*
 * Action with one no-argument method, execute, that returns nothing.
 */
package permission2;

public interface Rationale {

    void execute();

}
