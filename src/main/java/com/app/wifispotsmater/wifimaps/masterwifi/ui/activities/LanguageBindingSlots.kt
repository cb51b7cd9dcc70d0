/*
 * Extension properties that reuse the twelve corner, corner-size and edge fields of
 * ShapeAppearanceBuilder as named view slots. Each getter casts its field to a nullable view type,
 * and each setter writes the view back into that same field.
 */
package com.app.wifispotsmater.wifimaps.masterwifi.ui.activities

import aglibs.loading.skeleton.layout.SkeletonRelativeLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.core.ShapeAppearanceBuilder
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.ads.nativetemplates.TemplateViewCustomized
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

/**
 * Each field backs exactly one property, so setting one slot leaves the other eleven alone. A null
 * field reads as null, but a field holding a different type makes the getter throw
 * ClassCastException.
 */
var ShapeAppearanceBuilder.applyBtn get() = topLeftCorner as MaterialButton?; set(v) { topLeftCorner = v }
var ShapeAppearanceBuilder.backpressBtn get() = topRightCorner as ImageView?; set(v) { topRightCorner = v }
var ShapeAppearanceBuilder.largeTemplate get() = bottomRightCorner as TemplateViewCustomized?; set(v) { bottomRightCorner = v }
var ShapeAppearanceBuilder.nativeContainer get() = bottomLeftCorner as ConstraintLayout?; set(v) { bottomLeftCorner = v }
/**
 * The four size fields and, below, the four edge fields hold views exactly like the corner fields,
 * with their own casts.
 */
var ShapeAppearanceBuilder.nativeContainerLarge get() = topLeftCornerSize as ConstraintLayout?; set(v) { topLeftCornerSize = v }
var ShapeAppearanceBuilder.nativeContainerSmall get() = topRightCornerSize as ConstraintLayout?; set(v) { topRightCornerSize = v }
var ShapeAppearanceBuilder.recyclerView get() = bottomRightCornerSize as RecyclerView?; set(v) { bottomRightCornerSize = v }
var ShapeAppearanceBuilder.skeletonLayoutLarge get() = bottomLeftCornerSize as SkeletonRelativeLayout?; set(v) { bottomLeftCornerSize = v }
var ShapeAppearanceBuilder.skeletonLayoutSmall get() = topLeftEdge as SkeletonRelativeLayout?; set(v) { topLeftEdge = v }
var ShapeAppearanceBuilder.skipBtn get() = topRightEdge as MaterialCardView?; set(v) { topRightEdge = v }
var ShapeAppearanceBuilder.skipTxt get() = bottomRightEdge as TextView?; set(v) { bottomRightEdge = v }
var ShapeAppearanceBuilder.templateSmall get() = bottomLeftEdge as TemplateView?; set(v) { bottomLeftEdge = v }
