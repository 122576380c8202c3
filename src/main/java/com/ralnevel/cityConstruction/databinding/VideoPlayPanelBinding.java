/*
 * Binds the video_play_panel resource, whose root is a FrameLayout holding a PolyvVideoView with
 * five ImageViews, three LinearLayouts, a SeekBar and five TextViews. Callers either inflate the
 * resource, which forwards the new root to bind, or call bind on a view they already have. bind
 * looks up all fifteen children by ID, one after another, and builds the holder only if every
 * lookup succeeds; otherwise it throws a NullPointerException naming the first absent ID. The
 * public final fields let callers reach the video view, seek bar and labels directly without
 * repeating findViewById.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.ralnevel.cityConstruction.R;

public final class VideoPlayPanelBinding implements ViewBinding {
  /**
   * This is the root of the inflated layout. Unlike the other fields, it is private and reached
   * through getRoot, which returns it typed as a FrameLayout rather than a plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLand;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPlayLarge;

  @NonNull
  public final LinearLayout llBotPanel;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llPicPort;

  @NonNull
  public final PolyvVideoView polyvVideoView;

  @NonNull
  public final SeekBar sbVideoProgress;

  @NonNull
  public final TextView tipTextView;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCurtime;

  @NonNull
  public final TextView tvSp;

  @NonNull
  public final TextView tvTottime;

  private VideoPlayPanelBinding(@NonNull FrameLayout rootView, @NonNull ImageView img,
      @NonNull ImageView ivCover, @NonNull ImageView ivLand, @NonNull ImageView ivPlay,
      @NonNull ImageView ivPlayLarge, @NonNull LinearLayout llBotPanel,
      @NonNull LinearLayout llLoading, @NonNull LinearLayout llPicPort,
      @NonNull PolyvVideoView polyvVideoView, @NonNull SeekBar sbVideoProgress,
      @NonNull TextView tipTextView, @NonNull TextView tvBack, @NonNull TextView tvCurtime,
      @NonNull TextView tvSp, @NonNull TextView tvTottime) {
    this.rootView = rootView;
    this.img = img;
    this.ivCover = ivCover;
    this.ivLand = ivLand;
    this.ivPlay = ivPlay;
    this.ivPlayLarge = ivPlayLarge;
    this.llBotPanel = llBotPanel;
    this.llLoading = llLoading;
    this.llPicPort = llPicPort;
    this.polyvVideoView = polyvVideoView;
    this.sbVideoProgress = sbVideoProgress;
    this.tipTextView = tipTextView;
    this.tvBack = tvBack;
    this.tvCurtime = tvCurtime;
    this.tvSp = tvSp;
    this.tvTottime = tvTottime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params matching parent.
    // With attachToParent true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.video_play_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayPanelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // With fifteen lookups in sequence, the order decides which ID is reported. If both iv_land
    // and tv_sp are absent, the break at iv_land wins, and tv_sp is never looked up.
    missingId: {
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_land;
      ImageView ivLand = rootView.findViewById(id);
      if (ivLand == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_play_large;
      ImageView ivPlayLarge = rootView.findViewById(id);
      if (ivPlayLarge == null) {
        break missingId;
      }

      id = R.id.ll_bot_panel;
      LinearLayout llBotPanel = rootView.findViewById(id);
      if (llBotPanel == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = rootView.findViewById(id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.ll_pic_port;
      LinearLayout llPicPort = rootView.findViewById(id);
      if (llPicPort == null) {
        break missingId;
      }

      id = R.id.polyv_video_view;
      // The video view is found like any other child, and bind does nothing else to it. Any setup
      // of it is left to the code that holds this binding.
      PolyvVideoView polyvVideoView = rootView.findViewById(id);
      if (polyvVideoView == null) {
        break missingId;
      }

      id = R.id.sb_video_progress;
      SeekBar sbVideoProgress = rootView.findViewById(id);
      if (sbVideoProgress == null) {
        break missingId;
      }

      id = R.id.tipTextView;
      TextView tipTextView = rootView.findViewById(id);
      if (tipTextView == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_curtime;
      TextView tvCurtime = rootView.findViewById(id);
      if (tvCurtime == null) {
        break missingId;
      }

      id = R.id.tv_sp;
      TextView tvSp = rootView.findViewById(id);
      if (tvSp == null) {
        break missingId;
      }

      id = R.id.tv_tottime;
      TextView tvTottime = rootView.findViewById(id);
      if (tvTottime == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups found their views. The cast requires rootView to be
      // a FrameLayout and otherwise throws ClassCastException.
      return new VideoPlayPanelBinding((FrameLayout) rootView, img, ivCover, ivLand, ivPlay,
          ivPlayLarge, llBotPanel, llLoading, llPicPort, polyvVideoView, sbVideoProgress,
          tipTextView, tvBack, tvCurtime, tvSp, tvTottime);
    }
    // getResourceName throws Resources.NotFoundException if the ID is unknown to rootView's
    // resources. In that case, that exception replaces the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
