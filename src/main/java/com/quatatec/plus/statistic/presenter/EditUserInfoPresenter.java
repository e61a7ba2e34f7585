package com.quatatec.plus.statistic.presenter;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.base.BaseResponse;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.common.utils.ZodiacUtils;
import com.cybetra.yami.ui.user.activity.EditUserInfoActivity;
import com.cybetra.yami.ui.user.bean.UserEditInfo;
import com.orhanobut.hawk.Hawk;
import com.quatatec.plus.statistic.contract.EditUserInfoContract;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import io.reactivex.Observable;

/**
 * The edit-profile screen's presenter: loads the profile (and keeps the last one in Hawk under
 * EditUserInfoActivity.CACHE_KEY_EDIT_USER_INFO) and runs the birthday, gender and constellation
 * pickers, saving each pick at once.
 */
public class EditUserInfoPresenter extends BasePresenter<EditUserInfoContract.View> {
    /** Below this age the user is told to use the app with a guardian. */
    public static final int ADULT_AGE = 18;

    public void loadUserEditInfo(String customerId) {
        subscribe(ApiClient.userService().queryUserEditInfo(customerId), new BaseHttpObserver<UserEditInfo>() {
            @Override
            protected void onSuccess(UserEditInfo userEditInfo) {
                Hawk.put(EditUserInfoActivity.CACHE_KEY_EDIT_USER_INFO, userEditInfo);
                if (view != null) {
                    view.showUserEditInfo(userEditInfo);
                }
            }
        });
    }

    public UserEditInfo getCacheUserEditInfo() {
        return Hawk.get(EditUserInfoActivity.CACHE_KEY_EDIT_USER_INFO);
    }

    /** The hobbies joined by spaces; with none, "未设置" when showEmpty, else nothing. */
    public void showHobbies(List<String> interestList, boolean showEmpty, TextView textView) {
        if (interestList == null || interestList.isEmpty()) {
            textView.setText(showEmpty ? "未设置" : "");
        } else {
            textView.setText(TextUtils.join(" ", interestList));
        }
    }

    /** A date picker on the shown birthday ("yyyy-MM-dd"); the picked date is saved at once. */
    public void showBirthdayPicker(Context context, TextView birthdayView, String customerId) {
        Calendar calendar = Calendar.getInstance();
        String current = birthdayView.getText().toString();
        if (current.matches("\\d{4}-\\d{2}-\\d{2}")) {
            calendar.set(Integer.parseInt(current.substring(0, 4)), Integer.parseInt(current.substring(5, 7)) - 1,
                    Integer.parseInt(current.substring(8, 10)));
        }
        DatePickerDialog dialog = new DatePickerDialog(context, (picker, year, month, day) ->
                modifyBirthday(customerId, year, month, day), calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    /** Saves the birthday (month 0-11); a minor is then warned. */
    public void modifyBirthday(String customerId, int year, int month, int day) {
        String birthday = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day);
        boolean minor = isMinor(year, month, day, Calendar.getInstance());
        save(ApiClient.userService().updateBirthday(customerId, birthday), () -> {
            view.onBirthdayModified(birthday);
            if (minor) {
                view.showMinorWarning();
            }
        });
    }

    /** Whether someone born on that day (month 0-11) is not yet ADULT_AGE on today. */
    public static boolean isMinor(int year, int month, int day, Calendar today) {
        int age = today.get(Calendar.YEAR) - year;
        int thisMonth = today.get(Calendar.MONTH);
        if (thisMonth < month || (thisMonth == month && today.get(Calendar.DAY_OF_MONTH) < day)) {
            age--;
        }
        return age < ADULT_AGE;
    }

    /** 男 or 女, the current one checked; a different pick is saved. */
    public void showGenderPicker(String current) {
        String[] genders = {"男", "女"};
        int checked = TextUtils.equals("男", current) ? 0 : 1;
        new AlertDialog.Builder(context).setSingleChoiceItems(genders, checked, (dialog, which) -> {
            dialog.dismiss();
            if (which != checked) {
                modifyGender(which == 0 ? "1" : "0");
            }
        }).show();
    }

    public void modifyGender(String gender) {
        save(ApiClient.userService().updateGender(UserSessionManager.getCustomerId(), gender),
                () -> view.onGenderModified(gender));
    }

    /** The twelve constellations, the current one checked; a different pick is saved. */
    public void showConstellationPicker(Context context, String current) {
        String[] names = ZodiacUtils.constellationNames;
        int checked = -1;
        for (int i = 0; i < names.length; i++) {
            if (TextUtils.equals(names[i], current)) {
                checked = i;
            }
        }
        int currentIndex = checked;
        new AlertDialog.Builder(context).setSingleChoiceItems(names, checked, (dialog, which) -> {
            dialog.dismiss();
            if (which != currentIndex) {
                modifyConstellation(names[which]);
            }
        }).show();
    }

    public void modifyConstellation(String constellation) {
        save(ApiClient.userService().updateStarSign(UserSessionManager.getCustomerId(), constellation),
                () -> view.onConstellationModified(constellation));
    }

    /** type 1 a profile photo, 2 the voice card. */
    public void deletePicture(String id, int type) {
        save(type == 2 ? ApiClient.userService().removeVoiceIdentificationCard(id) : ApiClient.userService().removeAppearance(id),
                () -> view.onPictureDeleted());
    }

    /** Sends a change; the server's answer counts as saved with or without data. */
    private void save(Observable<? extends BaseResponse> request, Runnable onSaved) {
        subscribe(request, new BaseHttpObserver<Object>() {
            @Override
            protected void onSuccess(Object data) {
                onEmpty();
            }

            @Override
            protected void onEmpty() {
                if (view != null) {
                    onSaved.run();
                }
            }
        });
    }
}
