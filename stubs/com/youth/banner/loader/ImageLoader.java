// Stand-in for youth Banner's ImageLoader (com.youth.banner:banner 1.4.x, not served here): the banner asks
// it for one ImageView per page and has it show the page's image.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
