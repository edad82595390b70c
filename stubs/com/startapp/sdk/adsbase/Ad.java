// Stand-in for the StartApp SDK's Ad (com.startapp.sdk.adsbase): an ad that never arrives.
package com.startapp.sdk.adsbase;

public class Ad {
}
