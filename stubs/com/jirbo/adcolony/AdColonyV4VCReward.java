// Stand-in for the AdColony SDK (an ad service, not rebuilt here): only the members the adapter calls.
package com.jirbo.adcolony;

public class AdColonyV4VCReward {
}
