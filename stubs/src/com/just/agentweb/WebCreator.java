// Stand-in for AgentWeb (com.just.agentweb), which no registry here serves.
package com.just.agentweb;

import android.webkit.WebView;
import android.widget.FrameLayout;

public interface WebCreator {

    WebView getWebView();

    FrameLayout getWebParentLayout();
}
