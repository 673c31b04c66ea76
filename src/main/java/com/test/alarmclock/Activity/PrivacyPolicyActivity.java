/*
 * Shows a web page inside the app with JavaScript enabled, hiding the WebView behind a progress
 * bar while each page loads. The views are bound by hand into ActivityPrivacyPolicyBinding, and a
 * missing one ends in a NullPointerException naming its resource ID.
 */
package com.test.alarmclock.Activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.test.alarmclock.R;
import com.test.alarmclock.Service.OtherUtils;
import com.test.alarmclock.databinding.ActivityPrivacyPolicyBinding;

public class PrivacyPolicyActivity extends AppCompatActivity {
    public ActivityPrivacyPolicyBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        OtherUtils.setupActivity(this);
        View view = getLayoutInflater().inflate(R.layout.activity_privacy_policy, null, false);
        // Bind the views; a missing one ends in the exception below
        int id;
        missingId:
        {
            // The view with the backButton ID is held as logoImage and used below as the back
            // control.
            id = R.id.backButton;
            ImageView logoImage = ViewBindings.findChildViewById(view, id);
            if (logoImage == null) break missingId;
            id = R.id.rootLayout;
            // rootLayout, adContainer, headerLayout and contentLayout are only checked for
            // presence, not stored.
            if (ViewBindings.<RelativeLayout>findChildViewById(view, id) == null) break missingId;
            id = R.id.adContainer;
            if (ViewBindings.<RelativeLayout>findChildViewById(view, id) == null) break missingId;
            id = R.id.headerLayout;
            if (ViewBindings.<ConstraintLayout>findChildViewById(view, id) == null) break missingId;
            id = R.id.contentLayout;
            if (ViewBindings.<ConstraintLayout>findChildViewById(view, id) == null) break missingId;
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
            if (progressBar == null) break missingId;
            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(view, id);
            if (webView == null) break missingId;
            // The inflated root itself must be a RelativeLayout, or the cast throws
            // ClassCastException.
            RelativeLayout root = (RelativeLayout) view;
            binding = new ActivityPrivacyPolicyBinding(root, logoImage, progressBar, webView);
            setContentView(root);

            binding.webView.loadUrl("https://google.com");
            WebSettings webSettings = binding.webView.getSettings();
            webSettings.setJavaScriptEnabled(true);

            // onPageStarted shows the bar and makes the WebView INVISIBLE, which keeps its layout
            // space. onPageFinished hides the bar with GONE and shows the page again. Both run for
            // each page load, so following a link repeats the cycle.
            binding.webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
                    super.onPageStarted(webView, str, bitmap);
                    binding.progressBar.setVisibility(View.VISIBLE);
                    binding.webView.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onPageFinished(WebView webView, String str) {
                    super.onPageFinished(webView, str);
                    binding.progressBar.setVisibility(View.GONE);
                    binding.webView.setVisibility(View.VISIBLE);
                }
            });
            binding.logoImage.setOnClickListener(v -> onBackPressed());
            return;
        }
        // Reached only through a break above; the success path returns first.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
