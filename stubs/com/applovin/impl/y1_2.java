// Stand-in for an AppLovin listener of loaded items.
package com.applovin.impl;

import java.util.List;

public interface y1_2 {
    void a(List<?> items);
}
