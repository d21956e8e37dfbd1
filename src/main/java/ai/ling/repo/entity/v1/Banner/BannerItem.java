/*
 * Pairs a banner image string with its target string.
 */
package ai.ling.repo.entity.v1.Banner;

import java.io.Serializable;

/**
 * 类的介绍： banner item
 */
public class BannerItem implements Serializable {
    public String target;
    public String image;
}
