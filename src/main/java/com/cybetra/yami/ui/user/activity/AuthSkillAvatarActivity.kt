/*
 * Runs one step of a skill application in which the user supplies an avatar photo. The step shows
 * any existing or server-provided avatar and lets the user take a picture or pick one from the
 * gallery. Either source leads to mLuBanUtil.compress, whose callback passes the compressed file
 * to presenter.uploadImage; uploadImageSuccess then stores the returned URL in mExtraSkillBean and
 * enables btn_complete. Gallery picks go through a lazily created TakePhoto instance tied to the
 * activity's lifecycle and permission callbacks, while camera shots use TakingPictureActivity with
 * request code 102. Completing calls presenter.complete, and introduceAudioUploadSuccess opens
 * AuthSkillAvatarRetActivity.
 */
package com.cybetra.yami.ui.user.activity

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.view.animation.TranslateAnimation
import android.widget.TextView
import com.libalum.TakingPictureActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import com.quatatec.plus.statistic.util.EventPoster
import com.quatatec.plus.statistic.image.ImageLoader
import com.cybetra.yami.R
import com.cybetra.yami.common.base.BaseActivity
import com.cybetra.yami.common.events.TaskEvent
import com.cybetra.yami.common.utils.LuBanUtil
import com.cybetra.yami.ui.user.bean.DaVSkillBean
import com.cybetra.yami.ui.user.bean.SkillAvatarAndSampleAvatarBean
import com.cybetra.yami.ui.user.module.skill.AuthVoiceUploadPictureContract
import com.cybetra.yami.ui.user.module.skill.AuthVoiceUploadPicturePresenter
import java.io.File
import java.lang.ref.WeakReference
import kotlinx.android.synthetic.main.auth_skill_avatar.*
import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.app.TakePhotoImpl
import org.devio.takephoto.model.InvokeParam
import org.devio.takephoto.model.TContextWrap
import org.devio.takephoto.model.TResult
import org.devio.takephoto.permission.InvokeListener
import org.devio.takephoto.permission.PermissionManager
import org.devio.takephoto.permission.TakePhotoInvocationHandler
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

/**
 * Acts as the presenter's view, the TakePhoto result listener, the TakePhoto permission listener
 * and the LuBan compression callback, so every stage of the photo flow calls back into this class.
 */
class AuthSkillAvatarActivity : BaseActivity<AuthVoiceUploadPicturePresenter>(),
    AuthVoiceUploadPictureContract.View, TakePhoto.TakeResultListener,
    InvokeListener, LuBanUtil.LuBanCallback {

    /**
     * Read from the "extra_voice_info" extra; its skillHeadPortraitUrl is overwritten when a new
     * avatar uploads, and the whole bean is forwarded to AuthSkillAvatarRetActivity.
     */
    var mExtraSkillBean: DaVSkillBean? = null
    private var takePhoto: TakePhoto? = null
    private var needUploadPic: Boolean = false
    /**
     * Holds the pending TakePhoto call only when invoke() gets WAIT, so onRequestPermissionsResult
     * can resume it after the user answers.
     */
    var invokeParam: InvokeParam? = null

    override fun onInitilizeView() {
        title_bar.setTitle(mExtraSkillBean?.name)
        title_bar.titleTextView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        // needUploadPic picks which step indicator is shown: the four-step image when true, the
        // three-step image when false.
        if (needUploadPic) {
            ivStep.setImageResource(R.mipmap.apply_skill_4_steps_3)
        } else {
            ivStep.setImageResource(R.mipmap.apply_skill_3_steps_2)
        }
        // vPhoto opens the source menu, tv_photograph and tv_album_choose close it and start
        // camera or gallery, tv_cancel and view_bg just close it, argument_tv toggles the sample
        // image, and btn_complete submits.
        vPhoto.setOnClickListener(ProtectedClickListener(this@AuthSkillAvatarActivity))
        argument_tv.setOnClickListener(ShareClickListener(this@AuthSkillAvatarActivity))
        tv_photograph.setOnClickListener(SubmitClickListener(this@AuthSkillAvatarActivity))
        tv_album_choose.setOnClickListener(ModifyAvatarClickListener(this@AuthSkillAvatarActivity))
        tv_cancel.setOnClickListener(RetryClickListener(this@AuthSkillAvatarActivity))
        view_bg.setOnClickListener(ReuploadClickListener(this@AuthSkillAvatarActivity))
        btn_complete.setOnClickListener(UploadClickListener(this@AuthSkillAvatarActivity))
    }

    override fun initPresenter() {
        presenter.attachView(this)
    }

    override fun loadData() {
        presenter.loadData()
    }

    /**
     * Finishes this screen when an event with this tag arrives; the payload is ignored.
     */
    @Subscriber(tag = "AuthVoiceUploadPictureActivityFinish")
    fun notifyTask(o: String?) {
        finish()
    }

    private var mExtraType: Int = 0

    private var certifyImgUrlChange: Boolean = false

    override fun onReceiveArguments(bundle: Bundle?) {
        // With a null bundle each value falls back to 0 or false.
        mExtraType = bundle?.getInt("extra_voice_type_from") ?: 0
        certifyImgUrlChange = bundle?.getBoolean("certifyImgUrlChange", false) ?: false
        needUploadPic = bundle?.getBoolean("need_upload_pic", false) ?: false
        mExtraSkillBean = bundle?.getSerializable("extra_voice_info") as DaVSkillBean
    }

    override fun getLayoutId(): Int {
        return R.layout.auth_skill_avatar
    }

    /**
     * Every result goes to TakePhoto first so gallery picks reach takeSuccess; request code 102
     * matches openCamera and is handled here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        takePhoto?.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 102) {
            handleTakeComplete(data!!)
        }
    }


    /**
     * Calling getTakePhoto here creates the instance and lets it restore state saved by
     * onSaveInstanceState.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getTakePhoto().onCreate(savedInstanceState)
    }

    /**
     * Hands the permission outcome and the saved invokeParam to TakePhoto's PermissionManager,
     * which continues or drops the waiting call.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        org.devio.takephoto.permission.PermissionManager.handlePermissionsResult(this@AuthSkillAvatarActivity, org.devio.takephoto.permission.PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), invokeParam, this@AuthSkillAvatarActivity)
    }

    /**
     * TakePhoto writes its own state into the bundle before the base class saves the rest.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        getTakePhoto().onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    /**
     * libalum 的相机拍照回调
     */
    private fun handleTakeComplete(intent: Intent) {
        // Only "file" URIs are used; a null URI or any other scheme is ignored, so nothing is
        // compressed or uploaded.
        if (intent.data != null && TextUtils.equals("file", intent.data.scheme)) {
            val imgUrl = intent.data.path
            mLuBanUtil.compress(activityContext, listOf<String>(imgUrl))
        }
    }

    /**
     * The picked image's original path is compressed; a null result or image leaves the screen
     * unchanged.
     */
    override fun takeSuccess(result: TResult?) {
        if (result != null && result.image != null) {
            mLuBanUtil.compress(activityContext, listOf<String>(result.image.originalPath))
        }
    }

    /**
     * Failure and cancel make no UI change; the menu was already closed when the pick began.
     */
    override fun takeFail(result: TResult?, msg: String?) {
    }

    override fun takeCancel() {
    }

    override fun openCamera() {
        startActivityForResult(Intent(this, TakingPictureActivity::class.java), 102)
    }

    /**
     * Starts a gallery pick through the TakePhoto proxy without any crop settings; the result
     * arrives via onActivityResult and takeSuccess.
     */
    fun initCropOptions() {
        getTakePhoto().onPickFromGallery()
    }

    /**
     * Posts a TaskEvent and an event under the same tag notifyTask subscribes to, then opens the
     * result screen with the skill bean and needUploadPic.
     */
    override fun introduceAudioUploadSuccess() {
        EventBus.getDefault().post(TaskEvent())
        EventPoster.post("AuthVoiceUploadPictureActivityFinish", "1")
        val bundle = Bundle()
        val intent = Intent(this, AuthSkillAvatarRetActivity::class.java)
        bundle.putSerializable("extra_voice_info", mExtraSkillBean)
        bundle.putBoolean("need_upload_pic", needUploadPic)
        intent.putExtras(bundle)
        startActivity(intent)
    }


    /**
     * 获取TakePhoto实例
     */
    private fun getTakePhoto(): TakePhoto {
        // The instance is wrapped by TakePhotoInvocationHandler bound to this activity, so each
        // TakePhoto call first passes through invoke() for a permission check; it is created once
        // and reused.
        if (takePhoto == null) {
            takePhoto = TakePhotoInvocationHandler.of(this).bind(TakePhotoImpl(this, this)) as TakePhoto
        }
        return takePhoto!!
    }

    /**
     * Returns the permission state for the requested method; on WAIT the parameter is kept until
     * onRequestPermissionsResult.
     */
    override fun invoke(param: InvokeParam): org.devio.takephoto.permission.PermissionManager.TPermissionType? {
        val type: org.devio.takephoto.permission.PermissionManager.TPermissionType? = PermissionManager.checkPermission(TContextWrap.of(this@AuthSkillAvatarActivity), param.method)
        if (org.devio.takephoto.permission.PermissionManager.TPermissionType.WAIT == type) {
            this.invokeParam = param
        }
        return type
    }

    /**
     * Built during property initialization with this activity as the LuBanCallback, so
     * luBanCallback receives each compressed file.
     */
    var mLuBanUtil: LuBanUtil = LuBanUtil(this)

    override fun luBanCallback(file: File) {
        // The upload is started on the main thread whatever thread the compression callback runs
        // on.
        runOnUiThread {
            presenter.uploadImage(file)
        }
    }

    override fun uploadImageSuccess(file: File, picUrl: String) {
        // Stores the uploaded URL in the bean, shows it in img_preview, swaps the camera
        // placeholder for the re-upload icon and enables completion.
        runOnUiThread {
            mExtraSkillBean?.skillHeadPortraitUrl = picUrl
            certifyImgUrlChange = true
            img_preview.setImageUrl(picUrl)
            img_preview.visibility = View.VISIBLE
            img_camera.visibility = View.GONE
            img_upload_add.visibility = View.VISIBLE
            btn_complete.isEnabled = true
        }
    }

    /**
     * Chooses the avatar to show: a URL already in mExtraSkillBean wins over the server's. For
     * example, an empty bean URL with a server URL copies the server URL into the bean and shows
     * it; both empty shows the camera placeholder and disables btn_complete. A null bean changes
     * nothing.
     */
    override fun onGetSkillAvatarAndSampleAvatar(bean: SkillAvatarAndSampleAvatarBean?) {
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.skillHeadPortraitUrl) || !TextUtils.isEmpty(mExtraSkillBean?.skillHeadPortraitUrl)) {
                if (TextUtils.isEmpty(mExtraSkillBean?.skillHeadPortraitUrl)) {
                    mExtraSkillBean?.skillHeadPortraitUrl = bean.skillHeadPortraitUrl
                    img_preview.setImageUrl(bean.skillHeadPortraitUrl)
                } else {
                    img_preview.setImageUrl(mExtraSkillBean?.skillHeadPortraitUrl)
                }
                img_camera.visibility = View.GONE
                btn_complete.isEnabled = true

                img_upload_add.visibility = View.VISIBLE
                img_preview.visibility = View.VISIBLE
                tvAvatarHint.text = "技能头像"
                tvAvatarHintSub.visibility = View.GONE
            } else {
                img_camera.visibility = View.VISIBLE
                btn_complete.isEnabled = false
                img_upload_add.visibility = View.GONE
                img_preview.visibility = View.GONE
                tvAvatarHint.text = "形象照"
                tvAvatarHintSub.visibility = View.VISIBLE
            }

            // The demonstration photo loads into ivSample only when the server sends one;
            // otherwise ivSample keeps its current content.
            if (!TextUtils.isEmpty(bean.photoDemonstration)) {
                ImageLoader.loadImage(ivSample, bean.photoDemonstration, 0, 0)
            }
        }
    }

    /**
     * Opens the camera only when RxPermissions reports both storage permissions granted; a denial
     * does nothing.
     */
    fun getStoragePermission() {
        val ss = arrayOf(
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE
        )
        RxPermissions(this).request(*ss).subscribe { aBoolean ->
            if (aBoolean) {
                openCamera()
            }
        }

    }

    fun showMenu() {
        view_select_menu.visibility = View.VISIBLE
        // Makes the menu visible and slides ll_content up from a 300 px offset to its place over
        // 300 ms.
        ObjectAnimator.ofFloat(ll_content, "translationY", 300f, 0f).setDuration(300).start()
    }

    fun closeMenu() {
        view_select_menu.visibility = View.GONE
    }

    /**
     * Each listener keeps only a weak reference to the activity; a click arriving after the
     * activity is collected is ignored.
     */
    private class ProtectedClickListener(host: AuthSkillAvatarActivity) : View.OnClickListener {
        private val mActivityRef: WeakReference<AuthSkillAvatarActivity?>

        override fun onClick(v: View) {
            val host = mActivityRef.get()
            if (host != null) {

                host.showMenu()
            }
        }

        init {
            mActivityRef = WeakReference(host)
        }
    }

    /**
     * Toggles ivSample. Hiding clears its animation, hides it and spins argument_tv 0 to 180
     * degrees over 200 ms. Showing makes argument_tv unclickable, slides ivSample up from one
     * own-height below over 800 ms, then makes argument_tv clickable again and spins it 0 to -180
     * degrees.
     */
    private class ShareClickListener(host: AuthSkillAvatarActivity) : View.OnClickListener {
        private val mActivityRef: WeakReference<AuthSkillAvatarActivity?>

        override fun onClick(v: View) {
            val host = mActivityRef.get()
            if (host != null) {

                if (host.ivSample.getVisibility() == View.VISIBLE) {
                    // The slide-in keeps its end state through fill-after, so the animation is
                    // cleared before the view is hidden.
                    host.ivSample.clearAnimation()
                    host.ivSample.setVisibility(View.GONE)
                    val mShowAction = RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                    mShowAction.setDuration(200)
                    host.findViewById<TextView>(R.id.argument_tv).startAnimation(mShowAction)
                } else {
                    host.findViewById<TextView>(R.id.argument_tv).setClickable(false)
                    host.ivSample.setVisibility(View.VISIBLE)
                    val mShowAction = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                        0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f)
                    mShowAction.setDuration(800)
                    mShowAction.setFillEnabled(true)
                    mShowAction.setFillAfter(true)
                    host.ivSample.startAnimation(mShowAction)
                    mShowAction.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {}
                        override fun onAnimationEnd(animation: Animation) {
                            host.findViewById<TextView>(R.id.argument_tv).setClickable(true)
                            val mRotateAction = RotateAnimation(0f, -180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                            mRotateAction.setDuration(200)
                            host.findViewById<TextView>(R.id.argument_tv).startAnimation(mRotateAction)
                        }

                        override fun onAnimationRepeat(animation: Animation) {}
                    })
                }
            }
        }

        init {
            mActivityRef = WeakReference(host)
        }
    }

    private class RetryClickListener(host: AuthSkillAvatarActivity) : View.OnClickListener {
        private val mActivityRef: WeakReference<AuthSkillAvatarActivity?>

        override fun onClick(v: View) {
            val host = mActivityRef.get()
            if (host != null) {

                host.closeMenu()
            }
        }

        init {
            mActivityRef = WeakReference(host)
        }
    }

    private class ReuploadClickListener(host: AuthSkillAvatarActivity) : View.OnClickListener {
        private val mActivityRef: WeakReference<AuthSkillAvatarActivity?>

        override fun onClick(v: View) {
            val host = mActivityRef.get()
            if (host != null) {

                host.closeMenu()
            }
        }

        init {
            mActivityRef = WeakReference(host)
        }
    }

    private class ModifyAvatarClickListener(host: AuthSkillAvatarActivity) : View.OnClickListener {
        private val mActivityRef: WeakReference<AuthSkillAvatarActivity?>

        override fun onClick(v: View) {
            val host = mActivityRef.get()
            if (host != null) {

                host.closeMenu()
                host.initCropOptions()
            }
        }

        init {
            mActivityRef = WeakReference(host)
        }
    }

    /**
     * Closes the menu, then asks for storage permissions; the camera opens only after they are
     * granted.
     */
    private class SubmitClickListener(host: AuthSkillAvatarActivity) : View.OnClickListener {
        private val mActivityRef: WeakReference<AuthSkillAvatarActivity?>

        override fun onClick(v: View) {
            val host = mActivityRef.get()
            if (host != null) {

                host.closeMenu()
                host.getStoragePermission()
            }
        }

        init {
            mActivityRef = WeakReference(host)
        }
    }

    /**
     * Shows loading and asks the presenter to complete the step with the avatar chosen so far.
     */
    private class UploadClickListener(host: AuthSkillAvatarActivity) : View.OnClickListener {
        private val mActivityRef: WeakReference<AuthSkillAvatarActivity?>

        override fun onClick(v: View) {
            val host = mActivityRef.get()
            if (host != null) {

                host.showLoading()

                host.presenter.complete()
            }
        }

        init {
            mActivityRef = WeakReference(host)
        }
    }
}
