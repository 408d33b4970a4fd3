/*
 * Shows a list of gifts that can be exchanged for points, with two fixed entries at the start and
 * further pages of 10 fetched from the server. Pull-to-refresh, load-more and the first load all
 * go through loadGifts, told apart by a load type, and all of them write into the one gifts list
 * that backs the adapter. The page field remembers the last page that returned data, so load-more
 * knows which page to ask for next. Each row's exchange button sends a request for that gift and
 * shows the returned tips in a dialog. The skip button in the title bar opens
 * PointsExchangeRecordActivity.
 */
package com.lornevio.teacher_xia.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.base.BaseActivity;
import com.lornevio.teacher_xia.base.HttpSubscriber;
import com.lornevio.teacher_xia.base.SchedulerTransformer;
import com.lornevio.teacher_xia.bean.BaseDto;
import com.lornevio.teacher_xia.bean.GiftItemData;
import com.lornevio.teacher_xia.bean.PointsExchangeResultResponse;
import com.lornevio.teacher_xia.databinding.ActivityPointsExchangeBinding;
import com.lornevio.teacher_xia.http.ResponseCallback;
import com.lornevio.teacher_xia.http.RetrofitClient;
import com.lornevio.teacher_xia.image.ImageLoader;
import com.lornevio.teacher_xia.ui.dialog.TextDialogBuilder;
import com.lornevio.teacher_xia.utils.SpannableStringUtils;
import com.lornevio.teacher_xia.utils.UiUtil;
import com.lornevio.teacher_xia.widgets.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class PointsExchangeActivity extends BaseActivity<ActivityPointsExchangeBinding>
    implements PullLoadMoreRecyclerView.PullLoadMoreListener {

  /**
   * The adapter is built on this same list instance, so any change to it only appears on screen
   * after notifyDataSetChanged.
   */
  private List<GiftItemData> gifts = new ArrayList<>();
  private BaseQuickAdapter adapter;
  /**
   * One-based number of the last page that came back with data. Load-more asks for page + 1, and
   * refresh asks for page 1.
   */
  private int page = 1;

  @Override protected int getLayoutId() {
    return R.layout.activity_points_exchange;
  }

  @Override protected View getAttachView() {
    return binding.recyclerView;
  }

  @Override protected void initData() {
    // The fixed entries are added before the adapter exists, so they show at once. Later loads of
    // type 2 or 3 append server items after them, and only a refresh clears them.
    List<GiftItemData> list = createSampleGifts();
    gifts.addAll(list);

    binding.setTitle(getString(R.string.points_exchange));
    showSkipText(getString(R.string.exchange_detail));
    showSkipButton(new View.OnClickListener() {
      @Override public void onClick(View v) {
        startActivityTo(PointsExchangeRecordActivity.class);
      }
    });

    // The adapter has to exist before any load response arrives, because the response callbacks
    // call notifyDataSetChanged and loadMoreComplete on it.
    initList();

    // Load type 3 is the only type that shows the full-screen loading state and the only type that
    // clears it again.
    loadGifts(page, 3);
  }

  private void initList() {
    adapter = new BaseQuickAdapter<GiftItemData, BaseViewHolder>(R.layout.item_points_exchange,
        gifts) {
      // The points text is one spannable: the number in one color at size 19, followed by the
      // points label in another color.
      @Override protected void convert(BaseViewHolder helper, final GiftItemData gift) {
        ImageLoader.loadImageWithRadius(PointsExchangeActivity.this, gift.getImgUrl(),
            (ImageView) helper.getView(R.id.prize_iv), 10);
        helper.setText(R.id.title, gift.getTitle());
        helper.setText(R.id.price_tv, String.valueOf(gift.getMarketPrice()));
        helper.setText(R.id.points, new SpannableStringUtils().append(String.valueOf(gift.getNeedPoints()))
            .setForegroundColor(getResources().getColor(R.color.text_color_ed4238))
            .setSize(19, true)
            .append(getString(R.string.points))
            .setForegroundColor(getResources().getColor(R.color.text_color_656565))
            .build());

        // Only the two known statuses are handled. The click listener is set either way, but a
        // disabled button gets no clicks, so only rows marked as having enough points can send a
        // request.
        if (GiftItemData.STATUS_ENOUGH == gift.getStatus()) {
          helper.setVisible(R.id.prize_status_iv, false);
          helper.setText(R.id.exchange_btn, getString(R.string.exchange_now));
          helper.getView(R.id.exchange_btn).setEnabled(true);
        }else if (GiftItemData.STATUS_SELL_OUT == gift.getStatus()){
          helper.setVisible(R.id.prize_status_iv, true);
          helper.setText(R.id.exchange_btn, getString(R.string.grab_out));
          helper.getView(R.id.exchange_btn).setEnabled(false);
        }

        helper.getView(R.id.exchange_btn).setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            exchangeGift(gift.getGiftId());
          }
        });
      }
    };
    binding.recyclerView.setLinearLayout();
    binding.recyclerView.setAdapter(adapter);
    binding.recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
    binding.recyclerView.setOnPullLoadMoreListener(this);
  }


  /**
   * A "200" code opens a dialog at 80% width, but only when the response has data with non-empty
   * tips. Any other code shows the server message as a toast. Failures go to httpHandler, and
   * completion hides the loading state.
   */
  private void exchangeGift(String giftId){
    subscriptions.add(RetrofitClient.getDefaultApiService().exchangePoints(giftId)
        .compose(new SchedulerTransformer<BaseDto<PointsExchangeResultResponse>>())
        .subscribe(new HttpSubscriber<>(new ResponseCallback<BaseDto<PointsExchangeResultResponse>>() {
          @Override public void onSuccess(BaseDto<PointsExchangeResultResponse> result) {
            dismissProgressDialog();
            if ("200".equals(result.getCode())) {
              if (result.getData() != null && !TextUtils.isEmpty(result.getData().getTips())){
                final TextDialogBuilder dialog = new TextDialogBuilder(PointsExchangeActivity.this);
                dialog.setWidthRatio(0.8f);
                dialog.setMessage(result.getData().getTips());
                dialog.show();
              }
            } else {
              UiUtil.showToast(result.getMsg());
            }
          }

          @Override public void onFailure(String error) {
            dismissProgressDialog();
            httpHandler.handleError(PointsExchangeActivity.this, error);
          }

          @Override public void onComplete2() {
            hideLoading();
          }

          @Override public void onStart2() {

          }
        })));
  }

  // loadType: 1 refresh, 2 load more, 3 initial load
  private void loadGifts(final int currentPageIndex, final int loadType) {
    subscriptions.add(RetrofitClient.getDefaultApiService().getGiftList(currentPageIndex, 10)
        .compose(new SchedulerTransformer<BaseDto<List<GiftItemData>>>())
        .subscribe(new HttpSubscriber<>(new ResponseCallback<BaseDto<List<GiftItemData>>>() {
          @Override public void onSuccess(BaseDto<List<GiftItemData>> result) {
            // The pull and footer indicators are stopped first, so they reset even when the method
            // returns early below.
            binding.recyclerView.setPullLoadMoreCompleted();
            if (3 == loadType) {
              toggleLoading(false);
            }

            if ("200".equals(result.getCode())) {
              // An empty page returns before page is updated. With page = 1, load-more asks for
              // page 2; if page 2 is empty, page stays 1 and the next load-more asks for page 2
              // again.
              if (result.getData() == null || result.getData().isEmpty()) {
                return;
              }

              // Only a refresh replaces the list. The first load and load-more append to it.
              if (1 == loadType){
                gifts.clear();
              }
              gifts.addAll(result.getData());
              // This is the only place page changes, so it moves forward only after a page has
              // actually delivered items.
              page = currentPageIndex;
              adapter.notifyDataSetChanged();
              adapter.loadMoreComplete();

            } else {
              UiUtil.showToast(result.getMsg());
            }
          }

          @Override public void onFailure(String error) {
            binding.recyclerView.setPullLoadMoreCompleted();
            httpHandler.handleError(PointsExchangeActivity.this, error);
            if (gifts == null || gifts.isEmpty()) {
              // The retry button reloads the remembered page as a type 3 load, so the full-screen
              // loading state comes back.
              toggleEmptyView(true, new View.OnClickListener() {
                @Override public void onClick(View v) {
                  loadGifts(page, 3);
                }
              });
            }
          }

          @Override public void onStart2() {
            if (3 == loadType) {
              toggleLoading(true);
            }
          }

          @Override public void onComplete2() {

          }
        })));
  }

  /**
   * Builds one entry of each status, so both row states (enabled, and sold out with a disabled
   * button) appear before the server answers.
   */
  private List<GiftItemData> createSampleGifts(){
    List<GiftItemData> gifts = new ArrayList<>();
    GiftItemData gift01 = new GiftItemData();
    gift01.setImgUrl("https://img.example/FileWS/ws/img/download/null_1513842985047_324304684.jpg");
    gift01.setMarketPrice("200");
    gift01.setNeedPoints(2000);
    gift01.setStatus(GiftItemData.STATUS_ENOUGH);
    gift01.setTitle("包包");
    gifts.add(gift01);

    GiftItemData gift02 = new GiftItemData();
    gift02.setImgUrl("https://img.example/FileWS/ws/img/download/null_1513842985047_324304684.jpg");
    gift02.setMarketPrice("300");
    gift02.setNeedPoints(3000);
    gift02.setStatus(GiftItemData.STATUS_SELL_OUT);
    gift02.setTitle("鞋子");
    gifts.add(gift02);

    return gifts;
  }

  @Override public void onRefresh() {
    // Asks for page 1 as type 1, so a successful response replaces the whole list, fixed entries
    // included.
    loadGifts(1, 1);
  }

  @Override public void onLoadMore() {
    // Asks for the page after the last one that returned data, as type 2, which appends.
    loadGifts(page + 1, 2);
  }

  private void showExchangeDetail() {
  }
}
