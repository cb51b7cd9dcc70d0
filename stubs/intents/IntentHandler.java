// Stand-in for FCM's intent handler (handle(Intent)).
package intents;

import android.content.Intent;

public interface IntentHandler {
    void handle(Intent intent);
}
