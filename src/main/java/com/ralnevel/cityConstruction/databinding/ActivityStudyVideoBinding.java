/*
 * Binds the study-video layout and exposes its views as final fields. The LinearLayout root holds
 * title-bar controls, a PolyvVideoView with play controls, a SeekBar and time labels, detail and
 * teacher sections, and a ListView. Both inflate overloads funnel into bind, which searches the
 * tree for each required ID in a fixed sequence and throws on the first one that is absent. The
 * private constructor is reached only after every lookup has succeeded. One field,
 * llPersonMessage, is never searched for: it is the root view itself, so it and getRoot() return
 * the same object. The class keeps references only and adds no listeners or state of its own.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.ralnevel.cityConstruction.R;

public final class ActivityStudyVideoBinding implements ViewBinding {
  /**
   * This is the same object as llPersonMessage, since bind passes its rootView argument for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The title-bar fields editCommonTitle, imageCommonTitleFunction, textCommonRight and
   * textCommonTitle come from IDs prefixed common, which ActivitySubscritionBinding also uses
   * through image_common_title_back. Each is looked up inside this root only, so a same-named view
   * elsewhere in the window is not matched.
   */
  @NonNull
  public final EditText editCommonTitle;

  @NonNull
  public final ImageView imageCommonTitleFunction;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivDiy;

  @NonNull
  public final ImageView ivIscollect;

  @NonNull
  public final ImageView ivLand;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPlayIcon;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final LinearLayout llDiy;

  @NonNull
  public final LinearLayout llPerson;

  @NonNull
  public final LinearLayout llPersonMessage;

  @NonNull
  public final LinearLayout llPicBack;

  @NonNull
  public final LinearLayout llPicPort;

  @NonNull
  public final LinearLayout llTeacher;

  /**
   * This is the Polyv SDK's video view, found under polyv_video_view like the others. The element
   * with that ID must be a PolyvVideoView or a subclass, otherwise the assignment in bind throws
   * ClassCastException rather than taking the missing-view path.
   */
  @NonNull
  public final PolyvVideoView polyvVideoView;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final RelativeLayout rlBg;

  /**
   * The field is typed LinearLayout even though the rl-prefixed fields around it are
   * RelativeLayouts. bind looks rl_bot_portrait up as a LinearLayout, so the layout element with
   * that ID must be one.
   */
  @NonNull
  public final LinearLayout rlBotPortrait;

  @NonNull
  public final RelativeLayout rlPlay;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlZhuyi;

  @NonNull
  public final SeekBar sbPlay;

  @NonNull
  public final TextView textCommonRight;

  @NonNull
  public final TextView textCommonTitle;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView tvCurtime;

  @NonNull
  public final TextView tvIsCollect;

  @NonNull
  public final TextView tvIsDiy;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvSp;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTottime;

  /**
   * vvLine and vvTeacher are typed as plain View, so any view class in the layout satisfies them.
   * Callers get no widget-specific methods from them without a cast.
   */
  @NonNull
  public final View vvLine;

  @NonNull
  public final View vvTeacher;

  /**
   * The field is the platform ListView type, so the element with ID xListView must be a ListView
   * or a subclass of it.
   */
  @NonNull
  public final ListView xListView;

  /**
   * The constructor takes each reference in the order bind passes them. It is private, so
   * instances come only from bind after all lookups have passed, which is what makes the NonNull
   * annotations hold.
   */
  private ActivityStudyVideoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editCommonTitle, @NonNull ImageView imageCommonTitleFunction,
      @NonNull ImageView ivBack, @NonNull ImageView ivBg, @NonNull ImageView ivDiy,
      @NonNull ImageView ivIscollect, @NonNull ImageView ivLand, @NonNull ImageView ivPlay,
      @NonNull ImageView ivPlayIcon, @NonNull LinearLayout llDetail,
      @NonNull LinearLayout llDetails, @NonNull LinearLayout llDiy,
      @NonNull LinearLayout llPerson, @NonNull LinearLayout llPersonMessage,
      @NonNull LinearLayout llPicBack, @NonNull LinearLayout llPicPort,
      @NonNull LinearLayout llTeacher, @NonNull PolyvVideoView polyvVideoView,
      @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlBanner,
      @NonNull RelativeLayout rlBg, @NonNull LinearLayout rlBotPortrait,
      @NonNull RelativeLayout rlPlay, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout rlZhuyi, @NonNull SeekBar sbPlay, @NonNull TextView textCommonRight,
      @NonNull TextView textCommonTitle, @NonNull TextView textContent, @NonNull TextView tvCurtime,
      @NonNull TextView tvIsCollect, @NonNull TextView tvIsDiy, @NonNull TextView tvPackageName,
      @NonNull TextView tvPerson, @NonNull TextView tvSp, @NonNull TextView tvTeacher,
      @NonNull TextView tvTitle, @NonNull TextView tvTottime, @NonNull View vvLine,
      @NonNull View vvTeacher, @NonNull ListView xListView) {
    this.rootView = rootView;
    this.editCommonTitle = editCommonTitle;
    this.imageCommonTitleFunction = imageCommonTitleFunction;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivDiy = ivDiy;
    this.ivIscollect = ivIscollect;
    this.ivLand = ivLand;
    this.ivPlay = ivPlay;
    this.ivPlayIcon = ivPlayIcon;
    this.llDetail = llDetail;
    this.llDetails = llDetails;
    this.llDiy = llDiy;
    this.llPerson = llPerson;
    this.llPersonMessage = llPersonMessage;
    this.llPicBack = llPicBack;
    this.llPicPort = llPicPort;
    this.llTeacher = llTeacher;
    this.polyvVideoView = polyvVideoView;
    this.rlBack = rlBack;
    this.rlBanner = rlBanner;
    this.rlBg = rlBg;
    this.rlBotPortrait = rlBotPortrait;
    this.rlPlay = rlPlay;
    this.rlTitle = rlTitle;
    this.rlZhuyi = rlZhuyi;
    this.sbPlay = sbPlay;
    this.textCommonRight = textCommonRight;
    this.textCommonTitle = textCommonTitle;
    this.textContent = textContent;
    this.tvCurtime = tvCurtime;
    this.tvIsCollect = tvIsCollect;
    this.tvIsDiy = tvIsDiy;
    this.tvPackageName = tvPackageName;
    this.tvPerson = tvPerson;
    this.tvSp = tvSp;
    this.tvTeacher = tvTeacher;
    this.tvTitle = tvTitle;
    this.tvTottime = tvTottime;
    this.vvLine = vvLine;
    this.vvTeacher = vvTeacher;
    this.xListView = xListView;
  }

  /**
   * The return type is narrowed to LinearLayout, so callers can use linear-layout methods on the
   * root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated with no parent, so it gets no parent-derived layout params and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static ActivityStudyVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so its layout params apply to the root, and
    // the root is then added explicitly only when requested. attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_study_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyVideoBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so on any break it identifies the first missing view. For
    // example, if the first nine lookups succeed and ll_detail is absent, id equals R.id.ll_detail
    // when the labelled block is left.
    int id;
    missingId: {
      id = R.id.edit_common_title;
      EditText editCommonTitle = rootView.findViewById(R.id.edit_common_title);
      if (editCommonTitle == null) {
        break missingId;
      }

      id = R.id.image_common_title_function;
      ImageView imageCommonTitleFunction = rootView.findViewById(R.id.image_common_title_function);
      if (imageCommonTitleFunction == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(R.id.iv_bg);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_diy;
      ImageView ivDiy = rootView.findViewById(R.id.iv_diy);
      if (ivDiy == null) {
        break missingId;
      }

      id = R.id.iv_iscollect;
      ImageView ivIscollect = rootView.findViewById(R.id.iv_iscollect);
      if (ivIscollect == null) {
        break missingId;
      }

      id = R.id.iv_land;
      ImageView ivLand = rootView.findViewById(R.id.iv_land);
      if (ivLand == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(R.id.iv_play);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_play_icon;
      ImageView ivPlayIcon = rootView.findViewById(R.id.iv_play_icon);
      if (ivPlayIcon == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = rootView.findViewById(R.id.ll_detail);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.ll_details;
      LinearLayout llDetails = rootView.findViewById(R.id.ll_details);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.ll_diy;
      LinearLayout llDiy = rootView.findViewById(R.id.ll_diy);
      if (llDiy == null) {
        break missingId;
      }

      id = R.id.ll_person;
      LinearLayout llPerson = rootView.findViewById(R.id.ll_person);
      if (llPerson == null) {
        break missingId;
      }

      // There is no lookup or null check here: llPersonMessage is the root cast to LinearLayout,
      // so it can never be missing and never updates id. If the root is not a LinearLayout, this
      // cast throws ClassCastException before the remaining lookups run.
      LinearLayout llPersonMessage = (LinearLayout) rootView;

      id = R.id.ll_pic_back;
      LinearLayout llPicBack = rootView.findViewById(R.id.ll_pic_back);
      if (llPicBack == null) {
        break missingId;
      }

      id = R.id.ll_pic_port;
      LinearLayout llPicPort = rootView.findViewById(R.id.ll_pic_port);
      if (llPicPort == null) {
        break missingId;
      }

      id = R.id.ll_teacher;
      LinearLayout llTeacher = rootView.findViewById(R.id.ll_teacher);
      if (llTeacher == null) {
        break missingId;
      }

      id = R.id.polyv_video_view;
      PolyvVideoView polyvVideoView = rootView.findViewById(R.id.polyv_video_view);
      if (polyvVideoView == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = rootView.findViewById(R.id.rl_back);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rl_banner;
      RelativeLayout rlBanner = rootView.findViewById(R.id.rl_banner);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = rootView.findViewById(R.id.rl_bg);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.rl_bot_portrait;
      // rl_bot_portrait is fetched as a LinearLayout to match its field type, unlike the
      // RelativeLayout lookups on either side.
      LinearLayout rlBotPortrait = rootView.findViewById(R.id.rl_bot_portrait);
      if (rlBotPortrait == null) {
        break missingId;
      }

      id = R.id.rl_play;
      RelativeLayout rlPlay = rootView.findViewById(R.id.rl_play);
      if (rlPlay == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(R.id.rl_title);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_zhuyi;
      RelativeLayout rlZhuyi = rootView.findViewById(R.id.rl_zhuyi);
      if (rlZhuyi == null) {
        break missingId;
      }

      id = R.id.sb_play;
      SeekBar sbPlay = rootView.findViewById(R.id.sb_play);
      if (sbPlay == null) {
        break missingId;
      }

      id = R.id.text_common_right;
      TextView textCommonRight = rootView.findViewById(R.id.text_common_right);
      if (textCommonRight == null) {
        break missingId;
      }

      id = R.id.text_common_title;
      TextView textCommonTitle = rootView.findViewById(R.id.text_common_title);
      if (textCommonTitle == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = rootView.findViewById(R.id.text_content);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.tv_curtime;
      TextView tvCurtime = rootView.findViewById(R.id.tv_curtime);
      if (tvCurtime == null) {
        break missingId;
      }

      id = R.id.tv_is_collect;
      TextView tvIsCollect = rootView.findViewById(R.id.tv_is_collect);
      if (tvIsCollect == null) {
        break missingId;
      }

      id = R.id.tv_is_diy;
      TextView tvIsDiy = rootView.findViewById(R.id.tv_is_diy);
      if (tvIsDiy == null) {
        break missingId;
      }

      id = R.id.tv_packageName;
      TextView tvPackageName = rootView.findViewById(R.id.tv_packageName);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.tv_person;
      TextView tvPerson = rootView.findViewById(R.id.tv_person);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tv_sp;
      TextView tvSp = rootView.findViewById(R.id.tv_sp);
      if (tvSp == null) {
        break missingId;
      }

      id = R.id.tv_teacher;
      TextView tvTeacher = rootView.findViewById(R.id.tv_teacher);
      if (tvTeacher == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tottime;
      TextView tvTottime = rootView.findViewById(R.id.tv_tottime);
      if (tvTottime == null) {
        break missingId;
      }

      id = R.id.vv_line;
      View vvLine = rootView.findViewById(R.id.vv_line);
      if (vvLine == null) {
        break missingId;
      }

      id = R.id.vv_teacher;
      View vvTeacher = rootView.findViewById(R.id.vv_teacher);
      if (vvTeacher == null) {
        break missingId;
      }

      // This is the last lookup. Getting past its check means every view the constructor needs has
      // been found non-null.
      id = R.id.xListView;
      ListView xListView = rootView.findViewById(R.id.xListView);
      if (xListView == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly. Many neighbours share
      // a type, such as the eight ImageViews, the LinearLayouts and the TextViews, so a swapped
      // pair would still compile but wire the wrong views. The root cast also requires a
      // LinearLayout root.
      return new ActivityStudyVideoBinding((LinearLayout) rootView, editCommonTitle,
          imageCommonTitleFunction, ivBack, ivBg, ivDiy, ivIscollect, ivLand, ivPlay, ivPlayIcon,
          llDetail, llDetails, llDiy, llPerson, llPersonMessage, llPicBack, llPicPort, llTeacher,
          polyvVideoView, rlBack, rlBanner, rlBg, rlBotPortrait, rlPlay, rlTitle, rlZhuyi, sbPlay,
          textCommonRight, textCommonTitle, textContent, tvCurtime, tvIsCollect, tvIsDiy,
          tvPackageName, tvPerson, tvSp, tvTeacher, tvTitle, tvTottime, vvLine, vvTeacher,
          xListView);
    }
    // getResourceName turns the numeric ID into a readable name for the message. Throwing
    // NullPointerException instead of returning null means callers never hold a partly bound
    // instance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
