// Stand-in for an AppLovin mediated ad.
package com.applovin.impl;

public class h_2 {
}
