// Stand-in for an AppLovin consent screen.
package com.applovin.impl;

public class q0_2 {
}
