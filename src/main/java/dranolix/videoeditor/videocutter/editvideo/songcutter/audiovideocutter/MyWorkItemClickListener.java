package dranolix.videoeditor.videocutter.editvideo.songcutter.audiovideocutter;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

final class MyWorkItemClickListener
implements AdapterView.OnItemClickListener {
    /**
     * Must hold Strings in the same order as the adapter rows.
     */
    ArrayList list;
    MyWork myWork;

    MyWorkItemClickListener(MyWork myWork, ArrayList arrayList) {
        this.myWork = myWork;
        this.list = arrayList;
    }

    /**
     * The position must be a valid index into the list, and the element must be a String, or the
     * cast fails.
     */
    public final void onItemClick(AdapterView adapterView, View view, int n, long l) {
        Object obj = this.list.get(n);
        this.myWork.openItem((String)obj);
    }
}
