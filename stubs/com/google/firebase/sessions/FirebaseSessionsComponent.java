// Stand-in for Firebase Sessions' component: the member that reads a session's id.
package com.google.firebase.sessions;

import sessions.SessionInput;

public interface FirebaseSessionsComponent {
    final class MainModule {
        private MainModule() {}

        public static String c(SessionInput input) {
            return input.getSessionId();
        }
    }
}
