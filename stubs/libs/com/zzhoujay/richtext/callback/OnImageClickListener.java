/* Stand-in for RichText (com.zzhoujay.richtext): only what this app calls. */
package com.zzhoujay.richtext.callback;

import java.util.List;

public interface OnImageClickListener {

    /** imageUrls: every image of the text in order; position: the tapped one. */
    void imageClicked(List<String> imageUrls, int position);
}
