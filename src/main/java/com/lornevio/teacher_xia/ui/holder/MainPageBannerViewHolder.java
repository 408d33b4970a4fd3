/*
 * Bare RecyclerView holder for a banner row that keeps only the item view.
 */
package com.lornevio.teacher_xia.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class MainPageBannerViewHolder extends RecyclerView.ViewHolder {

    public MainPageBannerViewHolder(View itemView) {
        super(itemView);
    }
}
