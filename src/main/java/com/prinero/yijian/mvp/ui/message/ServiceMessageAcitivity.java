/*
 * Runs a customer-service chat screen whose message list comes from the base recycler view
 * activity. Text typed in the input box is sent through the presenter when the keyboard's send or
 * enter action fires. A picked image or video is first uploaded to object storage, and its stored
 * name is then sent the same way. The pick result arrives in onActivityResult, addToData turns it
 * into PicBean entries, and upload walks them. A video goes cover-first through uploadPic, then
 * uploadVideo, then equipmentRepair, with the cover's stored name kept in imgCachePath between
 * those steps.
 */
package com.prinero.yijian.mvp.ui.message;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lib.baseui.ui.activity.BaseRecyclerViewActivity;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.common.util.EventBusUtils;
import com.lib.utils.input.InputUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.my.PicBean;
import com.prinero.yijian.data.req.message.ServiceMessageReq;
import com.prinero.yijian.mvp.ui.message.adapter.ServiceMessageAdapter;
import com.prinero.yijian.mvp.ui.message.logic.IServiceMessageContract;
import com.prinero.yijian.mvp.ui.message.logic.ServiceMessagePresenter;
import com.prinero.yijian.service.OssService;
import com.prinero.yijian.util.BimpUtil;
import com.prinero.yijian.util.ExtractVideoInfoUtil;
import com.prinero.yijian.util.FileSizeUtil;
import com.prinero.yijian.util.NToast;

import ent.oneweone.cn.update.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Presenter({ServiceMessagePresenter.class})
public class ServiceMessageAcitivity
        extends BaseRecyclerViewActivity<IServiceMessageContract.IPresenter>
        implements IServiceMessageContract.IView {

    // Items from the most recent pick result; cleared for each new result and read by index in
    // upload.
    List<PicBean> data = new ArrayList<>();
    // Limits checked in addToData: an image is added only while pic is below 9, and a video only
    // while video is below 3.
    int pic = 0;
    int video = 0;
    @BindView(R.id.et_input)
    EditText mSearchInputEt;
    @BindView(R.id.iv_send_img_video)
    ImageView iv_send_img_video;
    private ServiceMessageAdapter messageAdapter;
    private String mLastKeyword;
    // Cache directory chosen in init; the picker saves compressed images here and getImagePath
    // writes a video's cover frame under it, so init must run before either.
    String path; //视频临时存储路径
    // Reset to 0 at the start of each upload and counted up for each item whose type is the empty
    // string.
    private int add = 0;
    // Stored name of the latest uploaded video cover, set in uploadPic's success callback and read
    // by equipmentRepair for a type 3 request; it is not cleared between uploads.
    private String imgCachePath = "";

    @Override
    public void doEvents(EventBusUtils.Events event) {
        super.doEvents(event);
        // An event with command 125 reloads the message list; other commands get only the base
        // handling.
        switch (event.cmd){
            case 125:
                getData();//刷新数据
                break;
        }
    }

    @Override
    public void onClickDispatch(View v) {

    }

    @OnClick({R.id.iv_send_img_video})
    public void onViewClicked(View view) {

        switch (view.getId()){
            case R.id.iv_send_img_video://发送图片与视频
                try {
                    // Opens the gallery for images and videos, one item at most. The result comes
                    // back to onActivityResult under request code 188, compressed images are
                    // written into path, videos are limited to 30 seconds, and any exception is
                    // only printed.
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofAll())
                            .maxSelectNum(1)// 最大图片选择数量
                            .imageSpanCount(4)// 每行显示个数
                            .selectionMode(2)
                            .previewImage(true)// 是否可预览图片true or false
                            .previewVideo(true)
                            .enablePreviewAudio(false) // 是否可播放音频
                            .compress(true)// 是否压缩
                            .compressSavePath(path)
                            .minimumCompressSize(100) // 小于100kb的图片不压缩
                            .isGif(false)
                            .recordVideoSecond(30) // 录制视频秒数
                            .videoMaxSecond(30) // 显示多少秒以内的视频or音频也可适用
                            .forResult(188);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    @Override
    public void init() {
        // The external cache is used when external storage is mounted or built in; otherwise the
        // app's internal cache is used.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {

            path = mContext.getExternalCacheDir().getPath();
        } else {
            path = mContext.getCacheDir().getPath();
        }

        Resources r = getResources();
        Bitmap addBit = BitmapFactory.decodeResource(r, R.mipmap.repair_pic);
    }

    @Override
    public void initView() {
        // Emoji input is blocked by the shared filter before any text is typed.
        mSearchInputEt.setFilters(new InputFilter[]{InputUtil.emojiFilter});

    }

    @Override
    public void initListener() {
        mSearchInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every space is stripped as it is typed. For "ab c", the split gives "ab" and
                // "c", the box is reset to "abc", and the cursor goes to start, the index where
                // the edit began. The setText call fires this watcher again, but the new text has
                // no space, so it stops there.
                if (s != null && s.toString().contains(" ")) {
                    String str = s.toString();
                    String[] tempArr = str.split(" ");
                    String tempStr = "";
                    for (int i = 0; i < tempArr.length; i++) {
                        tempStr += tempArr[i];
                    }
                    mSearchInputEt.setText(tempStr);
                    mSearchInputEt.setSelection(start);
                }
                // The latest text is kept in mLastKeyword whether or not spaces were removed.
                mLastKeyword = s.toString();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

        mSearchInputEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL covers the enter key and IME_ACTION_SEND the send button; returning
                // true marks the action as handled, the empty case included.
                if (actionId == EditorInfo.IME_NULL
                        || actionId == EditorInfo.IME_ACTION_SEND) {
                    //发送文字
                    KeyboardUtils.hideSoftInput(ServiceMessageAcitivity.this);
                    String keyword = v.getText().toString().trim();
                    // Only the trimmed text is checked, so whitespace alone shows the hint and
                    // sends nothing; the request itself carries the untrimmed text as message type
                    // 1.
                    if (TextUtils.isEmpty(keyword)) {
                        showToast("请先输入内容", true);
                        return true;
                    }
                    ServiceMessageReq serviceMessageReq = new ServiceMessageReq(1, mSearchInputEt.getText().toString());
                    getPresenter().uploadData(serviceMessageReq);//提交文字
                    return true;
                }
                return false;
            }
        });
    }




    @Override
    public int getContentViewRsId() {
        return R.layout.activity_service_message;
    }

    @Override
    public void setViewsValue() {
        setupNavigationView(false).initBaseNavigation(this, "亿健客服");

        // Loading more on scroll is off; the list is only reloaded through getData.
        getRecyclerView().setLoadingMoreEnabled(false);
        // The empty view is set on the adapter before setupAdapter and the first getData load.
        mAdapter.setRecyclerView(mRecyclerView).setEmptyViewResId(R.layout.layout_myaddress_empty);

        setupAdapter();
        getData();
    }

    @Override
    public void scrollToEndPosition() {

        try {
            // The target index equals the item count, one past the last item's index; the guard
            // skips an empty list, and any exception is only printed.
            if (mAdapter.getDataListSize() > 0) {
                getRecyclerView().smoothScrollToPosition(mAdapter.getDataListSize());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Reloads the list through the base initData with false; used on first show and on event 125.
    private void getData() {
        initData(false);

    }


    @Override
    public int getRecyclerId() {

        return R.id.recyclerView;

    }


    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        // The adapter is made on the first call and the same instance is returned afterwards.
        if (messageAdapter == null) {
            messageAdapter = new ServiceMessageAdapter(mContext);
        }
        return messageAdapter;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result with request code 188, the code passed to the picker, is
        // handled.
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                // 图片选择结果回调
                List<LocalMedia> selects = PictureSelector.obtainMultipleResult(data);
                LogUtils.e("=========当前数量：" + selects.size());

                addToData(selects);
            }
        }

    }

    /**
     * 把选中的图片和视频加入待上传列表并上传
     */
    private void addToData(List<LocalMedia> selects) {

        // Earlier picks are dropped first, so upload sends only the items of this result.
        data.clear();

        if (selects.size() > 0) {
            for (LocalMedia select : selects) {

                // Any "image/" type is taken as an image, and "video/mp4" as a video. Any other
                // type is skipped without a message.
                switch (select.getPictureType().startsWith("image/") ? "image/jpeg" : select.getPictureType()) {
                    // An image is added only when the picker produced a compressed file, stored
                    // with that path and its decoded bitmap; an uncompressed image is skipped.
                    case "image/jpeg":

                        if (pic < 9) {
                            if (select.isCompressed()) {
                                Bitmap src = BitmapFactory.decodeFile(select.getCompressPath());

                                data.add(new PicBean(select.getPictureType(), select.getCompressPath(), src));
                            }

                        } else {
                            NToast.shortToast("最多添加9张图片");
                        }
                        break;

                    case "video/mp4":

                        if (video < 3) {
                            // The retriever reads the video at its original path so a frame from
                            // it can be stored with the entry.
                            MediaMetadataRetriever media = new MediaMetadataRetriever();
                            media.setDataSource(select.getPath());//本地视频的路径


                            // Size is measured with unit argument 3 and compared with 60; a larger
                            // video ends the method with a toast before upload runs, so nothing
                            // from this result is sent.
                            if (FileSizeUtil.getFileOrFilesSize(select.getPath(), 3) > 60) {
                                ToastUtils.showShort("请选择小于60M的视频");
                                return;
                            }

                            Bitmap bm = media.getFrameAtTime();
                            data.add(new PicBean(select.getPictureType(), select.getPath(), bm));
                        } else {
                            NToast.shortToast("最多添加3个视频");
                        }
                        break;

                }
            }
            // Upload runs whenever the result had at least one item, even if every item was
            // skipped.
            upload();
        }
    }


    // Starts one upload per item without waiting for the previous one; each finishes on its own
    // callback, so requests can reach the presenter in any order.
    private void upload() {
        add = 0;
        OssService ossService = new OssService(mContext);
        for (int i = 0; i < data.size(); i++) {
            // Any "image/" type uploads as an image, as in the picker above.
            switch (data.get(i).getType().startsWith("image/") ? "image/jpeg" : data.get(i).getType()) {
                // An item of empty type is not uploaded and is only counted in add.
                case "":
                    add++;
                    break;

                case "image/jpeg":
                case "image/jpg":
                    // Images are uploaded as they are and sent as message type 2 on success.
                    uploadPic(ossService, data.get(i).getPath(), 2);//上传图片
                    break;

                case "video/mp4":
                    uploadPic(ossService, data.get(i).getPath(), -1);//先上传视频封面，再上传视频
                    break;

            }
        }

    }

    /**
     * 获取video的图片
     *
     * @param videoPath 视频的路径
     * @return 视频的缩略图
     */
    private String getImagePath(String videoPath) {

        // Returns null when the video path or path is empty; nothing is extracted or written then.
        String filepath = null;
        if (!TextUtils.isEmpty(videoPath) && !TextUtils.isEmpty(path)) {
            ExtractVideoInfoUtil extractVideoInfoUtil = new ExtractVideoInfoUtil(videoPath);
            Bitmap bitmap = extractVideoInfoUtil.extractFrame();
            // 首先保存图片

            File appDir = new File(path);
            // Every call uses the same file name under path, so an old cover is deleted first when
            // the directory already exists; a newly made directory has nothing to delete.
            filepath = path + "temporary_yj_cache" + ".jpg";
            if (!appDir.exists()) {
                appDir.mkdirs();
            } else {
                File file = new File(filepath);
                if (file.exists()) {
                    FileUtil.deleteFolderFile(filepath, true);
                }
            }

            // The frame is saved to filepath, and that path is the file uploadPic sends.
            BimpUtil.saveBitmap(bitmap, filepath);
        }
        return filepath;
    }


    /**
     * 上传视频
     */
    private void uploadVideo(OssService ossService, String path, int type) {
        // The object name is the current time in milliseconds.
        String objName = "" + System.currentTimeMillis();
        ossService.uploadFile(objName, path, new OssService.OssUploadFileListener() {
            @Override
            public void uploadSuccess(String fileName) {
                // On success, the stored name is sent as a message of the given type; a failed
                // upload sends nothing.
                equipmentRepair(type, fileName);
            }

            @Override
            public void uploadFaild() {
            }
        });
    }

    /**
     * 上传图片
     */
    private void uploadPic(OssService ossService, String path, int type) {
        String objName = "" + System.currentTimeMillis();
        // With type -1, the file sent is the cover from getImagePath, extracted on this thread
        // before the upload starts; otherwise, it is path itself.
        ossService.uploadFile(objName, type == -1 ? getImagePath(path) : path, new OssService.OssUploadFileListener() {
            @Override
            public void uploadSuccess(String fileName) {

                if (type == -1) {

                    // The cover name is saved before uploadVideo starts, so that equipmentRepair
                    // can attach it to the type 3 request.
                    imgCachePath = fileName;
                    uploadVideo(ossService, path, 3);
                } else {

                    equipmentRepair(type, fileName);
                }

            }

            @Override
            public void uploadFaild() {
            }
        });
    }

    private void equipmentRepair(int type, String url) {
        ServiceMessageReq serviceMessageReq = new ServiceMessageReq(type, url);
        // A video message (type 3) also carries the cover name, or an empty string if none was
        // stored.
        if (type == 3) {
            serviceMessageReq = new ServiceMessageReq(type, url, TextUtils.isEmpty(imgCachePath) ? "" : imgCachePath);
        }
        getPresenter().uploadData(serviceMessageReq);//提交
    }

    @Override
    public void uploadDataCallback() {
        // A successful send only clears the input box; the list is not reloaded here.
        LogUtils.e("==========上报成功了 上报成功了");
        mSearchInputEt.setText("");
    }


}
