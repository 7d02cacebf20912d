// Stand-in for the AppLovin SDK (an ad service, not rebuilt here): only the members the adapter calls.
package com.applovin.sdk;

public final class AppLovinSdkSettings {
}
