// Stands in for the AppLovin ad SDK's internal SDK-instance class (not served here), as a type
// the merged click handler takes. No members are called.
package com.applovin.impl.sdk;

public class k_2 {
}
