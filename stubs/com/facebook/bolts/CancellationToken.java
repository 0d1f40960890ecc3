// Stand-in for Facebook's bolts CancellationToken.
package com.facebook.bolts;

public class CancellationToken {
    public boolean cancellationRequested;

    public boolean isCancellationRequested() {
        return cancellationRequested;
    }
}
