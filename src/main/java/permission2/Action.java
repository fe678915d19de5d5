/*
 * Callback that receives the list of permissions a request reports on.
 */
package permission2;

import java.util.List;

public interface Action {
    void onResult(List<String> permissions);
}
