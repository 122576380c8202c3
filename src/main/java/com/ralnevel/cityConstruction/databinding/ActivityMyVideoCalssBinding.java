/*
 * Binds the activity_my_video_calss layout for a screen built around a PolyvVideoView: image
 * views, a SeekBar, three TextViews and several containers, all exposed as final typed fields.
 * inflate creates the tree and bind assembles the binding. Fifteen of the fields are resolved by
 * ID and fail fast on the first absent view. llPersonMessage is not resolved by ID; it is the root
 * LinearLayout itself, so it and getRoot() return the same object.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.ralnevel.cityConstruction.R;

public final class ActivityMyVideoCalssBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLand;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llPersonMessage;

  @NonNull
  public final LinearLayout llPicBack;

  @NonNull
  public final LinearLayout llPicPort;

  @NonNull
  public final PolyvVideoView polyvVideoView;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final LinearLayout rlBotPortrait;

  @NonNull
  public final RelativeLayout rlPlay;

  @NonNull
  public final SeekBar sbPlay;

  @NonNull
  public final TextView tvCurtime;

  @NonNull
  public final TextView tvSp;

  @NonNull
  public final TextView tvTottime;

  /**
   * The constructor is private so that only bind, after resolving every view, can create an
   * instance. llPersonMessage and rootView receive the same object.
   */
  private ActivityMyVideoCalssBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivLand, @NonNull ImageView ivPlay,
      @NonNull LinearLayout llPersonMessage, @NonNull LinearLayout llPicBack,
      @NonNull LinearLayout llPicPort, @NonNull PolyvVideoView polyvVideoView,
      @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlBg,
      @NonNull LinearLayout rlBotPortrait, @NonNull RelativeLayout rlPlay, @NonNull SeekBar sbPlay,
      @NonNull TextView tvCurtime, @NonNull TextView tvSp, @NonNull TextView tvTottime) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivLand = ivLand;
    this.ivPlay = ivPlay;
    this.llPersonMessage = llPersonMessage;
    this.llPicBack = llPicBack;
    this.llPicPort = llPicPort;
    this.polyvVideoView = polyvVideoView;
    this.rlBack = rlBack;
    this.rlBg = rlBg;
    this.rlBotPortrait = rlBotPortrait;
    this.rlPlay = rlPlay;
    this.sbPlay = sbPlay;
    this.tvCurtime = tvCurtime;
    this.tvSp = tvSp;
    this.tvTottime = tvTottime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyVideoCalssBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyVideoCalssBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so the returned view is the layout root. The parent, when
    // given, still supplies layout parameters. With attachToParent true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.activity_my_video_calss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyVideoCalssBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id first, so after a break, id names the view that was missing. Falling out
    // of the block always ends in the exception below.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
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

      // This one has no ID lookup or null check. It is the root view cast to LinearLayout, so a
      // root of another type throws ClassCastException here, before the later lookups run.
      LinearLayout llPersonMessage = (LinearLayout) rootView;

      id = R.id.ll_pic_back;
      LinearLayout llPicBack = rootView.findViewById(id);
      if (llPicBack == null) {
        break missingId;
      }

      id = R.id.ll_pic_port;
      LinearLayout llPicPort = rootView.findViewById(id);
      if (llPicPort == null) {
        break missingId;
      }

      id = R.id.polyv_video_view;
      PolyvVideoView polyvVideoView = rootView.findViewById(id);
      if (polyvVideoView == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = rootView.findViewById(id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.rl_bot_portrait;
      // Bound as a LinearLayout. The view carrying rl_bot_portrait must be a LinearLayout or a
      // subclass, or the implicit cast throws ClassCastException.
      LinearLayout rlBotPortrait = rootView.findViewById(id);
      if (rlBotPortrait == null) {
        break missingId;
      }

      id = R.id.rl_play;
      RelativeLayout rlPlay = rootView.findViewById(id);
      if (rlPlay == null) {
        break missingId;
      }

      id = R.id.sb_play;
      SeekBar sbPlay = rootView.findViewById(id);
      if (sbPlay == null) {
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

      // The root is cast a second time here for the rootView field. This is the same object
      // already stored in llPersonMessage.
      return new ActivityMyVideoCalssBinding((LinearLayout) rootView, ivBg, ivLand, ivPlay,
          llPersonMessage, llPicBack, llPicPort, polyvVideoView, rlBack, rlBg, rlBotPortrait,
          rlPlay, sbPlay, tvCurtime, tvSp, tvTottime);
    }
    // For example, if sb_play were absent, id still holds R.id.sb_play. The message then reads
    // "Missing required view with ID: " followed by a name of the form package:id/sb_play.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
