// Stand-in for the XBanner library (com.stx.xhb.androidx), which no registry here serves: only the members CarCheck calls.
package com.stx.xhb.androidx.entity;

/**
 * An item a banner shows: its image address and its title.
 */
public interface BaseBannerInfo {
    String getXBannerUrl();

    String getXBannerTitle();
}
