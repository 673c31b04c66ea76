/*
 * Main screen with four bottom tabs (alarm, second, timer, stopwatch) that swap fragments into one
 * container, plus a banner and an interstitial ad. onCreate picks the first tab from the "where"
 * intent extra, asks for notification permission on API 33 and later, and wires the tab and back
 * handlers. When notification permission is refused, onRequestPermissionsResult opens the app's
 * notification settings. onResume checks an app-op through reflection. If that op is not allowed
 * and a vendor permission editor can be resolved, it shows a dialog with staged animations that
 * links to that editor.
 */
package com.test.alarmclock;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.test.alarmclock.Activity.DialogActionClickListener;
import com.test.alarmclock.Fragment.AlarmFragment;
import com.test.alarmclock.Fragment.StopwatchFragment;
import com.test.alarmclock.Fragment.TimerFragment;
import com.test.alarmclock.Service.OtherUtils;
import com.test.alarmclock.databinding.ActivityMainBinding;
import com.test.alarmclock.databinding.DialogMiBinding;

import java.util.List;

/**
 * binding is static: the single reference that the tabs, the back callback and
 * resetNavigationIcons all use. onCreate and onResume point it at this screen's own views, so the
 * screen in front acts on its own tabs.
 */
public class MainActivity extends AppCompatActivity {
    public static ActivityMainBinding binding;
    public ActivityMainBinding ownBinding;
    /**
     * Starts at 0, so the first press is always more than 2000 ms later and is only recorded.
     */
    public long lastBackPressTime = 0;
    /**
     * Holds the dialog across onResume calls, so a dialog that is still showing is not built a
     * second time.
     */
    public Dialog miDialog = null;

    @Override
    public void onBackPressed() {
        // super hands the press to the OnBackPressedDispatcher, which runs the callback added in
        // onCreate, and the timing check below still runs afterwards.
        super.onBackPressed();

        // Two presses close together end the whole task: a press at 10000 ms is recorded, and a
        // second one at 11500 ms is only 1500 ms later, so finishAffinity runs.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finishAffinity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OtherUtils.setupActivity(this);
        // Both fields get the same instance, so onResume can later restore the static field to
        // this screen's views.
        binding = ownBinding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AdsGoogle ads = new AdsGoogle(this);
        AdsGoogle.showBanner(findViewById(R.id.main_banner_layout),this);
        AdsGoogle.loadInterstitial(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                        // Request code 1 is the value onRequestPermissionsResult checks for.
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1);
                    } else {
                        Toast.makeText(this, getString(R.string.notification_permission_granted), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }

        // The alarm tab is highlighted first, and the where == 4 and where == 5 branches reset it
        // before highlighting their own tab.
        resetNavigationIcons();
        binding.alarmTabIcon.setImageResource(R.drawable.iconwrapper_pager_2);
        binding.alarmTabText.setTextColor(getColor(R.color.titlecolor));


         // Defaults to 1 when the extra is absent: 4 opens the timer, 5 opens the stopwatch, and
         // any other value opens the alarm tab.
         int where = getIntent().getIntExtra("where",1);
        if (where == 4)
        {resetNavigationIcons();
            binding.timerTabIcon.setImageResource(R.drawable.iconwrapper_pager_2_2);
            binding.timerTabText.setTextColor(getColor(R.color.titlecolor));
            showFragment(new TimerFragment());
        }
        else
        if (where == 5)
        {resetNavigationIcons();
            binding.stopwatchTabIcon.setImageResource(R.drawable.iconwrapper_pager_2_3);
            binding.stopwatchTabText.setTextColor(getColor(R.color.titlecolor));
            showFragment(new StopwatchFragment());
        }
        else
          {  showFragment(new AlarmFragment());}


        // retour : revenir sur l'onglet des alarmes, ou fermer depuis le premier écran
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Reads whatever showFragment last placed in fragment_container.
                Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                // A fragment that does not implement BackInter leaves the press consumed with
                // nothing done, because the callback is always enabled.
                if (currentFragment instanceof BackInter) {
                    BackInter frag = (BackInter) currentFragment;
                    if (frag.isFirst()) {
                        finish(); // ferme l'app
                    } else {
                        resetNavigationIcons();
                        binding.alarmTabIcon.setImageResource(R.drawable.iconwrapper_pager_2);
                        binding.alarmTabText.setTextColor(getColor(R.color.titlecolor));
                        showFragment(new AlarmFragment());
                    }
                }
            }
        });

        // Indexes 0 to 3 follow the tab order; each listener gets the shared AdsGoogle instance
        // built above.
        binding.alarmTabIcon.setOnClickListener(new TabClickListener(this,ads,0));
        binding.secondTabIcon.setOnClickListener(new TabClickListener(this,ads,1));
        binding.timerTabIcon.setOnClickListener(new TabClickListener(this,ads,2));
        binding.stopwatchTabIcon.setOnClickListener(new TabClickListener(this,ads,3));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            // On API 27 and later the screen can appear over the lock screen and wake the display,
            // for example when an alarm opens it.
            setShowWhenLocked(true);
            setTurnScreenOn(true);
        }
    }

    /**
     * Greys all four labels and restores the default icons; callers then recolor exactly one tab.
     */
    public void resetNavigationIcons() {
        binding.alarmTabText.setTextColor(getColor(R.color.grey));
        binding.secondTabText.setTextColor(getColor(R.color.grey));
        binding.timerTabText.setTextColor(getColor(R.color.grey));
        binding.stopwatchTabText.setTextColor(getColor(R.color.grey));
        binding.alarmTabIcon.setImageResource(R.drawable.tab_alarm);
        binding.secondTabIcon.setImageResource(R.drawable.tab_clock);
        binding.timerTabIcon.setImageResource(R.drawable.tab_timer);
        binding.stopwatchTabIcon.setImageResource(R.drawable.tab_stopwatch);

    }

    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragment);
        // commit is asynchronous, so the new fragment is in place only after the fragment manager
        // runs the transaction.
        transaction.commit();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // An empty grantResults array, which the request gives when it is interrupted, counts
            // as a refusal and also opens the settings screen.
            boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (!granted) {
                Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                startActivity(intent);
            }
        }
    }

    @Override
    public void onDestroy() {
        // The autostart dialog closes with this screen; onResume shows it again on a new one.
        if (miDialog != null) {
            miDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs before the checks below so that tab and back handlers act on this screen's views
        // even when the method returns early.
        binding = ownBinding;
        try {
            AppOpsManager op = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
            // checkOpNoThrow is not public, so it is looked up by reflection with the signature
            // (int op, int uid, String package).
            java.lang.reflect.Method method = AppOpsManager.class.getDeclaredMethod(
                    "checkOpNoThrow",
                    new Class<?>[]{int.class,int.class,String.class}
            );
            // When the op reports MODE_ALLOWED, onResume stops here and no dialog appears.
            int result = (int) method.invoke(op, 10020, Binder.getCallingUid(), getPackageName());
            if (result == AppOpsManager.MODE_ALLOWED) {
                return;
            }
        } catch (Exception e) {
            // A failed lookup or call is only logged, and the method goes on as if the op were not
            // allowed.
            Ex.logException(e);


        }

        // Explicit intent aimed at a vendor permission-editor activity and carrying this package
        // name; it is also the target of the dialog's click action.
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
        intent.putExtra("extra_pkgname", getPackageName());

        List<ResolveInfo> list;
        // API 33 and later take the flags wrapped in ResolveInfoFlags; earlier versions take the
        // plain int.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            list = getPackageManager().queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY));
        } else {
            list = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        }

        // An empty list means no activity on the device answers this intent, so starting it would
        // fail.
        if (list.isEmpty()) {
            // Pas d'éditeur de permissions MIUI → ne rien afficher
            return;
        }



        // Afficher la boîte de dialogue
        if (miDialog == null || !miDialog.isShowing()) {
            // This local binding shadows the static field, so inside this block and in the
            // Runnables below binding means the dialog's views.
            DialogMiBinding binding = DialogMiBinding.inflate(getLayoutInflater());
            miDialog = new Dialog(this);
            miDialog.setContentView(binding.getRoot());
            if (miDialog.getWindow() != null) {

                // Width is the screen width minus 30 dp on each side. At density 3.0, 30 * 3.0 +
                // 0.5 = 90.5 truncates to 90 px, so a 1080 px screen gives 1080 - 180 = 900 px.
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(miDialog.getWindow().getAttributes());

                // marge en dp
                int marginPx = (int) (30 * getResources().getDisplayMetrics().density + 0.5f);

                // largeur = écran - marges gauche + droite
                lp.width = getResources().getDisplayMetrics().widthPixels - marginPx * 2;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                miDialog.getWindow().setAttributes(lp);
            }

            // The transparent window background lets only the inflated layout's own drawables show
            // around the content.
            miDialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
            miDialog.setCancelable(true);
            miDialog.show();


            // Tapping the message text hands the editor intent to DialogActionClickListener with
            // action code 4.
            binding.messageText.setOnClickListener(new DialogActionClickListener(this,intent,4));
            // The three steps run at 1600, 2700 and 3800 ms on this thread's looper. Each step
            // switches one animation to R.raw.sad and hides the animation played in the step
            // before. The first two steps also start the next animation.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    binding.firstAnimation.setAnimation(R.raw.sad);
                    binding.fourthAnimation.setVisibility(View.INVISIBLE);
                    binding.fifthAnimation.playAnimation();
                }
            }, 1600);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    binding.secondAnimation.setAnimation(R.raw.sad);
                    binding.fifthAnimation.setVisibility(View.INVISIBLE);
                    binding.sixthAnimation.playAnimation();
                }
            }, 2700);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    binding.thirdAnimation.setAnimation(R.raw.sad);
                    binding.sixthAnimation.setVisibility(View.INVISIBLE);

                }
            }, 3800);





        }
    }





}
