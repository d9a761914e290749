// Stand-in for the channel's sign-in and billing SDK (not served by any registry): only what the adapter calls.
package com.xiaomi.gamecenter.sdk.entry;

public class MiAccountInfo {
    private final String uid, sessionId;

    public MiAccountInfo(String uid, String sessionId) {
        this.uid = uid;
        this.sessionId = sessionId;
    }

    public String getUid() { return uid; }

    public String getSessionId() { return sessionId; }
}
