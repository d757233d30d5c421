package com.bumptech.glide.load.d.f;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.h.h;
import com.bumptech.glide.load.b.u;
import com.bumptech.glide.load.d.a.p;
import com.bumptech.glide.load.i;

public class b_2 implements e<Bitmap, BitmapDrawable> {
  private final Resources a;

  public b_2(@NonNull Resources resources) {
    this.a = h.a(resources);
  }

  @Override
  @Nullable
  public u<BitmapDrawable> a(@NonNull u<Bitmap> resource, @NonNull i options) {
    return p.a(this.a, resource);
  }
}
