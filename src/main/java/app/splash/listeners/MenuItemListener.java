/*
 * Handles the second splash screen's popup menu by item id. Share opens a chooser with a
 * plain-text recommendation holding the app's store link, and more apps and policy each open a web
 * page with a view intent. The rate id matches no branch here, and every item returns true.
 */
package app.splash.listeners;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.obmetra.jinka.djnamemixer.R;
import com.obmetra.jinka.djnamemixer.SplashExit.activities.SecondSplashActivity;

public class MenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final SecondSplashActivity activity;

    public MenuItemListener(SecondSplashActivity activity) {
        this.activity = activity;
    }

    // Handles the items of the popup menu
    @SuppressLint({"WrongConstant"})
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Intent intent;
        Activity context;
        // Branch order: ids other than rate are tested as share, then as anything but moreapp
        // (where only policy acts), and the final else is moreapp itself.
        int itemId = item.getItemId();
        if (itemId != R.id.rate) {
            if (itemId == R.id.share) {
                // Any exception from building or starting the chooser is caught and dropped, so a
                // failed share leaves the menu without any message.
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\n" + "https://play.google.com/store/apps/details?id=" + "com.obmetra.jinka.djnamemixer" + "\n\n");
                    this.activity.startActivity(Intent.createChooser(shareIntent, "choose one"));
                } catch (Exception e) {
                }
            } else if (itemId != R.id.moreapp) {
                if (itemId == R.id.policy) {
                    // If no app can handle the view intent, ActivityNotFoundException is caught
                    // and a toast asks the user to check the connection.
                    try {
                        intent = new Intent("android.intent.action.VIEW", Uri.parse("https://sampleapps.example/privacy-policy.html"));
                        context = this.activity;
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e2) {
                        Toast.makeText(this.activity, "Please check your internet connection", Toast.LENGTH_LONG).show();
                    }
                }
            } else {
                try {
                    intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=sample+studio"));
                    context = this.activity;
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e3) {
                    Toast.makeText(this.activity, "Please check your internet connection", Toast.LENGTH_LONG).show();
                }
            }
        }
        // true tells the popup that the click was consumed, for every id, including ones not
        // handled.
        return true;
    }
}
