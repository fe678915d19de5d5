/*
 * Fluent permission request: set the permissions and callbacks, then call start.
 */
package permission2;

public interface Request2 {

    Request2 setPermissions(String... permissions);

    Request2 setOnGranted(Action listener);

    Request2 setOnDenied(Action listener);

    void start();
    
}
