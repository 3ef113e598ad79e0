/*
 * Receives the photo result for the sticker upload screen. Only the first chosen image is used.
 * When its path is set and the file exists, the image is shown in ivPicture and a new
 * StickerPictureInfoBean is built on the activity. Otherwise a popup is shown and the earlier
 * picture info is left unchanged.
 */
package com.norvenia.driver.activity;

import com.norvenia.driver.bean.StickerPictureInfoBean;
import com.norvenia.driver.utilsnew.FileHashUtil;
import com.kbeanie.multipicker.api.entity.ChosenImage;

import app.util.RemindPopup;
import app.util.StringUtils;

import java.io.File;
import java.util.List;

class UploadStickersCameraCallback implements c.m.a.a.a.d_2
{
    final UploadStickersActivity hostActivity;

    UploadStickersCameraCallback(UploadStickersActivity uploadstickersactivity)
    {
        super();
        hostActivity = uploadstickersactivity;
    }

    @Override
    public void onError(String errorMessage)
    {
    }

    @Override
    public void a(List<ChosenImage> imageList)
    {
        // A null or empty list takes the same popup path as a missing file.
        if (imageList != null && imageList.size() > 0)
        {
            // Any images after the first are ignored.
            String imagePath = imageList.get(0).getOriginalPath();
            File imageFile = new File(imagePath);
            if (StringUtils.isEmpty(imagePath) || !imageFile.exists())
            {
                RemindPopup.show(hostActivity.activityContext, "\u62CD\u7167\u5931\u8D25,\u8BF7\u91CD\u65B0\u62CD\u7167");
            } else
            {
                com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage("file://" + imageList.get(0).getOriginalPath(), hostActivity.ivPicture);
                hostActivity.pictureInfo = new StickerPictureInfoBean();
                // The sid is stored as text by appending an empty string, the upload count starts
                // at 0, and a hash of the file is recorded along with its path.
                hostActivity.pictureInfo.setSid(hostActivity.baseInfo.getSid() + "");
                hostActivity.pictureInfo.setPath(imageList.get(0).getOriginalPath());
                hostActivity.pictureInfo.setUploadTimes(0);
                hostActivity.pictureInfo.setFileHashCode(FileHashUtil.getFileHashCode(imageList.get(0).getOriginalPath()));
            }
        } else
        {
            RemindPopup.show(hostActivity.activityContext, "\u62CD\u7167\u5931\u8D25,\u8BF7\u91CD\u65B0\u62CD\u7167");
        }
    }
}
