/*
 * Only declares the BannerType enum, with story and book constants.
 */
package ai.ling.repo;

/**
 * Banner 的仓库
 */
public class BannerRepo {

    public enum BannerType{
        story,
        book,
    }
}
