package com.weibo.app.movie.movie.menus.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

class GridImageLoadListener extends com.b.a.b.f.d {

    final MovieMenuGridBackground background;

    GridImageLoadListener(MovieMenuGridBackground background){
        this.background = background;
    }


    @Override
    public void a(String s, View view, Bitmap bitmap) {
        background.setBackgroundDrawable(new BitmapDrawable(background.context.getResources(),bitmap));
        background.setTag(s);
        super.a(s, view, bitmap);
    }
}
