/*
 * Shows contact entries, each with a name and an image. Glide fetches the image as a bitmap, and
 * once it arrives, a long press on the image saves it to the system album through SaveImgTools.
 */
package com.jalvobex.nw.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvobex.nw.R;
import com.jalvobex.nw.bean.TeacherBean;
import com.jalvobex.nw.utils.SaveImgTools;

import java.util.List;

public class ContactAdapter extends BaseQuickAdapter<TeacherBean.DataBean.RedataBean.ContactBean,BaseViewHolder>{
    private Context context;

    public ContactAdapter(int layoutResId, List<TeacherBean.DataBean.RedataBean.ContactBean> data,Context context){
        super(layoutResId,data);
        this.context = context;
    }
    @Override
    protected void convert(final BaseViewHolder helper, final TeacherBean.DataBean.RedataBean.ContactBean item) {
        helper.setText(R.id.tvName,item.getName());
        // The bitmap goes to a SimpleTarget instead of straight into the ImageView. The holder's
        // image is set only in onResourceReady, so until then the view keeps whatever it showed
        // before.
        Glide.with(context).asBitmap().load(item.getPicurl()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                helper.setImageBitmap(R.id.ivImg,resource);
                //保存图片
                helper.getView(R.id.ivImg).setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        SaveImgTools.SaveImageToSysAlbum(context, (ImageView) helper.getView(R.id.ivImg));
                        // Returning false leaves the long click unconsumed, so other handling of
                        // the press can still run.
                        return false;
                    }
                });
            }
        });

    }
}
