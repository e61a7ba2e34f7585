package com.cybetra.yami.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.common.widget.titlebar.TitleBar;
import com.cybetra.yami.ui.user.bean.DaVSkillBean;
import com.orhanobut.hawk.Hawk;
import com.quatatec.plus.statistic.contentcheck.ContentChecker;

import org.simple.eventbus.Subscriber;

/**
 * The first step of a skill certification: the skill's text introduction (up to 200 characters,
 * when the skill takes one). A changed introduction passes the content check first; then the
 * skill-avatar step (AuthSkillAvatarActivity) follows. The skill being certified comes in as
 * "extra_voice_info"; its draft is kept under AUTH_DAVINFOBEAN_CACHE.
 */
public class AuthVoiceNActivity extends BaseActivity<BasePresenter> {
    static final String EXTRA_VOICE_INFO = "extra_voice_info";
    private static final String CACHE_KEY = "AUTH_DAVINFOBEAN_CACHE";

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.et_introduce)
    EditText et_introduce;
    @BindView(R.id.tv_input_number)
    TextView tv_input_number;
    @BindView(R.id.ll_introduce)
    View ll_introduce;

    DaVSkillBean voiceAuthInfo;
    private boolean introduceChanged;

    public static void start(Context context, DaVSkillBean skill) {
        context.startActivity(new Intent(context, AuthVoiceNActivity.class).putExtra(EXTRA_VOICE_INFO, skill));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_auth_voice_n;
    }

    @Override
    public void initView() {
        voiceAuthInfo = (DaVSkillBean) getIntent().getSerializableExtra(EXTRA_VOICE_INFO);
        DaVSkillBean draft = Hawk.get(CACHE_KEY);
        if (draft != null && TextUtils.equals(draft.skillId, voiceAuthInfo.skillId)) {
            voiceAuthInfo = draft;
        }
        titleBar.setTitle(voiceAuthInfo.name);
        ll_introduce.setVisibility(TextUtils.equals("1", voiceAuthInfo.enableIntroduction) ? View.VISIBLE : View.GONE);
        et_introduce.setText(voiceAuthInfo.textIntroduce);
        tv_input_number.setText(et_introduce.length() + "/200");
        et_introduce.addTextChangedListener(new IntroTextWatcher(this));
    }

    @OnClick({R.id.tv_next})
    public void onClick(View view) {
        if (introduceChanged) {
            ContentChecker.getInstance().checkText(UserSessionManager.getCustomerId(), et_introduce.getText().toString(),
                    "skill_introduce", new SensitiveTextCallback(this));
        } else {
            goNext();
        }
    }

    /** The introduction differs from the skill's saved one. */
    public void onIntroduceChanged() {
        introduceChanged = true;
    }

    /** The changed introduction passed the content check. */
    public void onIntroduceChecked() {
        voiceAuthInfo.textIntroduce = et_introduce.getText().toString();
        introduceChanged = false;
        goNext();
    }

    private void goNext() {
        Hawk.put(CACHE_KEY, voiceAuthInfo);
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_VOICE_INFO, voiceAuthInfo);
        bundle.putBoolean("need_upload_pic", TextUtils.equals("1", voiceAuthInfo.enableUploadPic));
        startActivity(new Intent(this, AuthSkillAvatarActivity.class).putExtras(bundle));
    }

    /** The certification was submitted from the avatar step: this step is done too. */
    @Subscriber(tag = "AuthVoiceUploadPictureActivityFinish")
    public void onCertificationSubmitted(String o) {
        Hawk.delete(CACHE_KEY);
        finish();
    }
}
