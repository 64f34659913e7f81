// Stand-in for PictureSelector 2.5 (com.github.LuckSiege:PictureSelector, not served): media type codes
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }
}
