/*
 * Extracts a thumbnail frame from a local or remote video through a lazily created singleton,
 * returning null when the source cannot be read.
 */
package com.elvora.shangchengpeisong.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.util.Hashtable;

/**
 * @Description 视频相关位置
 */

public class VideoUtils {

    private volatile static VideoUtils instance;

    @SuppressWarnings("ConstantConditions")
    public static VideoUtils getInstance() {
        // Double-checked locking; the volatile field makes the constructed instance visible to
        // other threads that skip the lock.
        if (instance == null) {
            synchronized (VideoUtils.class) {
                if (instance == null) {
                    instance = new VideoUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 获取视频缩略图
     */
    public Bitmap createVideoThumbnail(String filePath){
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Network URLs use the overload that takes a header map, here empty, while plain paths
            // use the single-argument form.
            if (filePath.startsWith("http://")
                    || filePath.startsWith("https://")
                    || filePath.startsWith("widevine://")) {
                retriever.setDataSource(filePath, new Hashtable<String, String>());
            } else {
                retriever.setDataSource(filePath);
            }
            // A negative time lets the retriever choose a representative frame instead of one at a
            // set position.
            bitmap = retriever.getFrameAtTime(-1);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        } finally {
            // Release runs even after a failure so the retriever is freed; its own errors are only
            // logged.
            try {
                retriever.release();
            } catch (RuntimeException | java.io.IOException ex) {
                ex.printStackTrace();
            }
        }
        return bitmap;
    }
}
