/* Stand-in for ImagePreview (cc.shinichi.library): only what this app calls. */
package cc.shinichi.library.view.listener;

import android.view.View;

public interface OnBigImageClickListener {

    void onClick(View view, int position);
}
