/*
 * Handles check and preview events from a checkable list shown in QQImgFragment. Checking a child
 * or a group refreshes the fragment's selection status for that group and then its delete button.
 * A group check first sets isSelect on every child of that group from the isChild flag. Preview
 * saves the group position on the fragment, puts the wrapped images in ImagePreviewHolder, and
 * starts PreviewImageActivity for a result with request code 4130.
 */
package com.ads.sdk;

import android.content.Intent;

import com.quatatec.cleanking.ui.main.activity.PreviewImageActivity;
import com.quatatec.cleanking.ui.main.bean.FileChildEntity;
import com.quatatec.cleanking.ui.main.bean.FileTitleEntity;
import com.quatatec.cleanking.ui.main.fragment.QQImgFragment;

import java.util.List;

public class QQImgCheckListener implements CheckableListHost.OnCheckListener {

    public final QQImgFragment fragment;

    public QQImgCheckListener(QQImgFragment fragment) {
        this.fragment = fragment;
    }

    // 子项勾选
    @Override
    public void onChildCheckChanged(int groupPosition, int childPosition, boolean isChild) {
        fragment.setSelectChildStatus(groupPosition);
        fragment.setDelBtnSize();
    }

    // 组项的复选框
    @Override
    public void onGroupCheckChanged(int groupPosition, int childPosition, boolean isChild) {
        //全选
        List<FileTitleEntity> data = ((QQImgPresenter) fragment.mPresenter).fileTitleList;
        for (int j = 0; j < data.size(); j++) {
            // Here isChild is the group's new checked state, copied to each child of
            // data.get(groupPosition). With an empty list, nothing is changed.
            for (FileChildEntity fileChildEntity : data.get(groupPosition).lists) {
                fileChildEntity.isSelect = isChild;
            }
        }
        // Runs after the children change, so the group status and the delete button reflect the
        // new selection.
        fragment.setSelectChildStatus(groupPosition);
        fragment.setDelBtnSize();
    }

    // 查看原图
    @Override
    public void onPreviewImage(int groupPosition, int childPosition) {
        fragment.mGroupPosition = groupPosition;//记录组位置
        Intent intent = new Intent(fragment.mActivity, PreviewImageActivity.class);
        intent.putExtra("preview_image_position", childPosition);
        // The static holder is set before the activity starts, and each preview call replaces the
        // previous list.
        ImagePreviewHolder.images = fragment.wrapperImg(groupPosition, childPosition);
        fragment.startActivityForResult(intent, 4130);
    }
}
