/*
 * Small working replacement for the folder chooser library's screen
 * (net.rdrei.android.dirchooser.DirectoryChooserActivity). It lists the folders inside the open
 * one, starting at external storage, opens one on a tap, and returns the open folder when the user
 * chooses it: result code 1 with its path in the extra "selected_dir". Back returns nothing.
 */
package net.rdrei.android.dirchooser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DirectoryChooserActivity extends Activity {
    public static final String EXTRA_CONFIG = "config";
    public static final String RESULT_SELECTED_DIR = "selected_dir";
    public static final int RESULT_CODE_DIR_SELECTED = 1;

    private DirectoryChooserConfig config;
    private File current;
    private final List<File> folders = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView pathText;
    private Button chooseButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = (DirectoryChooserConfig) getIntent().getSerializableExtra(EXTRA_CONFIG);
        // A missing config falls back to a default one in this stub, whereas the library's chooser
        // throws IllegalArgumentException when EXTRA_CONFIG is absent.
        if (config == null) {
            config = DirectoryChooserConfig.builder().build();
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        pathText = new TextView(this);
        chooseButton = new Button(this);
        chooseButton.setText("Choose this folder");
        chooseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose();
            }
        });
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                open(folders.get(position));
            }
        });
        root.addView(pathText);
        root.addView(chooseButton);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        // This stub always starts at external storage; the library's chooser starts at the
        // config's initial directory when one is set.
        open(Environment.getExternalStorageDirectory());
    }

    /** Makes the folder the open one and lists the folders inside it, by name. */
    private void open(File folder) {
        current = folder;
        pathText.setText(folder.getAbsolutePath());
        chooseButton.setEnabled(config.allowReadOnlyDirectory || folder.canWrite());
        folders.clear();
        File[] children = folder.listFiles();
        if (children != null) {
            Arrays.sort(children);
            for (File child : children) {
                if (child.isDirectory()) {
                    folders.add(child);
                }
            }
        }
        adapter.clear();
        for (File child : folders) {
            adapter.add(child.getName());
        }
    }

    private void choose() {
        Intent result = new Intent();
        result.putExtra(RESULT_SELECTED_DIR, current.getAbsolutePath());
        setResult(RESULT_CODE_DIR_SELECTED, result);
        finish();
    }
}
