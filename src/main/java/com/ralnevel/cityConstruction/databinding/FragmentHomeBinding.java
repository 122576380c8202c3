/*
 * Gives callers typed, final references to the LinearLayout root of the fragment_home layout and
 * its 25 required child views. The child views include two FrameLayouts, two
 * CustomRoundAngleImage20AllView images, two ViewPagers with two MyViewPagerIndicators, three
 * RecyclerViews, a ClipViewPager and an UnScrollGridView. The inflate overloads build the layout
 * and route its root through bind. bind resolves each id in the same order as the fields. It then
 * either constructs the instance or throws a NullPointerException naming the first id it could not
 * find. Once built, an instance never holds a null view.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.receiver.MyViewPagerIndicator;
import com.ralnevel.tools.widgets.ClipViewPager;
import com.ralnevel.tools.widgets.CustomRoundAngleImage20AllView;
import com.ralnevel.tools.widgets.UnScrollGridView;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The root passed to bind, stored as LinearLayout because bind casts it; getRoot is the only
   * accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final FrameLayout flBannerTwo;

  @NonNull
  public final UnScrollGridView gridView;

  @NonNull
  public final CustomRoundAngleImage20AllView ivBanner;

  @NonNull
  public final CustomRoundAngleImage20AllView ivBannerTwo;

  @NonNull
  public final LinearLayout llBannerTitle;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final LinearLayout mLl;

  @NonNull
  public final RelativeLayout rlClass;

  @NonNull
  public final RelativeLayout rlDynamic;

  @NonNull
  public final RelativeLayout rlKnowled;

  @NonNull
  public final RelativeLayout rlLookMyMess;

  /**
   * Typed as LinearLayout despite the rl prefix shared with the RelativeLayout fields, so callers
   * must treat it as a LinearLayout.
   */
  @NonNull
  public final LinearLayout rlNum;

  @NonNull
  public final RelativeLayout rlTeacher;

  /**
   * Holds a ClipViewPager rather than a RecyclerView, unlike the rvActivity field of the exam and
   * knowledge bindings, which is a RecyclerView.
   */
  @NonNull
  public final ClipViewPager rvActivity;

  @NonNull
  public final RecyclerView rvArticleList;

  @NonNull
  public final RecyclerView rvArticleListDynamic;

  @NonNull
  public final RecyclerView rvShop;

  @NonNull
  public final TextView tvBannerTitle;

  @NonNull
  public final TextView tvNoticeA;

  @NonNull
  public final TextView tvNoticeB;

  /**
   * The two ViewPager fields come from the distinct ids viewPager and viewPager_two, and bind
   * checks each one on its own, so both must exist in the layout.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ViewPager viewPagerTwo;

  /**
   * The two indicator fields likewise map to separate ids, the second ending in _two, and are not
   * tied to either ViewPager by this class.
   */
  @NonNull
  public final MyViewPagerIndicator vpiItemStroeDetailsBannerIndicator;

  @NonNull
  public final MyViewPagerIndicator vpiItemStroeDetailsBannerIndicatorTwo;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter in
   * the declared order.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBanner,
      @NonNull FrameLayout flBannerTwo, @NonNull UnScrollGridView gridView,
      @NonNull CustomRoundAngleImage20AllView ivBanner,
      @NonNull CustomRoundAngleImage20AllView ivBannerTwo, @NonNull LinearLayout llBannerTitle,
      @NonNull LinearLayout llNotice, @NonNull LinearLayout mLl, @NonNull RelativeLayout rlClass,
      @NonNull RelativeLayout rlDynamic, @NonNull RelativeLayout rlKnowled,
      @NonNull RelativeLayout rlLookMyMess, @NonNull LinearLayout rlNum,
      @NonNull RelativeLayout rlTeacher, @NonNull ClipViewPager rvActivity,
      @NonNull RecyclerView rvArticleList, @NonNull RecyclerView rvArticleListDynamic,
      @NonNull RecyclerView rvShop, @NonNull TextView tvBannerTitle, @NonNull TextView tvNoticeA,
      @NonNull TextView tvNoticeB, @NonNull ViewPager viewPager, @NonNull ViewPager viewPagerTwo,
      @NonNull MyViewPagerIndicator vpiItemStroeDetailsBannerIndicator,
      @NonNull MyViewPagerIndicator vpiItemStroeDetailsBannerIndicatorTwo) {
    this.rootView = rootView;
    this.flBanner = flBanner;
    this.flBannerTwo = flBannerTwo;
    this.gridView = gridView;
    this.ivBanner = ivBanner;
    this.ivBannerTwo = ivBannerTwo;
    this.llBannerTitle = llBannerTitle;
    this.llNotice = llNotice;
    this.mLl = mLl;
    this.rlClass = rlClass;
    this.rlDynamic = rlDynamic;
    this.rlKnowled = rlKnowled;
    this.rlLookMyMess = rlLookMyMess;
    this.rlNum = rlNum;
    this.rlTeacher = rlTeacher;
    this.rvActivity = rvActivity;
    this.rvArticleList = rvArticleList;
    this.rvArticleListDynamic = rvArticleListDynamic;
    this.rvShop = rvShop;
    this.tvBannerTitle = tvBannerTitle;
    this.tvNoticeA = tvNoticeA;
    this.tvNoticeB = tvNoticeB;
    this.viewPager = viewPager;
    this.viewPagerTwo = viewPagerTwo;
    this.vpiItemStroeDetailsBannerIndicator = vpiItemStroeDetailsBannerIndicator;
    this.vpiItemStroeDetailsBannerIndicatorTwo = vpiItemStroeDetailsBannerIndicatorTwo;
  }

  /**
   * Returns exactly the view given to bind, so it is the view to add to a container or return as
   * the fragment's content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with a null parent and no attach, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached even when attachToParent is true, so that bind runs on the finished tree
   * before or after the addView step. Parent is then used only for layout parameters. A true flag
   * with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id before calling findViewById and leaves the block at the first null. For
   * example, if mLl and tv_noticeB are both missing, the check for mLl comes first and breaks, so
   * only mLl is reported and tv_noticeB is never checked. The order of these steps therefore
   * decides which id appears in the message.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.fl_banner;
      FrameLayout flBanner = rootView.findViewById(id);
      if (flBanner == null) {
        break missingId;
      }

      id = R.id.fl_banner_two;
      FrameLayout flBannerTwo = rootView.findViewById(id);
      if (flBannerTwo == null) {
        break missingId;
      }

      id = R.id.gridView;
      UnScrollGridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      CustomRoundAngleImage20AllView ivBanner = rootView.findViewById(id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_banner_two;
      CustomRoundAngleImage20AllView ivBannerTwo = rootView.findViewById(id);
      if (ivBannerTwo == null) {
        break missingId;
      }

      id = R.id.ll_banner_title;
      LinearLayout llBannerTitle = rootView.findViewById(id);
      if (llBannerTitle == null) {
        break missingId;
      }

      id = R.id.ll_notice;
      LinearLayout llNotice = rootView.findViewById(id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.mLl;
      LinearLayout mLl = rootView.findViewById(id);
      if (mLl == null) {
        break missingId;
      }

      id = R.id.rl_class;
      RelativeLayout rlClass = rootView.findViewById(id);
      if (rlClass == null) {
        break missingId;
      }

      id = R.id.rl_dynamic;
      RelativeLayout rlDynamic = rootView.findViewById(id);
      if (rlDynamic == null) {
        break missingId;
      }

      id = R.id.rl_knowled;
      RelativeLayout rlKnowled = rootView.findViewById(id);
      if (rlKnowled == null) {
        break missingId;
      }

      id = R.id.rl_look_my_mess;
      RelativeLayout rlLookMyMess = rootView.findViewById(id);
      if (rlLookMyMess == null) {
        break missingId;
      }

      id = R.id.rl_num;
      LinearLayout rlNum = rootView.findViewById(id);
      if (rlNum == null) {
        break missingId;
      }

      id = R.id.rl_teacher;
      RelativeLayout rlTeacher = rootView.findViewById(id);
      if (rlTeacher == null) {
        break missingId;
      }

      id = R.id.rv_activity;
      ClipViewPager rvActivity = rootView.findViewById(id);
      if (rvActivity == null) {
        break missingId;
      }

      id = R.id.rv_article_list;
      RecyclerView rvArticleList = rootView.findViewById(id);
      if (rvArticleList == null) {
        break missingId;
      }

      id = R.id.rv_article_list_dynamic;
      RecyclerView rvArticleListDynamic = rootView.findViewById(id);
      if (rvArticleListDynamic == null) {
        break missingId;
      }

      id = R.id.rv_shop;
      RecyclerView rvShop = rootView.findViewById(id);
      if (rvShop == null) {
        break missingId;
      }

      id = R.id.tv_banner_title;
      TextView tvBannerTitle = rootView.findViewById(id);
      if (tvBannerTitle == null) {
        break missingId;
      }

      id = R.id.tv_noticeA;
      TextView tvNoticeA = rootView.findViewById(id);
      if (tvNoticeA == null) {
        break missingId;
      }

      id = R.id.tv_noticeB;
      TextView tvNoticeB = rootView.findViewById(id);
      if (tvNoticeB == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewPager_two;
      ViewPager viewPagerTwo = rootView.findViewById(id);
      if (viewPagerTwo == null) {
        break missingId;
      }

      id = R.id.vpi_item_stroe_details_banner_indicator;
      MyViewPagerIndicator vpiItemStroeDetailsBannerIndicator = rootView.findViewById(id);
      if (vpiItemStroeDetailsBannerIndicator == null) {
        break missingId;
      }

      id = R.id.vpi_item_stroe_details_banner_indicator_two;
      MyViewPagerIndicator vpiItemStroeDetailsBannerIndicatorTwo = rootView.findViewById(id);
      if (vpiItemStroeDetailsBannerIndicatorTwo == null) {
        break missingId;
      }

      // Every required view was found at this point; the cast of rootView to LinearLayout throws
      // ClassCastException if the layout root is some other type.
      return new FragmentHomeBinding((LinearLayout) rootView, flBanner, flBannerTwo, gridView,
          ivBanner, ivBannerTwo, llBannerTitle, llNotice, mLl, rlClass, rlDynamic, rlKnowled,
          rlLookMyMess, rlNum, rlTeacher, rvActivity, rvArticleList, rvArticleListDynamic, rvShop,
          tvBannerTitle, tvNoticeA, tvNoticeB, viewPager, viewPagerTwo,
          vpiItemStroeDetailsBannerIndicator, vpiItemStroeDetailsBannerIndicatorTwo);
    }
    // Only a break reaches here, with id set to the failing view's id; its full resource name is
    // appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
