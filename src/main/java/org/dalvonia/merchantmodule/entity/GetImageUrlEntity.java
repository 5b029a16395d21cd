package org.dalvonia.merchantmodule.entity;

/**
 * Holder the image and rich-text screens create for uploaded image urls; they read nothing from it.
 */
public class GetImageUrlEntity {
}
