/*
 * Holds references to sixteen views of one layout as public final fields. Each field is assigned
 * once in the constructor from the parameter of the same name. There is no other logic: callers
 * read the views directly from fields a through p. Because the fields are final, an instance
 * cannot be repointed, and a new view tree needs a new instance.
 */
package com.google.android.gms.internal.ads;

import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import aglibs.loading.skeleton.layout.SkeletonRelativeLayout;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.card.MaterialCardView;

public final class AnalyzerBinding {
    public final ConstraintLayout a;
    public final TextView b;
    public final TemplateView c;
    public final MaterialCardView d;
    public final ViewFlipper e;
    public final SwipeRefreshLayout f;
    public final ConstraintLayout g;
    public final ConstraintLayout h;
    public final ConstraintLayout i;
    public final TextView j;
    public final TextView k;
    public final ConstraintLayout l;
    public final MaterialCardView m;
    public final SkeletonRelativeLayout n;
    public final MaterialCardView o;
    public final MaterialCardView p;

    /**
     * Arguments are positional and several share a type, so swapping two ConstraintLayout or
     * MaterialCardView arguments still compiles but fills the wrong fields.
     */
    public AnalyzerBinding(ConstraintLayout a, TextView b, RecyclerView channeldeviceInfo, TemplateView c, MaterialCardView d, ViewFlipper e,
            SwipeRefreshLayout f, ConstraintLayout g, ConstraintLayout h, ConstraintLayout i, TextView j, TextView k,
            ConstraintLayout l, MaterialCardView m, SkeletonRelativeLayout n, MaterialCardView o, MaterialCardView p) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
    }
}
