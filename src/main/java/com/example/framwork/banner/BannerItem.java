package com.example.framwork.banner;

/** An item of a banner (HomeFragment keeps a list of them). */
public class BannerItem {
}
