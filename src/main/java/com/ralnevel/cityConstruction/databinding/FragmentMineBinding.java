/*
 * Wraps the views of R.layout.fragment_mine in 25 typed public fields: one CircleImageView, two
 * ImageViews, seventeen LinearLayouts and five TextViews. The inflate overloads build the tree and
 * pass its root to bind. bind looks up the 25 IDs in field order and constructs the binding only
 * after all are found, so every field of a returned instance refers to a view. The root itself is
 * cast to LinearLayout, and getRoot returns that object.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.cityConstruction.R;
import com.ralnevel.tools.widgets.CircleImageView;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CircleImageView, so the view under iv_photo must be that class or a subclass, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView ivPhoto;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final ImageView ivType;

  /**
   * The only LinearLayout field with the ll prefix. Like the rl ones it is required, and a layout
   * without ll_attent makes bind throw.
   */
  @NonNull
  public final LinearLayout llAttent;

  /**
   * The rl-prefixed fields here are all LinearLayouts; bind casts the found views to that type
   * whatever their names.
   */
  @NonNull
  public final LinearLayout rlAbout;

  @NonNull
  public final LinearLayout rlChangePsw;

  @NonNull
  public final LinearLayout rlCollect;

  @NonNull
  public final LinearLayout rlLianxi;

  @NonNull
  public final LinearLayout rlLogout;

  @NonNull
  public final LinearLayout rlMail;

  @NonNull
  public final LinearLayout rlMailNum;

  @NonNull
  public final LinearLayout rlPeixun;

  @NonNull
  public final LinearLayout rlQa;

  @NonNull
  public final LinearLayout rlQaNum;

  @NonNull
  public final LinearLayout rlRanking;

  @NonNull
  public final LinearLayout rlSubscribe;

  @NonNull
  public final LinearLayout rlSubscribeNum;

  @NonNull
  public final LinearLayout rlTeacherTeam;

  @NonNull
  public final LinearLayout rlZhengshu;

  @NonNull
  public final LinearLayout rlZhiying;

  /**
   * Looked up under R.id.tv_idCard, whose mixed case differs from the snake_case of the other IDs,
   * so the layout ID and this constant name must agree exactly.
   */
  @NonNull
  public final TextView tvIdCard;

  /**
   * tvMailNum, tvQaNum and tvSubscribeNum pair by name with the rlMailNum, rlQaNum and
   * rlSubscribeNum containers. However, bind looks each one up by its own ID with no check that
   * one sits inside the other.
   */
  @NonNull
  public final TextView tvMailNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQaNum;

  @NonNull
  public final TextView tvSubscribeNum;

  /**
   * Twenty-six parameters, all stored as given; private, so only bind creates instances.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivPhoto,
      @NonNull ImageView ivSex, @NonNull ImageView ivType, @NonNull LinearLayout llAttent,
      @NonNull LinearLayout rlAbout, @NonNull LinearLayout rlChangePsw,
      @NonNull LinearLayout rlCollect, @NonNull LinearLayout rlLianxi,
      @NonNull LinearLayout rlLogout, @NonNull LinearLayout rlMail,
      @NonNull LinearLayout rlMailNum, @NonNull LinearLayout rlPeixun, @NonNull LinearLayout rlQa,
      @NonNull LinearLayout rlQaNum, @NonNull LinearLayout rlRanking,
      @NonNull LinearLayout rlSubscribe, @NonNull LinearLayout rlSubscribeNum,
      @NonNull LinearLayout rlTeacherTeam, @NonNull LinearLayout rlZhengshu,
      @NonNull LinearLayout rlZhiying, @NonNull TextView tvIdCard, @NonNull TextView tvMailNum,
      @NonNull TextView tvName, @NonNull TextView tvQaNum, @NonNull TextView tvSubscribeNum) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.ivSex = ivSex;
    this.ivType = ivType;
    this.llAttent = llAttent;
    this.rlAbout = rlAbout;
    this.rlChangePsw = rlChangePsw;
    this.rlCollect = rlCollect;
    this.rlLianxi = rlLianxi;
    this.rlLogout = rlLogout;
    this.rlMail = rlMail;
    this.rlMailNum = rlMailNum;
    this.rlPeixun = rlPeixun;
    this.rlQa = rlQa;
    this.rlQaNum = rlQaNum;
    this.rlRanking = rlRanking;
    this.rlSubscribe = rlSubscribe;
    this.rlSubscribeNum = rlSubscribeNum;
    this.rlTeacherTeam = rlTeacherTeam;
    this.rlZhengshu = rlZhengshu;
    this.rlZhiying = rlZhiying;
    this.tvIdCard = tvIdCard;
    this.tvMailNum = tvMailNum;
    this.tvName = tvName;
    this.tvQaNum = tvQaNum;
    this.tvSubscribeNum = tvSubscribeNum;
  }

  /**
   * Returns the view bind was given, already narrowed to LinearLayout by the cast there.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the root is neither attached nor given
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes inflate return the layout root even when parent is given. attachToParent
    // true then adds it by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_photo;
      // Each lookup sets id before searching, so a break leaves id on the view that failed. If
      // rl_logout alone is absent, the eight lookups before it succeed and the message names
      // rl_logout.
      CircleImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = rootView.findViewById(id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.ll_attent;
      LinearLayout llAttent = rootView.findViewById(id);
      if (llAttent == null) {
        break missingId;
      }

      id = R.id.rl_about;
      LinearLayout rlAbout = rootView.findViewById(id);
      if (rlAbout == null) {
        break missingId;
      }

      id = R.id.rl_change_psw;
      LinearLayout rlChangePsw = rootView.findViewById(id);
      if (rlChangePsw == null) {
        break missingId;
      }

      id = R.id.rl_collect;
      LinearLayout rlCollect = rootView.findViewById(id);
      if (rlCollect == null) {
        break missingId;
      }

      id = R.id.rl_lianxi;
      LinearLayout rlLianxi = rootView.findViewById(id);
      if (rlLianxi == null) {
        break missingId;
      }

      id = R.id.rl_logout;
      LinearLayout rlLogout = rootView.findViewById(id);
      if (rlLogout == null) {
        break missingId;
      }

      id = R.id.rl_mail;
      LinearLayout rlMail = rootView.findViewById(id);
      if (rlMail == null) {
        break missingId;
      }

      id = R.id.rl_mail_num;
      LinearLayout rlMailNum = rootView.findViewById(id);
      if (rlMailNum == null) {
        break missingId;
      }

      id = R.id.rl_peixun;
      LinearLayout rlPeixun = rootView.findViewById(id);
      if (rlPeixun == null) {
        break missingId;
      }

      id = R.id.rl_qa;
      LinearLayout rlQa = rootView.findViewById(id);
      if (rlQa == null) {
        break missingId;
      }

      id = R.id.rl_qa_num;
      LinearLayout rlQaNum = rootView.findViewById(id);
      if (rlQaNum == null) {
        break missingId;
      }

      id = R.id.rl_ranking;
      LinearLayout rlRanking = rootView.findViewById(id);
      if (rlRanking == null) {
        break missingId;
      }

      id = R.id.rl_subscribe;
      LinearLayout rlSubscribe = rootView.findViewById(id);
      if (rlSubscribe == null) {
        break missingId;
      }

      id = R.id.rl_subscribe_num;
      LinearLayout rlSubscribeNum = rootView.findViewById(id);
      if (rlSubscribeNum == null) {
        break missingId;
      }

      id = R.id.rl_teacher_team;
      LinearLayout rlTeacherTeam = rootView.findViewById(id);
      if (rlTeacherTeam == null) {
        break missingId;
      }

      id = R.id.rl_zhengshu;
      LinearLayout rlZhengshu = rootView.findViewById(id);
      if (rlZhengshu == null) {
        break missingId;
      }

      id = R.id.rl_zhiying;
      LinearLayout rlZhiying = rootView.findViewById(id);
      if (rlZhiying == null) {
        break missingId;
      }

      id = R.id.tv_idCard;
      TextView tvIdCard = rootView.findViewById(id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_mail_num;
      TextView tvMailNum = rootView.findViewById(id);
      if (tvMailNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_qa_num;
      TextView tvQaNum = rootView.findViewById(id);
      if (tvQaNum == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_num;
      // Last of the 25 lookups; getting past this check means every value passed to the
      // constructor is non-null.
      TextView tvSubscribeNum = rootView.findViewById(id);
      if (tvSubscribeNum == null) {
        break missingId;
      }

      // Arguments are positional, and eighteen of them share the LinearLayout type. Swapping two
      // of them still compiles yet stores views in the wrong fields, so keep this list in the
      // constructor's order.
      return new FragmentMineBinding((LinearLayout) rootView, ivPhoto, ivSex, ivType, llAttent,
          rlAbout, rlChangePsw, rlCollect, rlLianxi, rlLogout, rlMail, rlMailNum, rlPeixun, rlQa,
          rlQaNum, rlRanking, rlSubscribe, rlSubscribeNum, rlTeacherTeam, rlZhengshu, rlZhiying,
          tvIdCard, tvMailNum, tvName, tvQaNum, tvSubscribeNum);
    }
    // Only reached through a break; getResourceName expands the failing ID to its full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
