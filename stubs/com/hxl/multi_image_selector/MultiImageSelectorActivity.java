// Stand-in for hxl multi_image_selector's MultiImageSelectorActivity: picks images through the platform picker, returns their Uris as "select_result".
package com.hxl.multi_image_selector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;

public class MultiImageSelectorActivity extends Activity {
    private static final String EXTRA_RESULT = "select_result";
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra("max_select_count", 9) > 1);
        startActivityForResult(Intent.createChooser(pick, null), REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<Parcelable> uris = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            if (data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount(); i++) uris.add(data.getClipData().getItemAt(i).getUri());
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        if (uris.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            // Results are content Uris, not the library's file path strings, and the count limit
            // only switches multiple selection on or off rather than capping it.
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EXTRA_RESULT, uris));
        }
        finish();
    }
}
