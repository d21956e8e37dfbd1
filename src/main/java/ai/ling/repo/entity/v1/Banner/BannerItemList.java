package ai.ling.repo.entity.v1.Banner;

import java.io.Serializable;
import java.util.List;

/**
 * 类的介绍： banner item list
 */
public class BannerItemList implements Serializable {
    /**
     * No default is set, so list stays null until assigned.
     */
    public List<BannerItem> list;
}
