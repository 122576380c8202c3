/* Stand-in for ElasticDownloadView (it.michelelacorte.elasticprogressbar): only what this app uses (a view in dialog_download). */
package it.michelelacorte.elasticprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ElasticDownloadView extends View {

    public ElasticDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
