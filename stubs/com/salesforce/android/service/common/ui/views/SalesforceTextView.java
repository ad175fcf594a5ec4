// Stand-in for the Salesforce chat SDK (not served by the registry): the chat screens' text view.
package com.salesforce.android.service.common.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

public class SalesforceTextView extends AppCompatTextView {
    public SalesforceTextView(Context context) {
        super(context);
    }

    public SalesforceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SalesforceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
