package com.ixvera.matchmakernet.ui.mine.bean;

public class UploadImgBean {
}
