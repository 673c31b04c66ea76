/*
 * Lists five languages with flags in a RecyclerView and marks the one saved under key "lan" in the
 * "lan" preferences, defaulting to English. The layout is inflated by hand and each required view
 * is checked before the binding is built. The adapter reports a pick through onLanguageSelected,
 * which stores the code in selectedCode.
 */
package com.test.alarmclock.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.test.alarmclock.Adapter.LanguageAdapter;
import com.test.alarmclock.Model.LanguageModel;
import com.test.alarmclock.R;
import com.test.alarmclock.Service.OtherUtils;
import com.test.alarmclock.databinding.ActivityLanguageBinding;

import java.util.ArrayList;

public class LanguageActivity extends AppCompatActivity implements LanguageAdapter.SendLang {
    public ArrayList languages;
    public String selectedCode;
    public ActivityLanguageBinding binding;
    /**
     * Same order as the entries added to languages, so a position here is also that language's
     * adapter row.
     */
    public final String[] languageCodes = {"en", "es", "pt", "fr", "it"};
    public int selectedIndex = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        OtherUtils.setupActivity(this);
        View inflate = getLayoutInflater().inflate(R.layout.activity_language, null, false);
        // Tracks the ID being checked so the exception names the first missing view.
        int recyclerViewId = R.id.titleText;
        TextView titleText = ViewBindings.findChildViewById(inflate,R.id.titleText);

        if (titleText != null) {
            recyclerViewId = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(inflate, R.id.recyclerView);

            if (recyclerView != null) {
                recyclerViewId = R.id.relativeLayout;
                RelativeLayout root = ViewBindings.findChildViewById(inflate, R.id.relativeLayout);

                if (root != null) {
                    // The root is the inflated view itself, cast to RelativeLayout; the
                    // relativeLayout child found above is only checked for presence.
                    binding = new ActivityLanguageBinding(
                            (RelativeLayout) inflate,
                            titleText,
                            recyclerView);
                    setContentView(binding.getRoot());

                    getWindow().setStatusBarColor(getColor(R.color.white));

                    selectedCode = getSharedPreferences("lan", MODE_PRIVATE).getString("lan", "en");

                    languages = new ArrayList<>();
                    languages.add(new LanguageModel(R.drawable.usa_flag, "English", "en"));
                    languages.add(new LanguageModel(R.drawable.spa, "Spanish", "es"));
                    languages.add(new LanguageModel(R.drawable.portugal, "Portuguese", "pt"));
                    languages.add(new LanguageModel(R.drawable.france, "French", "fr"));
                    languages.add(new LanguageModel(R.drawable.italy, "Italian", "it"));

                    // A stored code that matches nothing leaves selectedIndex at 0, the English
                    // row; e.g. "fr" gives 3.
                    for (int i = 0; i < languageCodes.length; i++) {
                        if (selectedCode.equals(languageCodes[i])) {
                            selectedIndex = i;
                        }
                    }

                    // The adapter receives its context, data, listener and selected row through
                    // public fields before it is attached to the list.
                    PermissionResultListener listener = new PermissionResultListener(this);
                    LanguageAdapter adapter = new LanguageAdapter();
                    adapter.context = this;
                    adapter.languages = languages;
                    adapter.listener = listener;
                    // Out-of-range indexes fall back to the first entry
                    if (selectedIndex < 12 && selectedIndex >= 0) {
                        adapter.selectedIndex = selectedIndex;
                    } else {
                        adapter.selectedIndex = 0;
                    }
                    binding.recyclerView.setAdapter(adapter);
                    binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

                    binding.titleText.setOnClickListener(new NavigationClickListener(this,0));

                    return;
                }
            }
        }
        String getResourceName = inflate.getResources().getResourceName(recyclerViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(getResourceName));
    }


    /**
     * Implements LanguageAdapter.SendLang by storing the given code in selectedCode.
     */
    @Override
    public final void onLanguageSelected(String lan) {
        selectedCode = lan;
    }
}
