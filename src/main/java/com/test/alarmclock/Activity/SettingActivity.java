/*
 * A settings screen that binds its views by hand and gives four rows their actions. One row opens
 * RingToneSelectActivity, one opens PrivacyPolicyActivity, one shares the package name as text,
 * and one opens this app's store page. The back view returns to the previous screen. A missing
 * view ends in a NullPointerException naming its resource ID.
 */
package com.test.alarmclock.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.test.alarmclock.Ex;
import com.test.alarmclock.R;
import com.test.alarmclock.Service.OtherUtils;
import com.test.alarmclock.databinding.ActivitySettingBinding;

public class SettingActivity extends AppCompatActivity {
    public ActivitySettingBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        OtherUtils.setupActivity(this);
        View view = getLayoutInflater().inflate(R.layout.activity_setting, null, false);
        // Bind the views; a missing one ends in the exception below
        int id;
        missingId:
        {
            // The backButton view is held in the binding as backIcon.
            id = R.id.backButton;
            ImageView backIcon = ViewBindings.findChildViewById(view, id);
            if (backIcon == null) break missingId;
            id = R.id.rootLayout;
            // Several views from here on are only checked for presence; only the four rows and
            // backIcon are kept in the binding.
            if (ViewBindings.<RelativeLayout>findChildViewById(view, id) == null) break missingId;
            id = R.id.adContainer;
            if (ViewBindings.<RelativeLayout>findChildViewById(view, id) == null) break missingId;
            id = R.id.headerLayout;
            if (ViewBindings.<ConstraintLayout>findChildViewById(view, id) == null) break missingId;
            id = R.id.imageView2;
            if (ViewBindings.<ImageView>findChildViewById(view, id) == null) break missingId;
            id = R.id.rowContainer;
            if (ViewBindings.<LinearLayout>findChildViewById(view, id) == null) break missingId;
            id = R.id.rowOne;
            LinearLayout rowOne = ViewBindings.findChildViewById(view, id);
            if (rowOne == null) break missingId;
            id = R.id.rowTwo;
            LinearLayout rowTwo = ViewBindings.findChildViewById(view, id);
            if (rowTwo == null) break missingId;
            id = R.id.rowThree;
            LinearLayout rowThree = ViewBindings.findChildViewById(view, id);
            if (rowThree == null) break missingId;
            id = R.id.rowFour;
            LinearLayout rowFour = ViewBindings.findChildViewById(view, id);
            if (rowFour == null) break missingId;
            id = R.id.rowFive;
            if (ViewBindings.<LinearLayout>findChildViewById(view, id) == null) break missingId;
            id = R.id.contentLayout;
            if (ViewBindings.<ConstraintLayout>findChildViewById(view, id) == null) break missingId;
            id = R.id.titleText;
            if (ViewBindings.<TextView>findChildViewById(view, id) == null) break missingId;
            // The inflated root itself must be a RelativeLayout, or the cast throws
            // ClassCastException.
            RelativeLayout root = (RelativeLayout) view;
            binding = new ActivitySettingBinding(root, backIcon, rowOne, rowTwo, rowThree, rowFour);
            setContentView(root);

            binding.backIcon.setOnClickListener(v -> onBackPressed());
            // rowTwo and rowOne each start a screen of this app through an explicit intent.
            binding.rowTwo.setOnClickListener(v -> {
                Intent intent = new Intent(this, PrivacyPolicyActivity.class);
                startActivity(intent);
            });
            binding.rowOne.setOnClickListener(v -> {
                Intent intent = new Intent(this, RingToneSelectActivity.class);
                startActivity(intent);
            });
            binding.rowFour.setOnClickListener(v -> {
                // The market-scheme URI carries this app's package name, so a store app opens this
                // app's listing.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                // With no store app on the device nothing opens the page, and that is only logged.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Ex.logException(e);
                }
            });
            binding.rowThree.setOnClickListener(v -> {
                // Shares the package name as plain text. createChooser with a null title lets the
                // system use its default title, and the chooser lists the apps that accept text.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, getPackageName());
                startActivity(Intent.createChooser(intent, null));
            });
            return;
        }
        // Reached only through a break above, with id naming the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
