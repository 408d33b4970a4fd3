/*
 * Click handler for the error view. It repeats the failed request for the same page and refresh
 * flag, using the current trimmed keyword, the current type and a page size of 4.
 */
package com.lornevio.teacher_xia.refactor.blacklist;

import android.view.View;

import com.lornevio.teacher_xia.utils.StringUtils;

class RetryOnErrorListener implements View.OnClickListener {
    final SearchResultCallback callback;

    RetryOnErrorListener(SearchResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        String keyword = StringUtils.getTrimmedText(callback.activity.binding.searchInput);
        callback.activity.fetchBlackList(keyword, callback.activity.blackType, callback.page, 4, callback.refresh);
    }
}
