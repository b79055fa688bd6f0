/*
 * Shows the member's avatar, name, phone and sex from the passed UserDetailEntry and lets the
 * avatar, name and sex be changed. A new avatar arrives in onActivityResult as the camera file or
 * a gallery URI. decodeScaled decodes it at reduced size, it is shown at once, written as a JPEG
 * on a background thread and then uploaded. Name and sex go out as MyUserInfoUpdateRequest, and
 * onInfoUpdated copies the accepted value into userDetail, the reference that the save button and
 * the discard-on-back check compare against. onAvatarUploaded and onInfoUpdated both set
 * RESULT_OK.
 */
package com.lorvalix.biz.mine.vip.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.biz.mine.vip.fragment.PhotoSelectorFragment;
import com.lorvalix.biz.mine.vip.mapi.userinfo.MyUserInfoUpdateRequest;
import com.lorvalix.biz.mine.vip.mapi.userinfo.MyUserUploadImgRequest;
import com.lorvalix.biz.mine.vip.mode.UserDetailEntry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import unnamed.ChoiceDialogBuilder;
import unnamed.DialogBuilder;
import unnamed.ImageLoader;
import unnamed.MapiRequestDispatcher;
import unnamed.MyUserAvatarUploadCallback;
import unnamed.MyUserEditAltDialogListener;
import unnamed.MyUserEditDialogListener;
import unnamed.MyUserEditExtraDialogListener;
import unnamed.MyUserEditTextWatcher;
import unnamed.MyUserNameUpdateCallback;
import unnamed.MyUserPhotoUriTask;
import unnamed.RecycleBitmapTask;
import unnamed.SaveBitmapTask;

/**
 * Edit the profile: the avatar (camera or gallery through PhotoSelectorFragment, scaled, saved and
 * uploaded with MyUserUploadImgRequest), the name and the sex (MyUserInfoUpdateRequest). Opened
 * with the UserDetailEntry extra "info"; hands back RESULT_OK once something was saved, so the
 * drawer (request code 10012) reloads the user.
 */
public class MyUserEditInfo extends BaseActivity implements View.OnClickListener {

    public static final int REQUEST_CAMERA = 101;
    public static final int REQUEST_GALLERY = 102;
    /** The longest side of the uploaded avatar, in pixels. */
    private static final int AVATAR_SIZE = 400;

    public AlertDialog sexDialog;
    public AlertDialog discardDialog;
    public AlertDialog permissionDialog;
    /**
     * Never null after onCreate, because a missing extra is replaced by an empty entry.
     */
    public UserDetailEntry userDetail;
    public EditText nameView;
    public TextView nameSaveView;

    private ImageView avatarView;
    private TextView sexView;
    /**
     * Fixed file names, so each new photo or upload overwrites the previous file.
     */
    private String cameraPath;
    private String avatarPath;
    /**
     * The last picture decoded here; it is kept so the next pick can recycle it. An avatar loaded
     * by ImageLoader is never stored here.
     */
    private Bitmap pickedBitmap;

    /** Writes the bitmap as JPEG to path. */
    public static void saveBitmap(MyUserEditInfo info, Bitmap bitmap, String path) throws IOException {
        // Quality 90 on the 0–100 JPEG scale. The stream is closed in finally, so even a failing
        // compress or flush does not leave the file open.
        FileOutputStream out = new FileOutputStream(path);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        } finally {
            out.close();
        }
    }

    /**
     * A picked or taken picture: scaled down, shown, then saved in the background and uploaded.
     */
    public static void handleImageUri(MyUserEditInfo info, Uri uri) {
        // A null result covers both an unreadable stream and data that is not an image, and ends
        // with a toast before anything on screen changes.
        Bitmap bitmap = info.decodeScaled(uri);
        if (bitmap == null) {
            info.showToast(info.getString(R.string.myuser_image_failed));
            return;
        }
        info.avatarView.setImageBitmap(bitmap);
        // The picture shown before (picked earlier here) is no longer drawn.
        if (info.pickedBitmap != null) {
            // Recycling is posted to the handler rather than done inline, so it runs after the
            // view has switched to the new bitmap.
            info.handler.post(new RecycleBitmapTask(info, info.pickedBitmap));
        }
        info.pickedBitmap = bitmap;
        // File writing runs on its own thread, and the upload task runs only after the write, so
        // uploadAvatar always reads a complete file.
        new Thread(new SaveBitmapTask(info, bitmap, info.avatarPath, new UploadAvatarTask(info))).start();
    }

    /** Runs on the main thread once the avatar file is written. */
    static final class UploadAvatarTask implements Runnable {
        final MyUserEditInfo info;

        UploadAvatarTask(MyUserEditInfo info) {
            this.info = info;
        }

        @Override
        public void run() {
            info.uploadAvatar();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_user_edit_info);
        initTitle(R.string.myuser_edit_title);
        ImageView back = (ImageView) findViewById(R.id.back_title);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(this);
        avatarView = (ImageView) findViewById(R.id.edit_avatar);
        findViewById(R.id.edit_avatar_layout).setOnClickListener(this);
        nameView = (EditText) findViewById(R.id.edit_name);
        nameSaveView = (TextView) findViewById(R.id.edit_name_save);
        nameSaveView.setOnClickListener(this);
        sexView = (TextView) findViewById(R.id.edit_sex);
        findViewById(R.id.edit_sex_layout).setOnClickListener(this);
        // getExternalCacheDir returns null when external storage is unavailable, in which case the
        // internal cache directory is used.
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        cameraPath = new File(dir, "avatar_camera.jpg").getAbsolutePath();
        avatarPath = new File(dir, "avatar_upload.jpg").getAbsolutePath();

        userDetail = (UserDetailEntry) getIntent().getSerializableExtra("info");
        if (userDetail == null) {
            userDetail = new UserDetailEntry();
        }
        nameView.setText(userDetail.getName());
        ((TextView) findViewById(R.id.edit_tel)).setText(userDetail.getTel());
        showSex(userDetail.getSex());
        if (!TextUtils.isEmpty(userDetail.getPicUrl())) {
            ImageLoader.getInstance().displayImage(userDetail.getPicUrl(), avatarView);
        }
        nameView.addTextChangedListener(new MyUserEditTextWatcher(this));
        // Called once here, so the save button starts hidden: the field holds the saved name.
        updateNameSave();
    }

    private void showSex(int sex) {
        // Only 1 and 2 have a label; any other value, such as 0 for an unset sex, shows an empty
        // text.
        sexView.setText(sex == 1 ? getString(R.string.myuser_sex_male)
                : sex == 2 ? getString(R.string.myuser_sex_female) : "");
    }

    /** The save button shows while the typed name differs from the saved one. */
    public void updateNameSave() {
        String name = nameView.getText().toString().trim();
        // The name is trimmed before comparing, so "Tom " against a saved "Tom" counts as
        // unchanged, and a blank name never shows the button.
        nameSaveView.setVisibility(!TextUtils.isEmpty(name) && !name.equals(userDetail.getName()) ? View.VISIBLE : View.GONE);
    }

    public boolean isNameChanged() {
        String name = nameView.getText().toString().trim();
        // The same test as updateNameSave, so the discard prompt appears exactly when the save
        // button is showing.
        return !TextUtils.isEmpty(name) && !name.equals(userDetail.getName());
    }

    /** Camera allowed: take a picture into the camera file. */
    public void todoCameraTask() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera writes the picture to cameraPath, which is why
        // onActivityResult reads that file and not the returned Intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(cameraPath)));
        try {
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (Exception e) {
            showToast(getString(R.string.myuser_camera_failed));
        }
    }

    /** Camera refused: offer the app's settings. */
    public void showPermissionDialog() {
        DialogBuilder builder = DialogBuilder.createTwoButtons(getString(R.string.myuser_camera_permission),
                getString(R.string.action_cancel), getString(R.string.action_setting));
        // Kept in a field, like the other two dialogs, so it stays reachable after creation.
        permissionDialog = new ChoiceDialogBuilder().createDialog(context, builder, new MyUserEditExtraDialogListener(this));
    }

    public void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    private Bitmap decodeScaled(Uri uri) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // This first pass reads only the image size, without pixel memory. The stream is then
            // used up, so the second decode opens a new one.
            bounds.inJustDecodeBounds = true;
            InputStream in = getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, bounds);
            in.close();
            int sample = 1;
            // The sample doubles while both sides would stay at least AVATAR_SIZE. For a 3000×2000
            // image: 1500×1000 passes (2), 750×500 passes (4), 375×250 fails, so the sample is 4
            // and the result is 750×500. A picture under 800 pixels on either side is decoded at
            // full size.
            while (bounds.outWidth / (sample * 2) >= AVATAR_SIZE && bounds.outHeight / (sample * 2) >= AVATAR_SIZE) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            in = getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    public void uploadAvatar() {
        MyUserUploadImgRequest request = new MyUserUploadImgRequest();
        // Multipart upload of the file written by SaveBitmapTask, sent as the part named "file".
        request.setFilePartName("file");
        request.setFile(new File(avatarPath));
        MapiRequestDispatcher.sendMulti(this, request, new MyUserAvatarUploadCallback(this, avatarPath));
    }

    public void onAvatarUploaded(String imagePath) {
        setResult(RESULT_OK);
        showToast(getString(R.string.myuser_avatar_saved));
    }

    public void saveName() {
        String name = nameView.getText().toString().trim();
        MyUserInfoUpdateRequest request = new MyUserInfoUpdateRequest();
        // Only the name is set, so the sex field of the request stays null.
        request.setName(name);
        MapiRequestDispatcher.send(this, request, new MyUserNameUpdateCallback(this, "name", name));
    }

    /** 1 male, 2 female. */
    public void saveSex(int sex) {
        MyUserInfoUpdateRequest request = new MyUserInfoUpdateRequest();
        // "" + sex turns 2 into "2". The same string goes to the callback, so onInfoUpdated can
        // parse it back with parseInt.
        request.setSex("" + sex);
        MapiRequestDispatcher.send(this, request, new MyUserNameUpdateCallback(this, "sex", "" + sex));
    }

    /** The server took the change. */
    public void onInfoUpdated(String type, String value) {
        if ("name".equals(type)) {
            // Storing the accepted name makes the typed text equal the saved one, so
            // updateNameSave then hides the button.
            userDetail.setName(value);
            hideInputMethod();
            updateNameSave();
        } else if ("sex".equals(type)) {
            userDetail.setSex(Integer.parseInt(value));
            showSex(userDetail.getSex());
        }
        setResult(RESULT_OK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or gallery returns without touching the avatar.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CAMERA) {
            // The camera result is read from cameraPath, posted to the handler rather than handled
            // inline.
            handler.post(new MyUserPhotoUriTask(this, cameraPath));
        } else if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null) {
            handleImageUri(this, data.getData());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_title) {
            onBackPressed();
        } else if (id == R.id.edit_avatar_layout) {
            hideInputMethod();
            // Hides the keyboard first, so it does not stay open over the photo selector.
            showFragment(0, new PhotoSelectorFragment());
        } else if (id == R.id.edit_name_save) {
            saveName();
        } else if (id == R.id.edit_sex_layout) {
            DialogBuilder builder = DialogBuilder.createTwoButtons(getString(R.string.myuser_sex_choose),
                    getString(R.string.myuser_sex_male), getString(R.string.myuser_sex_female));
            sexDialog = new ChoiceDialogBuilder().createDialog(context, builder, new MyUserEditDialogListener(this));
        }
    }

    @Override
    public void onBackPressed() {
        // While a fragment such as the photo selector is on the back stack, back pops it as
        // normal; the discard prompt is considered only on the bare screen.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0 && isNameChanged()) {
            DialogBuilder builder = DialogBuilder.createTwoButtons(getString(R.string.myuser_edit_discard),
                    getString(R.string.action_cancel), getString(R.string.action_sure));
            discardDialog = new ChoiceDialogBuilder().createDialog(context, builder, new MyUserEditAltDialogListener(this));
            return;
        }
        super.onBackPressed();
    }

}
