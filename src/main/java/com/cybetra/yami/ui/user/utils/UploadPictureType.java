package com.cybetra.yami.ui.user.utils;

/** What an uploaded picture is for. */
public enum UploadPictureType {
    UPDATEAVATAR, UPDATEPICTURE, UPDATECARD, UPDATECARD_EDIT
}
