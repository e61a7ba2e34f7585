package com.cybetra.yami.ui.user.activity;

/** The mine tab's dress-up entry: the user's dress-up items (MyDressUpActivity). */
public class DressUpMainActivity extends MyDressUpActivity {
}
