/*
 * Static lookups for the chat room's noble-level display and seat data, with no state kept between
 * calls, so they can be called in any order. The seat finders scan a CRMicListBean list in order
 * and return the first match or null, and getCustomerIdByNumber builds on findMicByNumber. Most
 * methods map a level int to a color string or resource id through a switch with a fallback, where
 * 200, 210 and 220 share branches with 7, 8 and 9 wherever those appear. The rest pad a nickname
 * view, attach a gradient-masked RecyclerView decoration and pick a button label.
 */
package com.quatatec.plus.statistic.chatroom;

import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.hhd.qmgame.R;
import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.ui.chatroom.model.CRMicListBean;
import com.cybetra.yami.ui.live.im.view.LanternTextView;

import java.util.List;

/**
 * 聊天室页的等级展示/装饰辅助类。
 */
public class NobleUiHelper {

    /**
     * 根据麦位编号找到对应麦位数据。
     */
    public static CRMicListBean findMicByNumber(List<CRMicListBean> micList, int number) {
        // A null list gives null rather than throwing, just as when nothing matches.
        if (micList == null) {
            return null;
        }
        // The scan returns the first match, so if two entries share a number the earlier one wins.
        for (CRMicListBean mic : micList) {
            // Entries with an empty or null customerId are skipped, so a matching number on an
            // entry without a user still yields null.
            if (mic.number == number && !TextUtils.isEmpty(mic.customerId)) {
                return mic;
            }
        }
        return null;
    }

    /**
     * 根据麦位编号获取用户 id。
     */
    public static String getCustomerIdByNumber(List<CRMicListBean> micList, int number) {
        CRMicListBean mic = findMicByNumber(micList, number);
        // Because findMicByNumber skips empty ids, the result is either null or a non-empty
        // customerId.
        return mic == null ? null : mic.customerId;
    }

    /**
     * 根据用户 id 找到对应麦位数据。
     */
    public static CRMicListBean findMicByCustomerId(List<CRMicListBean> micList, String customerId) {
        if (micList == null) {
            return null;
        }
        for (CRMicListBean mic : micList) {
            // TextUtils.equals treats two nulls as equal, so a null customerId matches the first
            // entry whose customerId is also null. Unlike findMicByNumber, entries without a user
            // are not skipped here.
            if (TextUtils.equals(mic.customerId, customerId)) {
                return mic;
            }
        }
        return null;
    }

    /**
     * 根据 id 找到对应麦位数据。
     */
    public static CRMicListBean findMicById(List<CRMicListBean> micList, int id) {
        if (micList == null) {
            return null;
        }
        for (CRMicListBean mic : micList) {
            // The int id becomes its decimal string (for example 12 becomes "12"), and
            // CRMicListBean.equalsId decides the match. The first entry it accepts is returned.
            if (mic.equalsId(String.valueOf(id))) {
                return mic;
            }
        }
        return null;
    }

    /**
     * 爵位等级对应的渐变取色。
     *
     * @return 长度为 2 的数组：渐变起始色、渐变结束色。
     */
    public static String[] getNobleGradientColors(int level) {
        // A new two-element array is built on each call, so callers may change it without
        // affecting later results.
        String[] res = new String[2];
        // Levels 200, 210 and 220 reuse the colors of 7, 8 and 9. Any level not listed, such as 0
        // or 10, falls to the default, which is the same pair as level 1.
        switch (level) {
            case 1:
                res[0] = "#E6F2FB";
                res[1] = "#53AFF4";
                break;
            case 2:
                res[0] = "#E6FCFC";
                res[1] = "#58D6D4";
                break;
            case 3:
                res[0] = "#F8E9BD";
                res[1] = "#F9B03D";
                break;
            case 4:
                res[0] = "#BEDAF9";
                res[1] = "#5694F1";
                break;
            case 5:
                res[0] = "#CECAF3";
                res[1] = "#897EFA";
                break;
            case 6:
                res[0] = "#EDD9A5";
                res[1] = "#A16605";
                break;
            case 7:
            case 200:
                res[0] = "#D0B1FF";
                res[1] = "#7033CB";
                break;
            case 14:
                res[0] = "#FFC191";
                res[1] = "#FF7D52";
                break;
            case 11:
                res[0] = "#FFD7F1";
                res[1] = "#FF5BB0";
                break;
            case 8:
            case 210:
                res[0] = "#FDE895";
                res[1] = "#D79012";
                break;
            case 9:
            case 220:
                res[0] = "#9A66D8";
                res[1] = "#DB51D4";
                break;
            default:
                res[0] = "#E6F2FB";
                res[1] = "#53AFF4";
                break;
        }
        return res;
    }

    public static int getNobleTextColor(int level) {
        // The initial value is the result for level 1 and for every level without a case. Here
        // that includes 7, 8, 9, 200, 210 and 220, since this switch has no branches for them.
        int color = R.color.noble_text_1;
        switch (level) {
            case 1:
                color = R.color.noble_text_1;
                break;
            case 2:
                color = R.color.noble_text_2;
                break;
            case 3:
                color = R.color.noble_text_3;
                break;
            case 4:
                color = R.color.noble_text_4;
                break;
            case 5:
                color = R.color.noble_text_5;
                break;
            case 6:
                color = R.color.noble_text_6;
                break;
            case 11:
                color = R.color.noble_text_11;
                break;
            case 14:
                color = R.color.noble_text_14;
                break;
        }
        return color;
    }

    public static int getNobleSmessageIcon(int level) {
        // The default covers level 1 and unlisted levels. For example, level 10 gets the level-1
        // icon while 210 gets the level-8 one.
        int res = R.mipmap.icon_smessage_level1;
        switch (level) {
            case 2:
                res = R.mipmap.icon_smessage_level2;
                break;
            case 3:
                res = R.mipmap.icon_smessage_level3;
                break;
            case 4:
                res = R.mipmap.icon_smessage_level4;
                break;
            case 5:
                res = R.mipmap.icon_smessage_level5;
                break;
            case 6:
                res = R.mipmap.icon_smessage_level6;
                break;
            case 7:
            case 200:
                res = R.mipmap.icon_smessage_level7;
                break;
            case 8:
            case 210:
                res = R.mipmap.icon_smessage_level8;
                break;
            case 9:
            case 220:
                res = R.mipmap.icon_smessage_level9;
                break;
            case 11:
                res = R.mipmap.icon_smessage_level11;
                break;
            case 14:
                res = R.mipmap.icon_smessage_level14;
                break;
        }
        return res;
    }

    public static int getNobleWelcomeBg(int level) {
        // Only 4, 5, 6, 11 and 14 have their own background, and every other level, including 1 to
        // 3 and 7 to 9, gets the level-4 drawable. Levels 11 and 14 return mipmap ids while the
        // rest are drawables, but both are plain resource ints to the caller.
        int res = R.drawable.icon_marquee_noble_level_4;
        switch (level) {
            case 4:
                res = R.drawable.icon_marquee_noble_level_4;
                break;
            case 5:
                res = R.drawable.icon_marquee_noble_level_5;
                break;
            case 6:
                res = R.drawable.icon_marquee_noble_level_6;
                break;
            case 11:
                res = R.mipmap.icon_welcome_level11;
                break;
            case 14:
                res = R.mipmap.icon_welcome_level14;
                break;
        }
        return res;
    }

    /**
     * @param level 爵位等级
     * @return 展示的icon
     */
    public static int getMarqueeNobleIcon(int level) {
        // Unlisted levels keep pmdbg_icon. Only 4, 5, 6, 11 and 14 get a level-specific marquee
        // image.
        int imgRes = R.mipmap.pmdbg_icon;
        switch (level) {
            case 11:
                imgRes = R.drawable.img_marquee_noble_level_11;
                break;
            case 14:
                imgRes = R.drawable.img_marquee_noble_level_14;
                break;
            case 4:
                imgRes = R.drawable.img_marquee_noble_level_4;
                break;
            case 5:
                imgRes = R.drawable.img_marquee_noble_level_5;
                break;
            case 6:
                imgRes = R.drawable.img_marquee_noble_level_6;
                break;
            default:
                break;
        }
        return imgRes;
    }

    public static int getNobleMessageBg(int level) {
        // Levels 1 to 3 and unknown levels keep the plain shape background. Each listed level from
        // 4 up gets an image background instead.
        int res = R.drawable.shape_chat_room_text_message;
        switch (level) {
            case 4:
                res = R.mipmap.icon_message_level4_bg;
                break;
            case 5:
                res = R.mipmap.icon_message_level5_bg;
                break;
            case 6:
                res = R.mipmap.icon_message_level6_bg;
                break;
            case 7:
            case 200:
                res = R.mipmap.icon_message_level7_bg;
                break;
            case 8:
            case 210:
                res = R.mipmap.icon_message_level8_bg;
                break;
            case 9:
            case 220:
                res = R.mipmap.icon_message_level9_bg;
                break;
            case 11:
                res = R.mipmap.icon_message_level11_bg;
                break;
            case 14:
                res = R.mipmap.icon_message_level14_bg;
                break;
        }
        return res;
    }

    public static int getWealthBadgeIcon(boolean male, long wealth) {
        // Wealth tiers are [1000, 10000) for tier 1, [10000, 100000) for tier 2 and 100000 or more
        // for tier 3. The male flag only chooses the icon set, so 9999 maps to tier 1 and 10000 to
        // tier 2 for either gender.
        if (male) {
            if (wealth >= 1000 && wealth < 10000) {
                return R.mipmap.icon_cr_f_m_man_1;
            } else if (wealth >= 10000 && wealth < 100000) {
                return R.mipmap.icon_cr_f_m_man_2;
            } else if (wealth >= 100000) {
                return R.mipmap.icon_cr_f_m_man_3;
            }
        } else {
            if (wealth >= 1000 && wealth < 10000) {
                return R.mipmap.icon_cr_f_m_female_1;
            } else if (wealth >= 10000 && wealth < 100000) {
                return R.mipmap.icon_cr_f_m_female_2;
            } else if (wealth >= 100000) {
                return R.mipmap.icon_cr_f_m_female_3;
            }
        }
        // Wealth below 1000, including zero and negatives, reaches here and returns 0 instead of
        // an icon id, so a caller has to check for 0 before using the result as a resource.
        return 0;
    }

    public static int getNobleWelcomeIcon(int level) {
        // The level mapping matches getNobleSmessageIcon, with welcome icons instead: the default
        // serves level 1 and unknown levels, and 200, 210 and 220 follow 7, 8 and 9.
        int res = R.mipmap.icon_welcome_level1;
        switch (level) {
            case 2:
                res = R.mipmap.icon_welcome_level2;
                break;
            case 3:
                res = R.mipmap.icon_welcome_level3;
                break;
            case 4:
                res = R.mipmap.icon_welcome_level4;
                break;
            case 5:
                res = R.mipmap.icon_welcome_level5;
                break;
            case 6:
                res = R.mipmap.icon_welcome_level6;
                break;
            case 7:
            case 200:
                res = R.mipmap.icon_welcome_level7;
                break;
            case 8:
            case 210:
                res = R.mipmap.icon_welcome_level8;
                break;
            case 9:
            case 220:
                res = R.mipmap.icon_welcome_level9;
                break;
            case 11:
                res = R.mipmap.icon_welcome_level11;
                break;
            case 14:
                res = R.mipmap.icon_welcome_level14;
                break;
        }
        return res;
    }

    public static int getNobleUpgradeTextColor(int level) {
        // Resource suffixes do not follow level numbers. Levels 1 to 6 match their suffix and
        // unlisted levels use _01, while 11 maps to _07, 14 to _08, 7 and 200 to _09, 8 and 210 to
        // _10, and 9 and 220 to _11. getNobleUpgradeIcon and getNobleUpgradeBg use the same
        // mapping, so a new level needs matching cases in all three.
        int res = R.color.noble_upgrade_text_01;
        switch (level) {
            case 2:
                res = R.color.noble_upgrade_text_02;
                break;
            case 3:
                res = R.color.noble_upgrade_text_03;
                break;
            case 4:
                res = R.color.noble_upgrade_text_04;
                break;
            case 5:
                res = R.color.noble_upgrade_text_05;
                break;
            case 6:
                res = R.color.noble_upgrade_text_06;
                break;
            case 7:
            case 200:
                res = R.color.noble_upgrade_text_09;
                break;
            case 8:
            case 210:
                res = R.color.noble_upgrade_text_10;
                break;
            case 9:
            case 220:
                res = R.color.noble_upgrade_text_11;
                break;
            case 11:
                res = R.color.noble_upgrade_text_07;
                break;
            case 14:
                res = R.color.noble_upgrade_text_08;
                break;
        }
        return res;
    }

    public static int getNobleUpgradeIcon(int level) {
        // This uses the same suffix mapping as getNobleUpgradeTextColor, so level 14 returns icon
        // _08.
        int res = R.mipmap.icon_noble_upgrade_icon_01;
        switch (level) {
            case 2:
                res = R.mipmap.icon_noble_upgrade_icon_02;
                break;
            case 3:
                res = R.mipmap.icon_noble_upgrade_icon_03;
                break;
            case 4:
                res = R.mipmap.icon_noble_upgrade_icon_04;
                break;
            case 5:
                res = R.mipmap.icon_noble_upgrade_icon_05;
                break;
            case 6:
                res = R.mipmap.icon_noble_upgrade_icon_06;
                break;
            case 7:
            case 200:
                res = R.mipmap.icon_noble_upgrade_icon_09;
                break;
            case 8:
            case 210:
                res = R.mipmap.icon_noble_upgrade_icon_10;
                break;
            case 9:
            case 220:
                res = R.mipmap.icon_noble_upgrade_icon_11;
                break;
            case 11:
                res = R.mipmap.icon_noble_upgrade_icon_07;
                break;
            case 14:
                res = R.mipmap.icon_noble_upgrade_icon_08;
                break;
        }
        return res;
    }

    public static int getNobleUpgradeBg(int level) {
        // The suffix mapping is the same again, so level 210 returns background _10.
        int res = R.mipmap.icon_noble_upgrade_bg_01;
        switch (level) {
            case 2:
                res = R.mipmap.icon_noble_upgrade_bg_02;
                break;
            case 3:
                res = R.mipmap.icon_noble_upgrade_bg_03;
                break;
            case 4:
                res = R.mipmap.icon_noble_upgrade_bg_04;
                break;
            case 5:
                res = R.mipmap.icon_noble_upgrade_bg_05;
                break;
            case 6:
                res = R.mipmap.icon_noble_upgrade_bg_06;
                break;
            case 7:
            case 200:
                res = R.mipmap.icon_noble_upgrade_bg_09;
                break;
            case 8:
            case 210:
                res = R.mipmap.icon_noble_upgrade_bg_10;
                break;
            case 9:
            case 220:
                res = R.mipmap.icon_noble_upgrade_bg_11;
                break;
            case 11:
                res = R.mipmap.icon_noble_upgrade_bg_07;
                break;
            case 14:
                res = R.mipmap.icon_noble_upgrade_bg_08;
                break;
        }
        return res;
    }

    public static String getNobleHexColor(int level) {
        // The fallback #1D567E serves level 1 and every unlisted level. Levels 8, 210, 9 and 220
        // all give #DE2424.
        String nameColor = "#1D567E";
        switch (level) {
            case 2:
                nameColor = "#3A9BA6";
                break;
            case 3:
                nameColor = "#EB7D2D";
                break;
            case 4:
                nameColor = "#5950D5";
                break;
            case 5:
                nameColor = "#7647AB";
                break;
            case 6:
                nameColor = "#BE341F";
                break;
            case 7:
            case 200:
                nameColor = "#7033CB";
                break;
            case 8:
            case 210:
                nameColor = "#DE2424";
                break;
            case 9:
            case 220:
                nameColor = "#DE2424";
                break;
            case 11:
                nameColor = "#DD2F89";
                break;
            case 14:
                nameColor = "#E6420E";
                break;
        }
        return nameColor;
    }

    /**
     * Adds a fading-edge item decoration to the list.
     */
    public static void addFadingEdgeDecoration(RecyclerView rv) {
        // A null view is ignored, so callers need no guard.
        if (rv == null) {
            return;
        }
        Paint paint = new Paint();
        // DST_IN keeps the already-drawn content only where the paint's source has alpha, scaled
        // by that alpha.
        PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        paint.setXfermode(xfermode);
        // The gradient runs vertically from y=0 to y=200 px, from fully transparent (0) to opaque
        // black. A null positions array spreads the two colors evenly, and CLAMP keeps everything
        // below y=200 opaque. Drawn with the DST_IN paint, this hides content near the top and
        // leaves content from 200 px down unchanged.
        final LinearGradient shader = new LinearGradient(0, 0, 0, 200, new int[]{0, 0xFF000000}, null, Shader.TileMode.CLAMP);
        // The paint, mode and shader are created per call and handed to a new decoration, so
        // calling this twice on one list adds a second decoration.
        rv.addItemDecoration(new FadingEdgeDecoration(paint, xfermode, shader));
    }

    public static String getGuessButtonText(int status) {
        // Status 0 and any unknown status give the join label (我要参加), 1 gives the joined label
        // (已参加) and 2 gives the cancel-waiting label (取消候场).
        String buttonText = "我要参加";
        switch (status) {
            case 0:
                buttonText = "我要参加";
                break;
            case 1:
                buttonText = "已参加";
                break;
            case 2:
                buttonText = "取消候场";
                break;
        }
        return buttonText;
    }

    public static void applyNoblePadding(int level, LanternTextView tvNickName) {
        int statusDensity1;
        int statusDensity2;
        int statusDensity3;
        int statusDensity4;

        // Each branch sets left, top, right and bottom values through DensityUtils.dp2px, in the
        // order setPadding takes them. Levels 1 to 3 match the default of 10 on every side, and
        // level 6, for example, gives 22, 20, 18 and 14. Levels 200, 210 and 220 share with 7, 8
        // and 9, and 11 shares with 14.
        switch (level) {
            case 1:
                statusDensity1 = DensityUtils.dp2px(10);
                statusDensity2 = DensityUtils.dp2px(10);
                statusDensity3 = DensityUtils.dp2px(10);
                statusDensity4 = DensityUtils.dp2px(10);
                break;
            case 2:
                statusDensity1 = DensityUtils.dp2px(10);
                statusDensity2 = DensityUtils.dp2px(10);
                statusDensity3 = DensityUtils.dp2px(10);
                statusDensity4 = DensityUtils.dp2px(10);
                break;
            case 3:
                statusDensity1 = DensityUtils.dp2px(10);
                statusDensity2 = DensityUtils.dp2px(10);
                statusDensity3 = DensityUtils.dp2px(10);
                statusDensity4 = DensityUtils.dp2px(10);
                break;
            case 4:
                statusDensity1 = DensityUtils.dp2px(18);
                statusDensity2 = DensityUtils.dp2px(14);
                statusDensity3 = DensityUtils.dp2px(14);
                statusDensity4 = DensityUtils.dp2px(10);
                break;
            case 5:
                statusDensity1 = DensityUtils.dp2px(16);
                statusDensity2 = DensityUtils.dp2px(18);
                statusDensity3 = DensityUtils.dp2px(16);
                statusDensity4 = DensityUtils.dp2px(12);
                break;
            case 6:
                statusDensity1 = DensityUtils.dp2px(22);
                statusDensity2 = DensityUtils.dp2px(20);
                statusDensity3 = DensityUtils.dp2px(18);
                statusDensity4 = DensityUtils.dp2px(14);
                break;
            case 8:
            case 210:
                statusDensity1 = DensityUtils.dp2px(28);
                statusDensity2 = DensityUtils.dp2px(24);
                statusDensity3 = DensityUtils.dp2px(20);
                statusDensity4 = DensityUtils.dp2px(20);
                break;
            case 9:
            case 220:
                statusDensity1 = DensityUtils.dp2px(32);
                statusDensity2 = DensityUtils.dp2px(26);
                statusDensity3 = DensityUtils.dp2px(26);
                statusDensity4 = DensityUtils.dp2px(18);
                break;
            case 7:
            case 200:
                statusDensity1 = DensityUtils.dp2px(28);
                statusDensity2 = DensityUtils.dp2px(22);
                statusDensity3 = DensityUtils.dp2px(18);
                statusDensity4 = DensityUtils.dp2px(18);
                break;
            case 11:
            case 14:
                statusDensity1 = DensityUtils.dp2px(22);
                statusDensity2 = DensityUtils.dp2px(22);
                statusDensity3 = DensityUtils.dp2px(18);
                statusDensity4 = DensityUtils.dp2px(18);
                break;
            default:
                statusDensity1 = DensityUtils.dp2px(10);
                statusDensity2 = DensityUtils.dp2px(10);
                statusDensity3 = DensityUtils.dp2px(10);
                statusDensity4 = DensityUtils.dp2px(10);
                break;

        }

        // tvNickName is not null-checked, so a null view throws NullPointerException here.
        tvNickName.setPadding(statusDensity1, statusDensity2, statusDensity3, statusDensity4);
    }

}
