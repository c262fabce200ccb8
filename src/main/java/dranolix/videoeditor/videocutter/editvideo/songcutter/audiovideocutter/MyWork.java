/*
 * Lists the .mp4 files in the folder from Preferencemanager.getOutputPath and opens a tapped one
 * in ResultActivity. The list is rebuilt on every onResume, so videos saved since the last visit
 * show up. An interstitial is loaded on creation.
 */
package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter.Commonclasses.Preferencemanager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The saved videos: the .mp4 files in the video folder, by name. One opens on the result screen.
 */
public class MyWork extends Activity {

    ListView listView;
    public InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mywork);
        listView = (ListView) findViewById(R.id.myWorkList);
        // Shown in place of the list when no file matches.
        listView.setEmptyView(findViewById(R.id.myWorkEmpty));

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new MyWorkAdListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        ArrayList<String> names = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        // listFiles gives null for a missing or unreadable folder, which leaves the list empty.
        File[] files = new File(Preferencemanager.getOutputPath()).listFiles();
        if (files != null) {
            // Files compare by path, which within one folder means by name.
            Arrays.sort(files);
            for (File file : files) {
                // Regular files only; the extension check ignores case, so CLIP.MP4 counts.
                if (file.isFile() && file.getName().toLowerCase().endsWith(".mp4")) {
                    names.add(file.getName());
                    paths.add(file.getAbsolutePath());
                }
            }
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // names and paths share indexes, so a row's position picks its path.
        listView.setOnItemClickListener(new MyWorkItemClickListener(this, paths));
    }

    final void openItem(String path) {
        Intent intent = new Intent(this, ResultActivity.class);
        // The value is a file path, not a URI.
        intent.putExtra("uriPath", path);
        startActivity(intent);
    }
}
