// Stand-in for an AppLovin ad request.
package com.applovin.impl;

public class b_2 {
}
