/*
 * Wraps a native_ad_small view tree, which has fewer views than the medium layout: there is no
 * image, media view or media container. The inflate overloads build the tree and pass it to bind.
 * bind finds each required child by ID and builds an instance only when all of them exist;
 * otherwise it throws, naming the first ID it could not find.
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
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdSmallBinding implements ViewBinding {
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

  /**
   * Holds the root view itself rather than a child that was looked up by ID.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout containerText;

  @NonNull
  public final NativeAdView nativeadview;

  private NativeAdSmallBinding(@NonNull RelativeLayout rootView, @NonNull Button adActionbutton,
      @NonNull TextView adBadge, @NonNull TextView adBody, @NonNull TextView adHeadline,
      @NonNull ImageView adIcon, @NonNull RelativeLayout container,
      @NonNull LinearLayout containerText, @NonNull NativeAdView nativeadview) {
    this.rootView = rootView;
    this.adActionbutton = adActionbutton;
    this.adBadge = adBadge;
    this.adBody = adBody;
    this.adHeadline = adHeadline;
    this.adIcon = adIcon;
    this.container = container;
    this.containerText = containerText;
    this.nativeadview = nativeadview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container resolves the root's layout params and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; it is added to parent afterwards, only when
    // attachToParent is true. In that case parent must not be null, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.native_ad_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdSmallBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // id always holds the ID being searched when a lookup returns null, because each step assigns
    // it first. Breaking out of the block jumps to the error path.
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

      // The root must be a RelativeLayout; any other type fails with ClassCastException here, not
      // with the missing-view message.
      RelativeLayout container = (RelativeLayout) rootView;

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

      // Reached only after all seven ID lookups succeeded.
      return new NativeAdSmallBinding((RelativeLayout) rootView, adActionbutton, adBadge, adBody,
          adHeadline, adIcon, container, containerText, nativeadview);
    }
    // If, say, ad_icon is missing, the exception message ends with the package-qualified
    // ":id/ad_icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
