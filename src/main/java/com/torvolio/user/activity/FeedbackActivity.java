/*
 * Feedback screen that collects text and up to three gallery photos and sends them. The photos
 * list keeps Uri.EMPTY as its last element, drawn as an "add" tile, and each picked photo is
 * inserted before it. Picking first checks camera and storage permissions, explaining them in a
 * dialog before asking. Sending uploads the photos to OSS on an io thread, then passes the text
 * and up to three URLs to UserProvider.feedback on the main thread. The send button's state
 * follows the text through checkCanSubmit.
 */
package com.torvolio.user.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.activity.base.BaseActivity;
import com.torvolio.common.component.App;
import com.torvolio.common.utils.PermissionsChecker;
import com.torvolio.common.view.WarmDialog;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.user.R;
import com.torvolio.user.databinding.ActivityFeedBackBinding;
import com.torvolio.user.provider.UserProvider;
import com.ixlevia.baseapp.manager.ActivityManager;
import com.ixlevia.baseapp.manager.oss.OSSManager;
import com.ixlevia.baseapp.utils.BlackToast;
import com.ixlevia.common.adapter.CommonViewHolder;
import com.ixlevia.common.adapter.recyclerview.CommonAdapter;
import com.ixlevia.imageloader.ImageLoader;
import com.ixlevia.network.callback.NetCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * FeedBackActivity（ 意见与反馈）
 * 图片选择，先判断权限（相机/存储）。
 * {@link #getPermissionsChecker()}
 */
@Route(path = RouterPath.User.FEEDBACK)
public class FeedbackActivity extends BaseActivity<ActivityFeedBackBinding> {


    /**
     * Both permissions are checked and requested together as one set.
     */
    private static final String[] REQUEST_PERMISSIONS =
            {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
    private static final int PERMISSION_REQUEST_CODE = 0X7D;
    /**
     * Each entry is a picked photo or the Uri.EMPTY sentinel, which stays last because inserts go
     * at size - 1.
     */
    private List<Uri> photos = new ArrayList<>();
    /**
     * Request code for the gallery pick, matched in onActivityResult.
     */
    private static final int CHOOSE_PICTURE = 0;


    private PermissionsChecker mPermissionsChecker = null;

    private PermissionsChecker getPermissionsChecker() {
        if (mPermissionsChecker == null) {
            mPermissionsChecker = new PermissionsChecker(mContext);
        }
        return mPermissionsChecker;

    }

    @Override
    public int inflateContentView() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initView() {
        super.initView();

        // Adds the sentinel, so an empty form shows only the add tile.
        photos.add(Uri.EMPTY);

        binding.idPhotoRecyclerview.setAdapter(new CommonAdapter<Uri>(mContext, photos, R.layout.item_feedback) {

            @Override
            public void convert(final CommonViewHolder holder, final Uri uri) {
                ImageView idDelete = holder.getView(R.id.id_delete);
                // Holders are recycled, so visibility is reset to VISIBLE before a tile that was
                // hidden as the sentinel is reused for a photo.
                holder.getConvertView().setVisibility(View.VISIBLE);
                // Compares identity with the Uri.EMPTY instance, so only the sentinel itself
                // counts as the add tile.
                if (uri == Uri.EMPTY) {
                    // A size of 4 means three photos plus the sentinel, so the add tile hides;
                    // with two photos, the size is 3 and the tile shows.
                    if (photos.size() >= 4) {
                        holder.getConvertView().setVisibility(View.GONE);
                    } else {
                        ImageLoader.load(R.drawable.icon_add_photo).into((ImageView) holder.getView(R.id.id_imageview));
                        idDelete.setVisibility(View.GONE);
                    }
                } else {
                    ImageLoader.load(uri).into((ImageView) holder.getView(R.id.id_imageview));
                    idDelete.setVisibility(View.VISIBLE);
                }

                idDelete.setOnClickListener(v -> {
                    photos.remove(uri);
                    // Removal is notified at the holder's position; the last item is then
                    // refreshed so the add tile re-checks its hidden state. For example, deleting
                    // one of three photos takes the size from 4 to 3 and shows the tile again.
                    notifyItemRangeRemoved(holder.getAdapterPosition(), 1);
                    notifyItemChanged(photos.size() - 1);
                });

                // Only the sentinel tile opens the gallery; tapping a photo does nothing.
                holder.getView(R.id.id_imageview).setOnClickListener(v -> {
                    if (uri == Uri.EMPTY) {
                        openGallery();
                    }
                });
            }
        });


        binding.idContent.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-evaluates the send button after every edit.
                checkCanSubmit();
            }
        });


        binding.idSend.setOnClickListener(v -> doFeedback());
    }

    private void doFeedback() {
        // just(1) only serves to run the map on the io scheduler, where each upload is a
        // synchronous call.
        Observable.just(1)
                .map(integer -> {
                    List<String> pic = new ArrayList<>();

                    for (Uri item : photos) {
                        // Skips the sentinel; every other entry is a file Uri, so getPath() gives
                        // the local file path to upload.
                        if (item != Uri.EMPTY) {
                            // Each upload asks for its own object key from getFeedbackBucketKey,
                            // which carries the current millisecond time.
                            pic.add(OSSManager.getInstance().upLoadSync(item.getPath(), getFeedbackBucket(), getFeedbackBucketKey()));
                        }
                    }

                    return pic;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pic -> {
                    String content = binding.idContent.getText().trim();
                    String path1 = "";
                    String path2 = "";
                    String path3 = "";

                    // Spreads the URLs into three positional fields, leaving unused ones empty;
                    // with two photos, path1 and path2 are set and path3 stays "".
                    if (pic.size() == 3) {
                        path1 = pic.get(0);
                        path2 = pic.get(1);
                        path3 = pic.get(2);
                    }

                    if (pic.size() == 2) {
                        path1 = pic.get(0);
                        path2 = pic.get(1);
                    }

                    if (pic.size() == 1) {
                        path1 = pic.get(0);
                    }


                    // Sends with a plain NetCallback, so the result of the request is not shown to
                    // the user.
                    new UserProvider().feedback(content, path1, path2, path3, new NetCallback<>());
                });

        // These run right after subscribing and do not wait for the uploads, so the screen closes
        // while the work continues in the background.
        BlackToast.show("感谢您的反馈");
        finish();

    }

    private void openGallery() {
        // When either permission is missing, a dialog explains the need. Confirming requests both
        // permissions from ActivityManager.currentActivity(), and cancelling does nothing, so the
        // gallery is not opened in either case.
        if (getPermissionsChecker().lacksPermissions(REQUEST_PERMISSIONS)) {
            String content = getString(com.torvolio.profile.R.string.string_permission_request_context_head)
                    + getString(com.torvolio.profile.R.string.string_request_camera) + "、"
                    + getString(com.torvolio.profile.R.string.string_request_storage) + "，用于反馈";
            WarmDialog warmDialog = new WarmDialog(FeedbackActivity.this);
            warmDialog.setTopText(com.torvolio.profile.R.string.string_permission_request).setContent(content).setConfirmText(com.torvolio.profile.R.string.common_confirm).setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityCompat.requestPermissions(ActivityManager.currentActivity(), REQUEST_PERMISSIONS, PERMISSION_REQUEST_CODE);
                }
            }).setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }).show();
        } else {
            // Picks from the external image store; the result comes back to onActivityResult under
            // CHOOSE_PICTURE.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, CHOOSE_PICTURE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled pick, are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_PICTURE:
                    Uri selectedImage = data.getData();
                    // The picked content Uri is queried for the MediaStore DATA column to get a
                    // file path that the upload can read.
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};

                    Cursor cursor = getContentResolver().query(selectedImage,
                            filePathColumn, null, null, null);

                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    // Yields null when the cursor has no row or the column is absent, and the pick
                    // is then dropped.
                    String picturePath = cursor.moveToFirst() && columnIndex >= 0 ? cursor.getString(columnIndex) : null;
                    cursor.close();
                    if (picturePath == null) {
                        break;
                    }
                    // Inserting at size - 1 keeps the sentinel last; for example, [EMPTY] becomes
                    // [photo, EMPTY].
                    photos.add(photos.size() - 1, Uri.fromFile(new File(picturePath)));
                    // A full refresh lets the add tile re-check whether it should now hide.
                    binding.idPhotoRecyclerview.getAdapter().notifyDataSetChanged();
                    break;
                default:
            }
        }
    }

    public String getFeedbackBucket() {
        return "vdpics";
    }

    public static String getFeedbackBucketKey() {
        Calendar calendar = Calendar.getInstance();
        // Builds the key release/<year>/<month>/<uid>/<millis>.jpg. Calendar.MONTH is zero-based,
        // so it adds 1 and pads to two digits; month index 2 gives "03".
        return "release" + File.separator +
                calendar.get(Calendar.YEAR) + File.separator +
                new DecimalFormat("00").format(calendar.get(Calendar.MONTH) + 1) + File.separator +
                App.get().getApiUid() + File.separator +
                System.currentTimeMillis() + ".jpg";
    }

    private void checkCanSubmit() {
        String text = binding.idContent.getText().trim();

        boolean canSubmit;
        if (!TextUtils.isEmpty(text)) {
            // Since the trimmed text is already non-empty here, canSubmit ends up true exactly
            // when the trimmed text is not empty.
            canSubmit = text.length() >= 1 ? true : false;

        } else {
            canSubmit = false;
        }


        // Enables the button in the main colour, or disables it and greys it out with the
        // not-clickable colour.
        if (canSubmit) {
            binding.idSend.setEnabled(true);
            binding.idSend.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_main));
        } else {
            binding.idSend.setEnabled(false);
            binding.idSend.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_btn_can_not_click));
        }
    }

    @Override
    public int getTopCenterTextRes() {
        return R.string.user_feedback;
    }
}
