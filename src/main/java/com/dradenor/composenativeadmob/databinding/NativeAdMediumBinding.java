/*
 * Wraps a native_ad_medium view tree and holds typed references to its ad views. Both inflate
 * overloads build the tree and hand it to bind. bind looks up every required child by ID and calls
 * the private constructor only after all of them are found, so every field of an instance is
 * non-null. If any lookup fails, bind throws instead of returning a partly filled object. The root
 * must be a RelativeLayout, because bind casts it without checking.
 */
package com.dradenor.composenativeadmob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.composenativeadmob.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdMediumBinding implements ViewBinding {
  /**
   * Same object as container; it is private here and exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button adActionbutton;

  @NonNull
  public final TextView adBadge;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final MediaView adMedia;

  /**
   * Not found by ID: bind assigns the root view itself here, so this is the same view that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout containerMedia;

  @NonNull
  public final LinearLayout containerText;

  @NonNull
  public final NativeAdView nativeadview;

  private NativeAdMediumBinding(@NonNull RelativeLayout rootView, @NonNull Button adActionbutton,
      @NonNull TextView adBadge, @NonNull TextView adBody, @NonNull TextView adHeadline,
      @NonNull ImageView adIcon, @NonNull ImageView adImage, @NonNull MediaView adMedia,
      @NonNull RelativeLayout container, @NonNull LinearLayout containerMedia,
      @NonNull LinearLayout containerText, @NonNull NativeAdView nativeadview) {
    this.rootView = rootView;
    this.adActionbutton = adActionbutton;
    this.adBadge = adBadge;
    this.adBody = adBody;
    this.adHeadline = adHeadline;
    this.adIcon = adIcon;
    this.adImage = adImage;
    this.adMedia = adMedia;
    this.container = container;
    this.containerMedia = containerMedia;
    this.containerText = containerText;
    this.nativeadview = nativeadview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdMediumBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new root and not the parent; the
    // parent still supplies layout params. When attachToParent is true, parent must be non-null,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.native_ad_medium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdMediumBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each step stores its ID in id before searching, and a null result breaks out of this block.
    // The code after the block therefore knows exactly which view was absent. Any new lookup must
    // keep this set-then-search order or the error names the wrong view.
    missingId: {
      id = R.id.ad_actionbutton;
      Button adActionbutton = ViewBindings.findChildViewById(rootView, id);
      if (adActionbutton == null) {
        break missingId;
      }

      id = R.id.adBadge;
      TextView adBadge = ViewBindings.findChildViewById(rootView, id);
      if (adBadge == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_icon;
      ImageView adIcon = ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.ad_image;
      ImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not a RelativeLayout fails here
      // with ClassCastException instead of the missing-view error.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.container_media;
      LinearLayout containerMedia = ViewBindings.findChildViewById(rootView, id);
      if (containerMedia == null) {
        break missingId;
      }

      id = R.id.container_text;
      LinearLayout containerText = ViewBindings.findChildViewById(rootView, id);
      if (containerText == null) {
        break missingId;
      }

      id = R.id.nativeadview;
      NativeAdView nativeadview = ViewBindings.findChildViewById(rootView, id);
      if (nativeadview == null) {
        break missingId;
      }

      // Reached only after all ten ID lookups returned a view.
      return new NativeAdMediumBinding((RelativeLayout) rootView, adActionbutton, adBadge, adBody,
          adHeadline, adIcon, adImage, adMedia, container, containerMedia, containerText,
          nativeadview);
    }
    // Turns the last attempted ID into its full resource name. For example, if ad_media is absent,
    // the message ends with the package name followed by ":id/ad_media".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
