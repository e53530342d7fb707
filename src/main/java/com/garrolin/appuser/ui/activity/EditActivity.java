/*
 * Profile editing screen that shows the signed-in user's page and lets them change the avatar,
 * background, nickname, gender and signature. Page data is requested through the presenter's
 * loadUserPage on resume, on pull-to-refresh and after each successful edit. It arrives in
 * onUserPage, which caches it in mUserPage and fills the rows. Avatar and background changes run
 * as a chain through onActivityResult: openAlum picks one image, uCrop crops it, Luban compresses
 * it, UploadManager uploads it, and updateUser3 saves the resulting URL. Nickname and signature
 * are edited on separate routed screens, while gender is saved directly from a bottom dialog.
 * Avatar, nickname, gender and signature edits are refused with a toast while the cached page
 * marks the user as an author.
 */
package com.garrolin.appuser.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.garrolin.appcommunity.manager.UploadManager;
import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.appuser.presenter.EditPresenter;
import com.garrolin.appuser.ui.contract.EditContract;
import com.garrolin.appuser.ui.dialog.GenderDialog;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.base.application.BaseApplication;
import com.garrolin.libbase.widget.MyImageView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.user.HeaderView;
import com.garrolin.libservice.helper.manager.OssConfigManager;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.popup.helper.DialogHelper;
import com.garrolin.libservice.server.entity.user.UserPage;
import com.garrolin.libservice.ui.dialog.CommonSelectDialog;
import com.garrolin.libservice.util.Glide4Engine;
import com.garrolin.libservice.utils.ImageUtil;
import com.garrolin.rb.libbase.utils.file.FIlePathUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

@Route(path = "/user/edit")
public class EditActivity extends BasePresenterActivity<EditPresenter> implements EditContract.IView, CancelAdapt {
    /**
     * Request codes for the two-stage image flows. The picker result returns under HEADER or BG,
     * and the crop result returns under the matching *_CROP code, so onActivityResult can tell
     * both the step and the image being edited.
     */
    private static final int REQUEST_CODE_HEADER = 1001;
    private static final int REQUEST_CODE_HEADER_CROP = 1002;
    private static final int REQUEST_CODE_BG = 1003;
    private static final int REQUEST_CODE_BG_CROP = 1004;
    @BindView(R2.id.iv_bg)
    ImageView ivBg;
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.tv_edit)
    TextView tvEdit;
    @BindView(R2.id.tv_name)
    SuperTextView tvName;
    @BindView(R2.id.tv_sex)
    SuperTextView tvSex;
    @BindView(R2.id.tv_id)
    SuperTextView tvId;
    @BindView(R2.id.tv_sign)
    SuperTextView tvSign;
    @BindView(R2.id.rl_tools)
    RelativeLayout rlTools;
    @BindView(R2.id.iv_head)
    HeaderView ivHead;
    @BindView(R2.id.mFreshView)
    MyRefreshLayout mFreshView;
    /**
     * Last page delivered to onUserPage. It stays null until the first load completes, so before
     * then the author checks let every edit through and the sex row does nothing.
     */
    private UserPage mUserPage;
    /**
     * Paths from the latest picker result. Only the first entry is used because the picker allows
     * a single selection.
     */
    private List<String> mPaths;
    /**
     * Prefix for crop outputs, built from the path returned by getExternalFilesDir followed by
     * "/crop". The picked file name is appended directly, so a picked a.jpg is cropped into a file
     * whose path ends in /cropa.jpg.
     */
    String coverPath = BaseApplication.getContext().getExternalFilesDir("") + "/crop";

    @Override
    protected void initComponents() {
        super.initComponents();
        // Resets the immersion bar to a transparent status bar colour with a non-dark status bar
        // font.
        ImmersionBar.with(this).reset().statusBarDarkFont(false).statusBarColor(R.color.color_trans).init();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Tapping the avatar opens a two-option bottom dialog. tv_option changes the avatar
        // through the picker, and tv_other routes to the avatar frame screen without any author
        // check.
        ivHead.setOnHeaderClickListener(() -> DialogHelper.showBottom(this, new CommonSelectDialog(this, "更换头像", "更换头像框", false, id -> {
            switch (id) {
                case R.id.tv_option:
                    if (mUserPage != null && mUserPage.isAuthor()) {
                        ToastUtils.showShort("请前往作者端修改个人信息");
                        return;
                    }
                    openAlum(REQUEST_CODE_HEADER);
                    break;
                case R.id.tv_other:
                    ARouter.getInstance().build("/user/edit/frame").navigation();
                    break;
            }
        })));
        // Pull-to-refresh reloads only when a user id is present. Otherwise nothing stops the
        // indicator here, because finishRefresh is only called in onUserPage.
        mFreshView.setOnRefreshListener(layout -> {
            if (!TextUtils.isEmpty(UserInfoManager.getInstance().getCmUserId2())) {
                getPresenter().loadUserPage(UserInfoManager.getInstance().getCmUserId2());
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initViews() {
    }

    /**
     * Background taps go straight to the picker without the author check that the name, sex and
     * signature rows apply.
     */
    @OnClick({R2.id.iv_bg, R2.id.iv_back, R2.id.tv_name, R2.id.tv_sex, R2.id.tv_sign})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_bg:
                openAlum(REQUEST_CODE_BG);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_name:
                if (mUserPage != null && mUserPage.isAuthor()) {
                    ToastUtils.showShort("请前往作者端修改个人信息");
                    return;
                }
                // Passes the current nickname as the "name" extra. Before the page has loaded, or
                // when the nickname is empty, it passes an empty string instead; EditNameActivity
                // shows this value as a hint.
                ARouter.getInstance().build("/user/edit/name")
                        .withString("name", mUserPage != null && !TextUtils.isEmpty(mUserPage.getNickName()) ? mUserPage.getNickName() : "")
                        .navigation();
                break;
            case R.id.tv_sex:
                if (mUserPage != null && mUserPage.isAuthor()) {
                    ToastUtils.showShort("请前往作者端修改个人信息");
                    return;
                }
                // Gender needs the loaded page because its current sex value is handed to the
                // dialog.
                if (mUserPage == null) {
                    return;
                }
                // Each option saves at once through updateUser3 with only the second argument set:
                // tv_option sends 1, tv_option_third sends 0 and tv_other sends 2. A successful
                // save reloads the page via onEditSucc.
                DialogHelper.showBottom(EditActivity.this, new GenderDialog(EditActivity.this, mUserPage.getSex(), id -> {
                    switch (id) {
                        case R.id.tv_option:
                            getPresenter().updateUser3(null, 1, null, null, null, -1);
                            break;
                        case R.id.tv_option_third:
                            getPresenter().updateUser3(null, 0, null, null, null, -1);
                            break;
                        case R.id.tv_other:
                            getPresenter().updateUser3(null, 2, null, null, null, -1);
                            break;
                    }
                }));
                break;
            case R.id.tv_sign:
                if (mUserPage != null && mUserPage.isAuthor()) {
                    ToastUtils.showShort("请前往作者端修改个人信息");
                    return;
                }
                // Passes the current signature, or the same placeholder text that onUserPage shows
                // for an empty one.
                ARouter.getInstance().build("/user/edit/sign")
                        .withString("sign", mUserPage != null && !TextUtils.isEmpty(mUserPage.getNotes()) ? mUserPage.getNotes() : "这个人很懒，什么都没留下")
                        .navigation();
                break;
            default:
                break;
        }
    }

    @Override
    public void onEditSucc() {
        // A successful update refetches the whole page rather than patching rows locally, so the
        // rows show the values returned by loadUserPage.
        if (!TextUtils.isEmpty(UserInfoManager.getInstance().getCmUserId2())) {
            getPresenter().loadUserPage(UserInfoManager.getInstance().getCmUserId2());
        }
    }

    @Override
    public void onUserPage(UserPage userPage) {
        // Stops the pull-to-refresh indicator first, whichever call triggered the load.
        mFreshView.finishRefresh();
        mUserPage = userPage;
        tvName.setRightString(userPage.getNickName());
        tvSex.setRightString(userPage.getSexString());
        // In the signature line below, an empty signature falls back to the placeholder text and
        // one of ten characters or fewer is shown whole. A longer one, for example 12 characters,
        // shows its first ten followed by "...".
        tvId.setRightString(userPage.getOid());
        // Signature is cut to its first ten characters
        tvSign.setRightString(TextUtils.isEmpty(userPage.getNotes()) ? "这个人很懒，什么都没留下" : new StringBuilder().append(userPage.getNotes().length() > 10 ? userPage.getNotes().substring(0, 10) : userPage.getNotes()).append(userPage.getNotes().length() > 10 ? "..." : ""));
        // HeaderView draws the avatar and its frame together from the page's image URL, frame and
        // user id.
        ivHead.setHead(userPage.getImgUrl(), userPage.getFrame(), String.valueOf(userPage.getCmUserId()), false);
        // An empty background URL leaves ivBg as it is. Otherwise the current drawable is used as
        // the placeholder, so the old image stays visible and then cross-fades into the new one
        // over 300 ms.
        if (!TextUtils.isEmpty(userPage.getBackground())) {
            Glide.with(this)
                    .load(userPage.getBackground())
                    .placeholder(ivBg.getDrawable())
                    .transition(DrawableTransitionOptions.withCrossFade(300))
                    .into(ivBg);
        }
    }

    @Override
    public void onUserError() {
    }

    @Override
    public void onEditFailed(String msg) {
        // Shows the presenter's failure message as-is.
        ToastUtils.showShort(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled picker or crop, is ignored, so the
        // chain simply stops.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_HEADER) {
                mPaths = Matisse.obtainPathResult(data);
                if (mPaths == null || mPaths.isEmpty()) {
                    return;
                }
                // When ImageUtil.judgeImages returns true for the picked paths, the flow ends
                // before cropping.
                if (ImageUtil.judgeImages(mPaths, false)) {
                    return;
                }
                File file = new File(mPaths.get(0));
                String name = file.getName();
                // Crop screen styling hides the bottom controls and colours the status bar and
                // toolbar with the night bar colour and white widgets.
                UCrop.Options options = new UCrop.Options();
                options.setHideBottomControls(true);
                options.setStatusBarColor(getResources().getColor(R.color.color_bar_bg_night));
                options.setToolbarColor(getResources().getColor(R.color.color_bar_bg_night));
                options.setToolbarWidgetColor(getResources().getColor(R.color.white));
                // The avatar crop is fixed at 1:1 (375:375) and scaled to at most 750 by 750
                // pixels. Its result comes back under REQUEST_CODE_HEADER_CROP.
                UCrop.of(Uri.fromFile(file), Uri.fromFile(new File(coverPath + name)))
                        .withAspectRatio(375, 375)
                        .withOptions(options)
                        .withMaxResultSize(750, 750)
                        .start(this, REQUEST_CODE_HEADER_CROP);
            } else if (requestCode == REQUEST_CODE_BG) {
                mPaths = Matisse.obtainPathResult(data);
                if (mPaths == null || mPaths.isEmpty()) {
                    return;
                }
                if (ImageUtil.judgeImages(mPaths, false)) {
                    return;
                }
                File file = new File(mPaths.get(0));
                String name = file.getName();
                UCrop.Options options = new UCrop.Options();
                options.setHideBottomControls(true);
                options.setStatusBarColor(getResources().getColor(R.color.color_bar_bg_night));
                options.setToolbarColor(getResources().getColor(R.color.color_bar_bg_night));
                options.setToolbarWidgetColor(getResources().getColor(R.color.white));
                // The background crop keeps a 375:160 ratio and is capped at 1500 by 640, which is
                // four times each side (375×4, 160×4). Its result comes back under
                // REQUEST_CODE_BG_CROP.
                UCrop.of(Uri.fromFile(file), Uri.fromFile(new File(coverPath + name)))
                        .withAspectRatio(375, 160)
                        .withOptions(options)
                        .withMaxResultSize(1500, 640)
                        .start(this, REQUEST_CODE_BG_CROP);
            } else if (requestCode == REQUEST_CODE_BG_CROP) {
                // Takes the cropped file from uCrop's output URI and hands its path to Luban.
                Uri outputUri = UCrop.getOutput(data);
                File file = UriUtils.uri2File(outputUri);
                // Luban leaves files under 100 KB uncompressed and drops empty paths. Compressed
                // background images go to the image cache directory, while the avatar branch below
                // uses the "forum" cache directory.
                Luban.with(EditActivity.this)
                        .load(file.getAbsolutePath())
                        .ignoreBy(100)
                        .setTargetDir(FIlePathUtil.getImageCacheDir())
                        .filter(path -> !TextUtils.isEmpty(path))
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                // Upload starts only after compression succeeds. A compression or
                                // upload failure ends the flow with a toast and no profile change.
                                UploadManager.getInstance().uploadPic(BaseApplication.getContext(), 0, file, new UploadManager.OnUploadListener() {
                                    @Override
                                    public void onProgress(int uploadCompleted, long uploadProgress, long uploadTotal) {

                                    }

                                    @Override
                                    public void onSuccess(int i, String key, String filePath) {
                                        // The uploaded path is appended to the OSS image host
                                        // to form the full URL, which is passed in the background
                                        // slot (fifth argument).
                                        getPresenter().updateUser3(null, -1, null, null, OssConfigManager.getInstance().getImageHost() + filePath, -1);
                                    }

                                    @Override
                                    public void onFailure(int i) {
                                        ToastUtils.showShort("上传失败，请重新上传");
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e) {
                                ToastUtils.showShort("压缩失败，请重新上传");
                            }
                        })
                        .launch();
            } else if (requestCode == REQUEST_CODE_HEADER_CROP) {
                // Same compress-and-upload chain as the background branch, but the result is saved
                // as the avatar.
                Uri outputUri = UCrop.getOutput(data);
                File file = UriUtils.uri2File(outputUri);
                Luban.with(EditActivity.this)
                        .load(file.getAbsolutePath())
                        .ignoreBy(100)
                        .setTargetDir(FIlePathUtil.getCacheDir("forum"))
                        .filter(path -> !TextUtils.isEmpty(path))
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                UploadManager.getInstance().uploadPic(BaseApplication.getContext(), 0, file, new UploadManager.OnUploadListener() {
                                    @Override
                                    public void onProgress(int uploadCompleted, long uploadProgress, long uploadTotal) {

                                    }

                                    @Override
                                    public void onSuccess(int i, String key, String filePath) {
                                        // The avatar URL, made of the image host plus the uploaded
                                        // path, goes in the first argument of updateUser3, with
                                        // the other arguments null or -1.
                                        getPresenter().updateUser3(OssConfigManager.getInstance().getImageHost() + filePath, -1, null, null, null, -1);
                                    }

                                    @Override
                                    public void onFailure(int i) {
                                        ToastUtils.showShort("上传失败，请重新上传");
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e) {
                                ToastUtils.showShort("压缩失败，请重新上传");
                            }
                        })
                        .launch();
            }
        }
    }

    /**
     * Requests both storage permissions and opens the picker only when the request emits granted;
     * denial and errors end silently. The picker accepts one JPEG or PNG and returns it to
     * onActivityResult under the given request code.
     */
    private void openAlum(int requestCode) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (!granted) return;
                    Matisse.from(EditActivity.this)
                            .choose(MimeType.of(MimeType.JPEG, MimeType.PNG), false)
                            .countable(true)
                            .maxSelectable(1)
                            .theme(R.style.Matisse_Custom)
                            .imageEngine(new Glide4Engine())
                            .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                            .showSingleMediaType(true)
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .thumbnailScale(0.85f)
                            .forResult(requestCode);
                }, error -> {

                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the rows after returning from the routed name
        // screen, which saves through its own presenter and then finishes.
        if (!TextUtils.isEmpty(UserInfoManager.getInstance().getCmUserId2())) {
            getPresenter().loadUserPage(UserInfoManager.getInstance().getCmUserId2());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_edit;
    }

}
