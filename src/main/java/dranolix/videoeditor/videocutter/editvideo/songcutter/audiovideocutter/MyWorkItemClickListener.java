package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

final class MyWorkItemClickListener
implements AdapterView.OnItemClickListener {
    /**
     * Must hold the paths in the same order as the adapter rows.
     */
    ArrayList<String> list;
    MyWork myWork;

    MyWorkItemClickListener(MyWork myWork, ArrayList<String> paths) {
        this.myWork = myWork;
        this.list = paths;
    }

    /**
     * The position must be a valid index into the list.
     */
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        this.myWork.openItem(this.list.get(position));
    }
}
