/*
 * Holds typed references to the twenty-one views with ids in the activity_my_week_calss layout,
 * plus its LinearLayout root, so an activity can reach them without repeated lookups. Callers get
 * an instance from one of the inflate methods, which inflate the layout and pass it to bind, or
 * they call bind directly on a view tree that is already inflated. bind resolves every id in a
 * fixed order and builds the object only after all lookups succeed, so each field of a returned
 * instance is non-null. If any id is missing, it throws and names the first missing id.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshView;
import com.ralnevel.tools.widgets.CustomRoundAngleImage4AllView;

/**
 * Final, with a private constructor, so an instance can only come from bind and never holds a
 * partly resolved set of views.
 */
public final class ActivityMyWeekCalssBinding implements ViewBinding {
  /**
   * The exact view given to bind, cast to LinearLayout; getRoot hands back this same reference.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editKey;

  @NonNull
  public final CustomRoundAngleImage4AllView ivImg;

  @NonNull
  public final ImageView ivIscollect;

  @NonNull
  public final LinearLayout llChooseKnowlege;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final LinearLayout llNotData;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llZhibo;

  @NonNull
  public final PullRefreshView pvRefresh;

  @NonNull
  public final RelativeLayout rlDynamic;

  @NonNull
  public final RelativeLayout rlNotMess;

  @NonNull
  public final RelativeLayout rlPublicShop;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rvArticleList;

  @NonNull
  public final TextView tvIsCollect;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleSize;

  /**
   * Private so that bind is the only caller; it stores views that bind has already checked for
   * null and does no checks of its own.
   */
  private ActivityMyWeekCalssBinding(@NonNull LinearLayout rootView, @NonNull TextView editKey,
      @NonNull CustomRoundAngleImage4AllView ivImg, @NonNull ImageView ivIscollect,
      @NonNull LinearLayout llChooseKnowlege, @NonNull LinearLayout llDetail,
      @NonNull LinearLayout llDetails, @NonNull LinearLayout llNotData, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout llTitle, @NonNull LinearLayout llZhibo,
      @NonNull PullRefreshView pvRefresh, @NonNull RelativeLayout rlDynamic,
      @NonNull RelativeLayout rlNotMess, @NonNull RelativeLayout rlPublicShop,
      @NonNull RelativeLayout rlSearch, @NonNull RecyclerView rvArticleList,
      @NonNull TextView tvIsCollect, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleSize) {
    this.rootView = rootView;
    this.editKey = editKey;
    this.ivImg = ivImg;
    this.ivIscollect = ivIscollect;
    this.llChooseKnowlege = llChooseKnowlege;
    this.llDetail = llDetail;
    this.llDetails = llDetails;
    this.llNotData = llNotData;
    this.llSearch = llSearch;
    this.llTitle = llTitle;
    this.llZhibo = llZhibo;
    this.pvRefresh = pvRefresh;
    this.rlDynamic = rlDynamic;
    this.rlNotMess = rlNotMess;
    this.rlPublicShop = rlPublicShop;
    this.rlSearch = rlSearch;
    this.rvArticleList = rvArticleList;
    this.tvIsCollect = tvIsCollect;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTitleSize = tvTitleSize;
  }

  /**
   * When the binding came from inflate(inflater), this root has no parent yet and the caller must
   * attach it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the layout is inflated with no parent, so its root
   * gets no LayoutParams derived from a parent and comes back unattached.
   */
  @NonNull
  public static ActivityMyWeekCalssBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to LayoutInflater only so it can build LayoutParams for the root. Attachment
   * there is always false and is done separately by addView. Passing attachToParent as true with a
   * null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ActivityMyWeekCalssBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_week_calss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if an id is missing the exception is thrown while the root stays
    // added to parent.
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants. Each result is cast to its field type, so
   * a view of another class under a known id fails with ClassCastException at that cast, before
   * the null check.
   */
  @NonNull
  public static ActivityMyWeekCalssBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Breaking out of this label skips the return statement, so reaching the code after the block
    // always means a lookup returned null.
    missingId: {
      // The first failing lookup decides the message. Example: if edit_key and iv_img are both
      // absent, the break happens here with id = R.id.edit_key, only edit_key is reported, and
      // iv_img is never searched.
      id = R.id.edit_key;
      TextView editKey = (TextView) rootView.findViewById(id);
      if (editKey == null) {
        break missingId;
      }

      id = R.id.iv_img;
      CustomRoundAngleImage4AllView ivImg = (CustomRoundAngleImage4AllView) rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_iscollect;
      ImageView ivIscollect = (ImageView) rootView.findViewById(id);
      if (ivIscollect == null) {
        break missingId;
      }

      id = R.id.ll_choose_knowlege;
      LinearLayout llChooseKnowlege = (LinearLayout) rootView.findViewById(id);
      if (llChooseKnowlege == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = (LinearLayout) rootView.findViewById(id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.ll_details;
      LinearLayout llDetails = (LinearLayout) rootView.findViewById(id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.ll_not_data;
      LinearLayout llNotData = (LinearLayout) rootView.findViewById(id);
      if (llNotData == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = (LinearLayout) rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = (LinearLayout) rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_zhibo;
      LinearLayout llZhibo = (LinearLayout) rootView.findViewById(id);
      if (llZhibo == null) {
        break missingId;
      }

      id = R.id.pv_refresh;
      PullRefreshView pvRefresh = (PullRefreshView) rootView.findViewById(id);
      if (pvRefresh == null) {
        break missingId;
      }

      id = R.id.rl_dynamic;
      RelativeLayout rlDynamic = (RelativeLayout) rootView.findViewById(id);
      if (rlDynamic == null) {
        break missingId;
      }

      id = R.id.rl_not_mess;
      RelativeLayout rlNotMess = (RelativeLayout) rootView.findViewById(id);
      if (rlNotMess == null) {
        break missingId;
      }

      id = R.id.rl_public_shop;
      RelativeLayout rlPublicShop = (RelativeLayout) rootView.findViewById(id);
      if (rlPublicShop == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = (RelativeLayout) rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rv_article_list;
      RecyclerView rvArticleList = (RecyclerView) rootView.findViewById(id);
      if (rvArticleList == null) {
        break missingId;
      }

      id = R.id.tv_is_collect;
      TextView tvIsCollect = (TextView) rootView.findViewById(id);
      if (tvIsCollect == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_size;
      TextView tvTitleSize = (TextView) rootView.findViewById(id);
      if (tvTitleSize == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups found a view. rootView is cast here, so a layout
      // whose root is not a LinearLayout throws ClassCastException on this path rather than the
      // missing-view error.
      return new ActivityMyWeekCalssBinding((LinearLayout) rootView, editKey, ivImg, ivIscollect,
          llChooseKnowlege, llDetail, llDetails, llNotData, llSearch, llTitle, llZhibo, pvRefresh,
          rlDynamic, rlNotMess, rlPublicShop, rlSearch, rvArticleList, tvIsCollect, tvName, tvTime,
          tvTitle, tvTitleSize);
    }
    // getResourceName turns the numeric id that was recorded last into its full package:type/entry
    // name. For example, a missing tv_time is reported as the app package followed by id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
