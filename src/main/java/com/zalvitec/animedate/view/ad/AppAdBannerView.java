/*
 * Fills a hidden ad banner from GetAppAdConfig entry number index and reveals it once its icon has
 * downloaded. The constructor finds the child views and hides the root. show reads the localized
 * texts, the image and the target link, binds them, and starts a background thread for the icon.
 * downloadIcon fetches and decodes the image there and posts showIcon to the UI thread, which sets
 * the bitmap and makes the banner visible. handleBannerClick opens the link, sending store links
 * to the market app first.
 */
package com.zalvitec.animedate.view.ad;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvitec.animedate.R;
import com.zalvitec.animedate.manager.ArgDispatchRunnable;
import com.zalvitec.animedate.utils.FirebaseReporter;
import com.zalvitec.animedate.utils.GetAppAdConfig;
import com.zalvitec.animedate.view.activity.BoundClickListener;

import java.io.InputStream;
import java.net.URL;

public class AppAdBannerView {

    private final int index;

    private final View rootView;

    private final ImageView iconIV;
    private final TextView nameTV;
    private final TextView descriptionTV;
    private final TextView bottomTV;

    public AppAdBannerView(View rootView, int index) {
        this.rootView = rootView;
        this.index = index;

        this.nameTV = rootView.findViewById(R.id.nameTV);
        this.descriptionTV = rootView.findViewById(R.id.descriptionTV);
        this.bottomTV = rootView.findViewById(R.id.bottomTV);
        this.iconIV = rootView.findViewById(R.id.iconIV);

        // The banner becomes visible only in showIcon. A config that is not loaded, an entry that
        // is not visible, or an icon download that throws all leave it hidden.
        rootView.setVisibility(View.GONE);
    }

    public void show() {
        if (!GetAppAdConfig.isLoaded()) {
            return;
        }
        if (!GetAppAdConfig.isAdVisible(index)) {
            return;
        }

        Context context = rootView.getContext();
        String name = GetAppAdConfig.getValueWithLocale("name", index);
        String description = GetAppAdConfig.getValueWithLocale("description", index);
        String imageLink = GetAppAdConfig.getValue("image", index);
        String bottom = GetAppAdConfig.getValueWithLocale("bottom", index);
        String link = GetAppAdConfig.getValue("link", index);

        rootView.setOnClickListener(new BoundClickListener(context, link, 1));

        nameTV.setText(name);
        descriptionTV.setText(description);
        bottomTV.setText(bottom);

        loadIconImage(imageLink);
    }

    /**
     * The download gets its own thread because downloadIcon does network I/O, which Android
     * rejects on the main thread. A failure to start the thread is only printed.
     */
    private void loadIconImage(String imageLink) {
        try {
            new Thread(new ArgDispatchRunnable(this, imageLink, 1)).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs off the UI thread and leaves the view changes to showIcon, posted through
     * runOnUiThread, so the rootView's context must be an Activity. Any exception, from a
     * malformed URL to a failed connection, is printed and the banner stays hidden. Data that
     * BitmapFactory cannot decode yields a null bitmap, and the banner is then still shown, with
     * no icon.
     */
    public static void downloadIcon(AppAdBannerView appAdBannerView, String imageLink) {
        try {
            InputStream inputStream = new URL(imageLink)
                    .openConnection()
                    .getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
            ((Activity) appAdBannerView.rootView.getContext()).runOnUiThread(() ->
                showIcon(appAdBannerView, bitmap));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showIcon(AppAdBannerView appAdBannerView, Bitmap bitmap) {
        appAdBannerView.iconIV.setImageBitmap(bitmap);
        appAdBannerView.rootView.setVisibility(View.VISIBLE);
    }

    /**
     * The click is reported through FirebaseReporter before anything is opened, so it is counted
     * even if no app can open the link.
     */
    public static void handleBannerClick(Context context, String link, View v) {
        FirebaseReporter.adClickBanner(context);

        if (link.contains("play.google.com")) {
            String id = link.replace("https://play.google.com/store/apps/details?id=", "");
            try {
                context.startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + id)
                ));
            } catch (ActivityNotFoundException anfe) {
                // No store app installed: open the store page in a browser instead
                context.startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + id)
                ));
            }
            return;
        }
        // Any other link goes to whichever app handles ACTION_VIEW for its URI.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
