// Stand-in for an AppLovin task result.
package com.applovin.impl;

public class r4_2 {
}
