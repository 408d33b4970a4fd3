/*
 * Shows the user's points exchange records in a single list. Two fixed records are placed first,
 * and the server's records, fetched in one request with no paging, are appended after them. Every
 * record row shows the exchange date, an image, the title, the points, a count and the grant date.
 * An empty server result covers the list with an empty view. A failed request covers it with an
 * error view. Both views have a retry button that runs loadRecords again.
 */
package com.lornevio.teacher_xia.ui.activity;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.base.BaseActivity;
import com.lornevio.teacher_xia.base.HttpSubscriber;
import com.lornevio.teacher_xia.base.SchedulerTransformer;
import com.lornevio.teacher_xia.bean.BaseDto;
import com.lornevio.teacher_xia.bean.ExchangeRecordItemData;
import com.lornevio.teacher_xia.databinding.PointsExchangeRecordBinding;
import com.lornevio.teacher_xia.http.ResponseCallback;
import com.lornevio.teacher_xia.http.RetrofitClient;
import com.lornevio.teacher_xia.image.ImageLoader;
import com.lornevio.teacher_xia.utils.SpannableStringUtils;
import com.lornevio.teacher_xia.utils.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class PointsExchangeRecordActivity extends BaseActivity<PointsExchangeRecordBinding> {

  /**
   * The adapter is built on this same list, so both the fixed records and the fetched records are
   * added straight to it.
   */
  private List<ExchangeRecordItemData> records = new ArrayList<>();
  private BaseQuickAdapter adapter;

  @Override protected int getLayoutId() {
    return R.layout.activity_points_exchange_record;
  }

  @Override protected View getAttachView() {
    return binding.recyclerView;
  }

  @Override protected void initData() {
    // The fixed records go in before initAdapter, so they are in place when the list first draws.
    records.addAll(createSampleRecords());

    binding.setTitle(getString(R.string.exchange_record));
    // The adapter must be set up before loadRecords, because its success callback calls
    // notifyDataSetChanged and loadMoreComplete on it.
    initAdapter();
    loadRecords();
  }

  private void initAdapter() {
    adapter = new BaseQuickAdapter<ExchangeRecordItemData, BaseViewHolder>(
        R.layout.item_points_exchange_record, records) {
      // The date, count and grant date texts are placed into formatted string resources. The
      // points text uses the same two-part spannable as the gift list: the number at size 19 in
      // one color, then the points label.
      @Override protected void convert(BaseViewHolder helper, ExchangeRecordItemData record) {
        helper.setText(R.id.exchange_date,
            getString(R.string.exchange_date_label, record.getExchangeDate()));
        ImageLoader.loadImageWithRadius(PointsExchangeRecordActivity.this, record.getImgUrl(),
            (ImageView) helper.getView(R.id.prize_iv), 10);
        helper.setText(R.id.title, record.getTitle());
        helper.setText(R.id.points, new SpannableStringUtils().append(String.valueOf(record.getNeedPoints()))
            .setForegroundColor(getResources().getColor(R.color.text_color_ed4238))
            .setSize(19, true)
            .append(getString(R.string.points))
            .setForegroundColor(getResources().getColor(R.color.text_color_656565))
            .build());
        helper.setText(R.id.count_tv, getString(R.string.count_x_label, record.getCount()));
        helper.setText(R.id.grant_date,
            getString(R.string.grant_date_label, record.getGrantDate()));
        // The upper divider is hidden only for the row at adapter position 0. It is set in both
        // branches because row views are recycled and could still carry an earlier state.
        if (helper.getAdapterPosition() == 0){
          helper.setVisible(R.id.divider_up, false);
        }else {
          helper.setVisible(R.id.divider_up, true);
        }
      }
    };
    binding.recyclerView.setLinearLayout();
    binding.recyclerView.setAdapter(adapter);
  }

  private void loadRecords() {
    // The loading state goes on in onStart2 and off in onSuccess. Every retry button calls this
    // method again, which sends a fresh request.
    subscriptions.add(RetrofitClient.getDefaultApiService().getExchangeRecords()
        .compose(new SchedulerTransformer<BaseDto<List<ExchangeRecordItemData>>>())
        .subscribe(new HttpSubscriber<>(new ResponseCallback<BaseDto<List<ExchangeRecordItemData>>>() {
          @Override public void onSuccess(BaseDto<List<ExchangeRecordItemData>> result) {
            toggleLoading(false);
            if ("200".equals(result.getCode())){
              // A "200" code with null or empty data covers the list with the empty view. This
              // happens even though the list already holds the fixed records.
              if (result.getData() == null || result.getData().isEmpty()){
                toggleEmptyViewWithIcon(true, getString(R.string.exchange_empty_tips),
                    R.mipmap.img_data_empty, new View.OnClickListener() {
                      @Override public void onClick(View v) {
                        loadRecords();
                      }
                    });
                return;
              }

              // Fetched records are appended, so each retry that succeeds adds its results after
              // whatever the list already holds.
              records.addAll(result.getData());
              adapter.notifyDataSetChanged();
              adapter.loadMoreComplete();
            }else {
              UiUtil.showToast(result.getMsg());
            }
          }

          @Override public void onFailure(String error) {
            // Any transport failure replaces the list with the generic error view, whose retry
            // button calls loadRecords again.
            toggleErrorView(true, getString(R.string.common_error_msg), new View.OnClickListener() {
              @Override public void onClick(View v) {
                loadRecords();
              }
            });
          }

          @Override public void onStart2() {
            toggleLoading(true);
          }

          @Override public void onComplete2() {

          }
        })));
  }

  /**
   * Builds two fixed records with the same points, count and dates, differing only in title.
   */
  private List<ExchangeRecordItemData> createSampleRecords(){
    List<ExchangeRecordItemData> records = new ArrayList<>();
    ExchangeRecordItemData record01 = new ExchangeRecordItemData();
    record01.setImgUrl("https://img.example/FileWS/ws/img/download/null_1513842985047_324304684.jpg");
    record01.setNeedPoints(2000);
    record01.setTitle("包包");
    record01.setCount(2);
    record01.setExchangeDate("2018-12-18");
    record01.setGrantDate("2018-12-18");
    records.add(record01);

    ExchangeRecordItemData record02 = new ExchangeRecordItemData();
    record02.setImgUrl("https://img.example/FileWS/ws/img/download/null_1513842985047_324304684.jpg");
    record02.setNeedPoints(2000);
    record02.setTitle("鞋子");
    record02.setCount(2);
    record02.setExchangeDate("2018-12-18");
    record02.setGrantDate("2018-12-18");
    records.add(record02);

    return records;
  }
}
