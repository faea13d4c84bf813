/*
 * Receives the list of uploaded image addresses together with a separate carousel URL.
 */
package com.telbelix.view;

import java.util.List;

/**
 * 上传图片返回的地址
 */
public interface IGetUploadBackImgUrl {
    void getbackImageUrl(List<String> listUrl, String mCarouselUrl);
}
