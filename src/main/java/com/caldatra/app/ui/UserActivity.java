/*
 * Runs the user-centre screen: it shows the signed-in user's avatar, name and email, opens the
 * edit screens for nickname, phone, email and password, logs out, and replaces the avatar.
 * Replacing the avatar is a chain of activity results. The photo dialog starts either the gallery
 * or the camera, both results go to cropImage, and the crop result is encoded by BitmapLoader and
 * sent by uploadAvatar. Login state and the current user come from MyApplication's static fields,
 * with SpUtils preferences as fallback. Logout and a successful upload are announced through
 * broadcasts, and a background thread and the handler share avatarBitmap when loading a stored
 * avatar URL.
 */
package com.caldatra.app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.caldatra.app.MyApplication;
import com.caldatra.app.R;
import com.caldatra.app.storage.SpUtils;
import com.caldatra.app.bean.UploadBean;
import com.caldatra.app.bean.UserBean;
import com.caldatra.app.callback.UploadParser;
import com.caldatra.app.util.BitmapLoader;
import com.caldatra.app.util.CircleImageView;
import com.caldatra.app.util.LogUtils;
import com.caldatra.app.util.ToastUtil;
import com.google.gson.JsonObject;
import com.lzy.okhttputils.d;
import com.lzy.okhttputils.https.TaskException;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

import okhttp3.Response;
import okhttp3.Request;

public class UserActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Action of the broadcast sent from the upload success callback.
     */
    public static final String ACTION_UPLOAD_SUCCESS = "com.qihaosou.upload_successed";
    /**
     * Action of the broadcast that logout sends just before the screen closes.
     */
    public static final String ACTION_LOGOUT = "com.qihaosou.login_out_action";
    // 请求识别码
    private static final int REQUEST_CAMERA = 1;
    /**
     * Gallery and camera results both lead to a crop request, and only the crop result starts an
     * upload.
     */
    private static final int REQUEST_GALLERY = 2;
    private static final int REQUEST_CROP = 3;
    // 图片文件名称
    private static final String TEMP_PHOTO_NAME = "temp_photo.jpg";
    @BindView(R.id.iv_user_header)
    CircleImageView header_iv;

    @BindView(R.id.rl_modify_nickname)
    RelativeLayout rl_NickName;

    @BindView(R.id.rl_modify_phone)
    RelativeLayout rl_Phone;

    @BindView(R.id.rl_modify_email)
    RelativeLayout rl_email;

    @BindView(R.id.rl_modify_password)
    RelativeLayout rl_password;


    @BindView(R.id.logout_btn)
    TextView logoutBtn;

    @BindView(R.id.top_left_icon)
    ImageView topLeftIcon;

    @BindView(R.id.username_tv)
    TextView userNameTV;

    @BindView(R.id.useremail_tv)
    TextView userEmailTV;

    /**
     * Snapshot of MyApplication.user taken in initData. onResume reads this field, not the static
     * one, so a later replacement of the static user object is not seen here.
     */
    private UserBean userBean;

    /**
     * Set only when the camera is chosen while external storage is mounted. The camera result
     * crops this file, and the crop result deletes it.
     */
    private File tempPhotoFile;
    /**
     * Written by the download thread in initData and read by the handler on the main thread after
     * the signal message arrives.
     */
    private Bitmap avatarBitmap;
    /**
     * Created as an activity field, so it is tied to the main thread's looper and its
     * handleMessage may touch views.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            //判断标识
            if (msg.what == 0x9527) {
                // Only the code sent by the download thread is handled, and any other message is
                // ignored.
                header_iv.setImageBitmap(avatarBitmap);
            }

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.app_title_user_center);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
        userBean = MyApplication.user;
        // When logged out nothing is filled in. With a cached user the avatar comes from its
        // avatar value. Without one, the name comes from the stored "username" preference and the
        // avatar is downloaded from the stored "header_url".
        if(MyApplication.isLoggedIn) {
            if(userBean != null)
                header_iv.setImageBitmap(BitmapLoader.loadBitmap(userBean.getAvatar()));
            else {
                userNameTV.setText( SpUtils.getString("username", "") );
                // 开启一个线程
                new Thread() {
                    // The download runs off the main thread because Android forbids network access
                    // there, and the result comes back through handler.
                    public void run() {
                        try {
                            String url = SpUtils.getString("header_url");

                            //获取网络路径图片，并转成bitmap对象
                            InputStream is = new URL(url).openStream();
                            // decodeStream returns null for data it cannot decode, which then
                            // clears the image view. An exception from a bad URL or a failed read
                            // is only printed, and no message is sent.
                            avatarBitmap = BitmapFactory.decodeStream(is);
                            //发生空消息标识
                            handler.sendEmptyMessage(0x9527);
                            is.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    };
                }.start();
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen comes back, including after the edit screens opened in
        // onClick, so name and email are re-read from userBean. With no cached user these labels
        // are left untouched here.
        if(userBean != null) {
            userNameTV.setText( userBean.getNickname() );
            if (userBean.getEmail() != null)
                userEmailTV.setText("" + userBean.getEmail());
        }
    }

    @Override
    public void initEvents() {
        header_iv.setOnClickListener(this);
        rl_NickName.setOnClickListener(this);
        rl_Phone.setOnClickListener(this);
        rl_email.setOnClickListener(this);
        rl_password.setOnClickListener(this);
        logoutBtn.setOnClickListener(this);

        topLeftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // intent stays null for the avatar and logout cases, so only the four edit rows start
        // another activity.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.iv_user_header:
                showPhotoChooseDialog();
                break;
            case R.id.rl_modify_nickname:
                intent = new Intent(this, ModifyNickNameActivity.class);
                break;
            case R.id.rl_modify_phone:
                intent = new Intent(this, ModifyPhoneActivity.class);
                break;
            case R.id.rl_modify_email:
                intent = new Intent(this, ModifyEmailActivity.class);
                break;
            case R.id.rl_modify_password:
                intent = new Intent(this, ResetPasswordActivity.class);
                break;
            case R.id.logout_btn:
                // A logout click while not logged in does nothing.
                if(MyApplication.isLoggedIn)
                    logout();
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Shows a toast and clears the login state, both in memory and in the "islogin" preference. It
     * then broadcasts ACTION_LOGOUT and closes the screen.
     */
    private void logout() {
        d.b().a();
        ToastUtil.showToast(this, "退出成功");
        MyApplication.isLoggedIn =false;
        MyApplication.user = null;
        SpUtils.putBoolean("islogin", false);

        Intent intent = new Intent();
        intent.setAction(ACTION_LOGOUT);
        sendBroadcast(intent);

        finish();
    }

    /**
     * Shows a full-width dialog with gallery, camera and cancel buttons. Each button dismisses it,
     * and the first two start an activity whose result onActivityResult handles.
     */
    private void showPhotoChooseDialog() {
        // The inflated layout has no parent, so its size comes from the LayoutParams passed to
        // setContentView below.
        final View inflate = getLayoutInflater().inflate(R.layout.photo_choose_dialog, null);
        Button gallery = (Button) inflate.findViewById(R.id.gallary);
        Button camera = (Button) inflate.findViewById(R.id.camera);
        Button cancel = (Button) inflate.findViewById(R.id.quxiao);
        final Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(inflate, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        // 以下这两句是为了保证按钮可以水平满屏
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // 设置显示位置
        dialog.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 打开图片库(文件管理)
                Intent galleryIntent = new Intent(Intent.ACTION_PICK);
                // 如果要限制上传到服务器的图片类型时可以直接写如："image/jpeg 、 image/png等的类型"
                galleryIntent.setType("image/*");
                startActivityForResult(galleryIntent, REQUEST_GALLERY);
                dialog.dismiss();
            }
        });
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 打开照相机
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // 判断存储卡是否可用，存储照片文件
                if (isSdCardMounted()) {
                    tempPhotoFile = new File(Environment.getExternalStorageDirectory(), TEMP_PHOTO_NAME);
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempPhotoFile));
                }
                // Without mounted storage the camera still starts, but with no output file, and
                // its result then shows a toast instead of cropping.
                startActivityForResult(cameraIntent, REQUEST_CAMERA);
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    //开始裁剪
    private void cropImage(Uri uri) {
        // Asks a crop activity for a square 1:1 cut scaled to 250 by 250 pixels. Through
        // return-data it also asks for the bitmap itself in the result's "data" extra, which the
        // REQUEST_CROP branch reads.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 250);
        intent.putExtra("outputY", 250);
        intent.putExtra("outputFormat", "JPEG");// 图片格式
        intent.putExtra("noFaceDetection", true);// 关闭人脸识别
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUEST_CROP);
    }

    /**
     * 检查SD卡是否存在
     */
    private boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 处理图片
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 从图库中选择图片
        if (requestCode == REQUEST_GALLERY) {
            // The gallery branch checks only that data is present, not resultCode, and passes the
            // picked image's Uri to the crop step.
            if (data != null)
                cropImage(data.getData());
        } else if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            // Storage is checked again because tempPhotoFile is set only when storage was mounted
            // at capture time.
            if (isSdCardMounted()) {
                cropImage(Uri.fromFile(tempPhotoFile));
            } else {
                Toast.makeText(this, "未找到存储卡，无法存储照片！", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == REQUEST_CROP) {
            if (data != null) {
                // The cropped bitmap arrives in the "data" extra requested in cropImage and is
                // encoded to a string for the upload.
                Bitmap bitmap = data.getParcelableExtra("data");
                uploadAvatar(BitmapLoader.encodeBitmap(bitmap));
            }
            // Runs after every crop result, even one without data. After a gallery pick,
            // tempPhotoFile may be null or point to an older capture, and any exception is only
            // printed.
            try {
                //删除刚才的临时文件
                tempPhotoFile.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sends the encoded avatar with the user id and type "png". Line breaks are stripped from the
     * encoded text first, e.g. "ab\ncd" becomes "abcd".
     */
    private void uploadAvatar(String base64) {
        LogUtils.logDebug("base64:" + base64);

        String url = "http://api.service.example/icinfo/user/uploadAvatar.do";
        // The user id comes from MyApplication.user when it is set, and otherwise from the stored
        // "id" preference.
        d.c(url)
                .a(this)
                .d(buildUploadJson(base64.replaceAll("\n", ""), MyApplication.user == null ? SpUtils.getString("id") : MyApplication.user.getId(), "png"))
                .a(this, new UploadParser() {
                    @Override
                    public void a(UploadBean upLoadBean) {
                        // On success the returned data is the new avatar value. It is loaded into
                        // the header view, stored on the in-memory user if one exists, and
                        // announced with ACTION_UPLOAD_SUCCESS.
                        ToastUtil.showToast(UserActivity.this, "上传成功");
                        Bitmap bitmap = BitmapLoader.loadBitmap(upLoadBean.getData());
                        header_iv.setImageBitmap(bitmap);
                        if (MyApplication.user != null)
                            MyApplication.user.setAvatar(upLoadBean.getData());

                        Intent intent = new Intent();
                        intent.setAction(ACTION_UPLOAD_SUCCESS);
                        sendBroadcast(intent);
                    }

                    @Override
                    public void a(Request request, @Nullable Response response, @Nullable TaskException e) {
                        // Shows the exception's message, or a generic failure text when no
                        // exception is given.
                        ToastUtil.showToast(UserActivity.this, e == null ? "请求失败" : e.getMessage());
                    }
                });
    }

    /**
     * Builds the upload body, e.g. ("abc", "7", "png") gives
     * {"avatar":"abc","id":"7","imageType":"png"}.
     */
    public String buildUploadJson(String avatar, String userId, String imageType) {
        JsonObject json = new JsonObject();
        json.addProperty("avatar", avatar);
        json.addProperty("id", userId);
        json.addProperty("imageType", imageType);
        return json.toString();
    }
}
