/*
 * Binds the teach_list_item_layout resource: a LinearLayout root with a ListViewForScrollView, two
 * RelativeLayouts and a TextView. inflate turns the resource into a root and passes it to bind.
 * bind resolves the four children by ID in a fixed order and returns a holder whose public fields
 * give direct access to them. A missing child stops binding with a NullPointerException naming
 * that child's resource.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.cityConstruction.R;
import com.ralnevel.tools.widgets.ListViewForScrollView;

public final class TeachListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListViewForScrollView lvShare;

  @NonNull
  public final RelativeLayout rlDetails;

  @NonNull
  public final RelativeLayout rlDynamic;

  @NonNull
  public final TextView tvDynamic;

  private TeachListItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ListViewForScrollView lvShare, @NonNull RelativeLayout rlDetails,
      @NonNull RelativeLayout rlDynamic, @NonNull TextView tvDynamic) {
    this.rootView = rootView;
    this.lvShare = lvShare;
    this.rlDetails = rlDetails;
    this.rlDynamic = rlDynamic;
    this.tvDynamic = tvDynamic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeachListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeachListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, so it gets layout params from parent.
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.teach_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeachListItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in the order lv_share, rl_details, rl_dynamic, tv_dynamic. If, say, rl_details
    // and tv_dynamic are both absent, only rl_details is reported, because the first null breaks
    // out of the block.
    missingId: {
      id = R.id.lv_share;
      ListViewForScrollView lvShare = rootView.findViewById(id);
      if (lvShare == null) {
        break missingId;
      }

      id = R.id.rl_details;
      RelativeLayout rlDetails = rootView.findViewById(id);
      if (rlDetails == null) {
        break missingId;
      }

      id = R.id.rl_dynamic;
      RelativeLayout rlDynamic = rootView.findViewById(id);
      if (rlDynamic == null) {
        break missingId;
      }

      id = R.id.tv_dynamic;
      TextView tvDynamic = rootView.findViewById(id);
      if (tvDynamic == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast requires rootView to be a
      // LinearLayout.
      return new TeachListItemLayoutBinding((LinearLayout) rootView, lvShare, rlDetails, rlDynamic,
          tvDynamic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
