package com.entity;

/**
 * apps/general/uploadImage 的返回; its image URLs are read from the JSON directly.
 */
public class GetImageUrlEntity {
}
