/*
 * Binds the views of a home screen layout into fields of a HomeFragment-type target and sends taps
 * on nine of those views to the target's click handlers. The constructor looks up each view by id
 * through the Finder, casts it to the field's type and assigns it to the target. For each
 * clickable view it also keeps the raw View in a private field, so that unbind can later detach
 * the listener. unbind must follow construction exactly once: it clears every target field, then
 * the listeners, then the target itself, so a second call throws.
 */
package com.jalvobex.nw.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.jzvd.JzvdStd;

import com.jalvobex.nw.R;
import com.jalvobex.nw.view.MyCircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * The type parameter lets a subclass of HomeFragment be bound with the same code, since only
 * fields and handlers declared on HomeFragment are touched.
 */
public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind finishes; unbind sets it to null last, and that null
   * is what a repeated unbind call detects.
   */
  protected T target;

  /**
   * Held apart from target.rlTypeName because unbind nulls the target's fields before it removes
   * listeners; the same holds for the eight other ViewRef fields below.
   */
  private View rlTypeNameViewRef;

  private View hemeCourseOnlineViewRef;

  private View myGoodBookViewRef;

  private View myErrorBookViewRef;

  private View myExamViewRef;

  private View llTo1ViewRef;

  private View llTo2ViewRef;

  private View rlSearchViewRef;

  private View ivWriteViewRef;

  /**
   * Each lookup is required: a missing id or wrong view type stops construction with an exception
   * whose message carries the quoted field description, leaving the target partly bound.
   */
  public HomeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Scratch variable reused for every clickable view, so each ViewRef field must be assigned
    // right after its own lookup, before the next lookup overwrites it.
    View view;
    target.tvNianJi = finder.findRequiredViewAsType(source, R.id.tv_nianji, "field 'tvNianJi'", TextView.class);
    // Clickable views are found as plain Views first and cast afterwards, because the uncast View
    // is what receives the listener and is stored for unbind.
    view = finder.findRequiredView(source, R.id.rl_type_name, "field 'rlTypeName' and method 'onViewClicked'");
    target.rlTypeName = finder.castView(view, R.id.rl_type_name, "field 'rlTypeName'", LinearLayout.class);
    rlTypeNameViewRef = view;
    // Each anonymous listener captures the constructor's final target parameter, so while the
    // listener stays attached the view keeps the fragment reachable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The tapped view is passed on so one onViewClicked method on the target can tell all
        // eight of its sources apart, for example by comparing the view's id.
        target.onViewClicked(clickedView);
      }
    });
    target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ivMenuIcon1 = finder.findRequiredViewAsType(source, R.id.iv_menu_icon1, "field 'ivMenuIcon1'", ImageView.class);
    target.tvMenuTitle1 = finder.findRequiredViewAsType(source, R.id.tv_menu_title1, "field 'tvMenuTitle1'", TextView.class);
    view = finder.findRequiredView(source, R.id.heme_course_online, "field 'hemeCourseOnline' and method 'onViewClicked'");
    target.hemeCourseOnline = finder.castView(view, R.id.heme_course_online, "field 'hemeCourseOnline'", LinearLayout.class);
    hemeCourseOnlineViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivMenuIcon2 = finder.findRequiredViewAsType(source, R.id.iv_menu_icon2, "field 'ivMenuIcon2'", ImageView.class);
    target.tvMenuTitle2 = finder.findRequiredViewAsType(source, R.id.tv_menu_title2, "field 'tvMenuTitle2'", TextView.class);
    view = finder.findRequiredView(source, R.id.my_good_book, "field 'myGoodBook' and method 'onViewClicked'");
    target.myGoodBook = finder.castView(view, R.id.my_good_book, "field 'myGoodBook'", LinearLayout.class);
    myGoodBookViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivMenuIcon3 = finder.findRequiredViewAsType(source, R.id.iv_menu_icon3, "field 'ivMenuIcon3'", ImageView.class);
    target.tvMenuTitle3 = finder.findRequiredViewAsType(source, R.id.tv_menu_title3, "field 'tvMenuTitle3'", TextView.class);
    view = finder.findRequiredView(source, R.id.my_error_book, "field 'myErrorBook' and method 'onViewClicked'");
    target.myErrorBook = finder.castView(view, R.id.my_error_book, "field 'myErrorBook'", LinearLayout.class);
    myErrorBookViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivMenuIcon4 = finder.findRequiredViewAsType(source, R.id.iv_menu_icon4, "field 'ivMenuIcon4'", ImageView.class);
    target.tvMenuTitle4 = finder.findRequiredViewAsType(source, R.id.tv_menu_title4, "field 'tvMenuTitle4'", TextView.class);
    view = finder.findRequiredView(source, R.id.my_exam, "field 'myExam' and method 'onViewClicked'");
    target.myExam = finder.castView(view, R.id.my_exam, "field 'myExam'", LinearLayout.class);
    myExamViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.homeTv1 = finder.findRequiredViewAsType(source, R.id.home_tv1, "field 'homeTv1'", TextView.class);
    target.ivJin = finder.findRequiredViewAsType(source, R.id.iv_jin, "field 'ivJin'", ImageView.class);
    view = finder.findRequiredView(source, R.id.LL_to1, "field 'LLTo1' and method 'onViewClicked'");
    target.LLTo1 = finder.castView(view, R.id.LL_to1, "field 'LLTo1'", LinearLayout.class);
    llTo1ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rv1 = finder.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
    target.homeTv2 = finder.findRequiredViewAsType(source, R.id.home_tv2, "field 'homeTv2'", TextView.class);
    view = finder.findRequiredView(source, R.id.LL_to2, "field 'LLTo2' and method 'onViewClicked'");
    target.LLTo2 = finder.castView(view, R.id.LL_to2, "field 'LLTo2'", LinearLayout.class);
    llTo2ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rv2 = finder.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
    target.rlOut = finder.findRequiredViewAsType(source, R.id.rl_out, "field 'rlOut'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = finder.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    rlSearchViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Unlike the other eight clickable views, this one is routed to onClick, which takes no
    // argument.
    view = finder.findRequiredView(source, R.id.iv_write, "field 'ivWrite' and method 'onClick'");
    target.ivWrite = finder.castView(view, R.id.iv_write, "field 'ivWrite'", MyCircleImageView.class);
    ivWriteViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // No view is passed here, so renaming onClick or giving it a parameter requires a matching
        // change on this line.
        target.onClick();
      }
    });
    // These six views only get fields assigned; no listener is attached, so unbind needs no
    // ViewRef for them.
    target.topbar = finder.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", LinearLayout.class);
    target.refresh = finder.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.searchSrc = finder.findRequiredViewAsType(source, R.id.search_src, "field 'searchSrc'", ImageView.class);
    target.etShusuobutton = finder.findRequiredViewAsType(source, R.id.et_shusuobutton, "field 'etShusuobutton'", TextView.class);
    // Bound as a JzvdStd video player view; any playback state it holds is left for the target to
    // manage, since unbind only drops the reference.
    target.vid = finder.findRequiredViewAsType(source, R.id.vid, "field 'vid'", JzvdStd.class);
    target.sv = finder.findRequiredViewAsType(source, R.id.sv, "field 'sv'", NestedScrollView.class);
  }

  /**
   * Drops every view reference and listener this binding created, so the target no longer reaches
   * views that have been destroyed.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // Reaching this line with a null target means unbind already ran; it fails loudly instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields first means any later use of these views on the target fails with a
    // NullPointerException, not by touching a dead view hierarchy.
    target.tvNianJi = null;
    target.rlTypeName = null;
    target.banner = null;
    target.ivMenuIcon1 = null;
    target.tvMenuTitle1 = null;
    target.hemeCourseOnline = null;
    target.ivMenuIcon2 = null;
    target.tvMenuTitle2 = null;
    target.myGoodBook = null;
    target.ivMenuIcon3 = null;
    target.tvMenuTitle3 = null;
    target.myErrorBook = null;
    target.ivMenuIcon4 = null;
    target.tvMenuTitle4 = null;
    target.myExam = null;
    target.homeTv1 = null;
    target.ivJin = null;
    target.LLTo1 = null;
    target.rv1 = null;
    target.homeTv2 = null;
    target.LLTo2 = null;
    target.rv2 = null;
    target.rlOut = null;
    target.rlSearch = null;
    target.ivWrite = null;
    target.topbar = null;
    target.refresh = null;
    target.searchSrc = null;
    target.etShusuobutton = null;
    target.vid = null;
    target.sv = null;

    // Removing the listener breaks the link from the view back to the target that the anonymous
    // listener holds; nulling the reference then releases the view from this binding.
    rlTypeNameViewRef.setOnClickListener(null);
    rlTypeNameViewRef = null;
    hemeCourseOnlineViewRef.setOnClickListener(null);
    hemeCourseOnlineViewRef = null;
    myGoodBookViewRef.setOnClickListener(null);
    myGoodBookViewRef = null;
    myErrorBookViewRef.setOnClickListener(null);
    myErrorBookViewRef = null;
    myExamViewRef.setOnClickListener(null);
    myExamViewRef = null;
    llTo1ViewRef.setOnClickListener(null);
    llTo1ViewRef = null;
    llTo2ViewRef.setOnClickListener(null);
    llTo2ViewRef = null;
    rlSearchViewRef.setOnClickListener(null);
    rlSearchViewRef = null;
    // This clears the listener that calls onClick; the eight before it all call onViewClicked.
    ivWriteViewRef.setOnClickListener(null);
    ivWriteViewRef = null;

    // Set last, after all the cleanup, so the state check at the top of this method only sees null
    // once the binding has been fully released.
    this.target = null;
  }
}
