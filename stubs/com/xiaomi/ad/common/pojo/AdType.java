// Stand-in for the Xiaomi ad SDK: the ad types MiADImplement asks for.
package com.xiaomi.ad.common.pojo;

public enum AdType {
    AD_BANNER,
    AD_INTERSTITIAL
}
