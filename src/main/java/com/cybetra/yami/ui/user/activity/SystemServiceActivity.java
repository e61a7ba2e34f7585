package com.cybetra.yami.ui.user.activity;

/** The mine menu's customer service entry: the in-app customer service (KeFuActivity). */
public class SystemServiceActivity extends KeFuActivity {
}
