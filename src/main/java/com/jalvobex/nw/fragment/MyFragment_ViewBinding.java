/*
 * Connects MyFragment's view fields to its layout and sends clicks on 27 of the 36 bound views to
 * the one method target.onViewClicked(View). The constructor finds each view by resource id and
 * casts it into its field. For clickable views it also keeps the view in a private ViewRef field
 * and attaches a DebouncingOnClickListener that forwards the clicked view. unbind then nulls all
 * 36 fragment fields, detaches each listener through its ViewRef and clears target, so it can run
 * once, only after the constructor has finished.
 */
package com.jalvobex.nw.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jalvobex.nw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

// Generated code from Butter Knife. Do not modify!
public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind, and its null state is how unbind
   * detects a repeated call.
   */
  protected T target;

  /**
   * Each ViewRef keeps a clickable view apart from the fragment's own field, so unbind can still
   * detach the listener after the fragment field has been set to null.
   */
  private View headimgViewRef;

  private View usernameViewRef;

  private View tvGradeViewRef;

  private View fragMyImViewRef;

  private View gradeViewRef;

  private View myAnswerViewRef;

  private View xingTvViewRef;

  private View xingIvViewRef;

  private View myAwardViewRef;

  private View keshiIvViewRef;

  private View myConsumeViewRef;

  private View myCouponViewRef;

  private View mySetViewRef;

  private View myShareViewRef;

  private View mySetGradeViewRef;

  private View informViewRef;

  private View informsViewRef;

  private View myExamViewRef;

  private View myReelViewRef;

  private View xiaoIvViewRef;

  private View myErrorBookViewRef;

  private View keshijuanIvViewRef;

  private View myGoodBookViewRef;

  private View myVIPViewRef;

  private View sheIvViewRef;

  private View my_reportViewRef;

  private View my_report2ViewRef;

  /**
   * target is final so the anonymous listeners can capture it. They call this captured parameter
   * rather than this.target, which is why unbind must also detach each listener instead of relying
   * on clearing this.target.
   */
  public MyFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Scratch variable reused for every clickable view: findRequiredView fetches it untyped,
    // castView checks the type, and the same instance goes into the ViewRef.
    View view;
    // Views with no click handling use findRequiredViewAsType, which finds and casts in one call
    // and keeps no ViewRef, and toolbar is the first of nine such views.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    // The description names both the field and onViewClicked, so a missing id reports both in the
    // thrown error.
    view = finder.findRequiredView(source, R.id.headimg, "field 'headimg' and method 'onViewClicked'");
    target.headimg = finder.castView(view, R.id.headimg, "field 'headimg'", ImageView.class);
    headimgViewRef = view;
    // DebouncingOnClickListener filters out rapid repeat clicks and calls doClick only for the
    // ones it accepts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every one of the 27 listeners calls this same method with the clicked view p0, so
        // onViewClicked must tell the sources apart from that argument alone.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.username, "field 'username' and method 'onViewClicked'");
    // castView returns the view it was given, so target.username and usernameViewRef hold one
    // object until unbind.
    target.username = finder.castView(view, R.id.username, "field 'username'", TextView.class);
    usernameViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvGrade (id tv_grade) and grade, bound further down, are two separate clickable TextViews,
    // each with its own listener.
    view = finder.findRequiredView(source, R.id.tv_grade, "field 'tvGrade' and method 'onViewClicked'");
    target.tvGrade = finder.castView(view, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    tvGradeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // star gets no listener, so taps on it never reach onViewClicked, and the same holds for stars
    // and progressBar below.
    target.star = finder.findRequiredViewAsType(source, R.id.star, "field 'star'", TextView.class);
    view = finder.findRequiredView(source, R.id.frag_my_im, "field 'fragMyIm' and method 'onViewClicked'");
    target.fragMyIm = finder.castView(view, R.id.frag_my_im, "field 'fragMyIm'", ImageView.class);
    fragMyImViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.grade, "field 'grade' and method 'onViewClicked'");
    target.grade = finder.castView(view, R.id.grade, "field 'grade'", TextView.class);
    gradeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stars = finder.findRequiredViewAsType(source, R.id.stars, "field 'stars'", TextView.class);
    target.progressBar = finder.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = finder.findRequiredView(source, R.id.my_answer, "field 'myAnswer' and method 'onViewClicked'");
    // Cast types follow the layout: ImageView, TextView, RelativeLayout or LinearLayout. Changing
    // a view's class in the layout means changing the type here and in MyFragment's field, or
    // castView throws.
    target.myAnswer = finder.castView(view, R.id.my_answer, "field 'myAnswer'", LinearLayout.class);
    myAnswerViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // xingTv and xingIv, a TextView and an ImageView, both forward to onViewClicked, so the
    // handler receives either one.
    view = finder.findRequiredView(source, R.id.xing_tv, "field 'xingTv' and method 'onViewClicked'");
    target.xingTv = finder.castView(view, R.id.xing_tv, "field 'xingTv'", TextView.class);
    xingTvViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xing_iv, "field 'xingIv' and method 'onViewClicked'");
    target.xingIv = finder.castView(view, R.id.xing_iv, "field 'xingIv'", ImageView.class);
    xingIvViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_award, "field 'myAward' and method 'onViewClicked'");
    // Listening on a RelativeLayout container means taps anywhere inside it fire this listener
    // unless a child view consumes them first.
    target.myAward = finder.castView(view, R.id.my_award, "field 'myAward'", RelativeLayout.class);
    myAwardViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.keshi_iv, "field 'keshiIv' and method 'onViewClicked'");
    target.keshiIv = finder.castView(view, R.id.keshi_iv, "field 'keshiIv'", ImageView.class);
    keshiIvViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_consume, "field 'myConsume' and method 'onViewClicked'");
    target.myConsume = finder.castView(view, R.id.my_consume, "field 'myConsume'", RelativeLayout.class);
    myConsumeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_coupon, "field 'myCoupon' and method 'onViewClicked'");
    target.myCoupon = finder.castView(view, R.id.my_coupon, "field 'myCoupon'", RelativeLayout.class);
    myCouponViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_set, "field 'mySet' and method 'onViewClicked'");
    target.mySet = finder.castView(view, R.id.my_set, "field 'mySet'", RelativeLayout.class);
    mySetViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each listener block repeats the same four steps: find the view, cast it into the field,
    // store the ViewRef and attach the forwarding listener. A new clickable view needs all four,
    // plus a matching pair of lines in unbind.
    view = finder.findRequiredView(source, R.id.my_share, "field 'myShare' and method 'onViewClicked'");
    target.myShare = finder.castView(view, R.id.my_share, "field 'myShare'", RelativeLayout.class);
    myShareViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_set_grade, "field 'mySetGrade' and method 'onViewClicked'");
    target.mySetGrade = finder.castView(view, R.id.my_set_grade, "field 'mySetGrade'", RelativeLayout.class);
    mySetGradeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // inform (ImageView) and informs (TextView) differ by one letter but are distinct ids, fields
    // and ViewRefs.
    view = finder.findRequiredView(source, R.id.inform, "field 'inform' and method 'onViewClicked'");
    target.inform = finder.castView(view, R.id.inform, "field 'inform'", ImageView.class);
    informViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.informs, "field 'informs' and method 'onViewClicked'");
    target.informs = finder.castView(view, R.id.informs, "field 'informs'", TextView.class);
    informsViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_exam, "field 'myExam' and method 'onViewClicked'");
    target.myExam = finder.castView(view, R.id.my_exam, "field 'myExam'", LinearLayout.class);
    myExamViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tuiIv is bound for display only, so no ViewRef or listener is kept for it.
    target.tuiIv = finder.findRequiredViewAsType(source, R.id.tui_iv, "field 'tuiIv'", ImageView.class);
    view = finder.findRequiredView(source, R.id.my_reel, "field 'myReel' and method 'onViewClicked'");
    target.myReel = finder.castView(view, R.id.my_reel, "field 'myReel'", RelativeLayout.class);
    myReelViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xiao_iv, "field 'xiaoIv' and method 'onViewClicked'");
    target.xiaoIv = finder.castView(view, R.id.xiao_iv, "field 'xiaoIv'", ImageView.class);
    xiaoIvViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // myErrorBook, myExam, myAnswer, myGoodBook and myVIP are LinearLayouts, and the other
    // clickable containers are RelativeLayouts.
    view = finder.findRequiredView(source, R.id.my_error_book, "field 'myErrorBook' and method 'onViewClicked'");
    target.myErrorBook = finder.castView(view, R.id.my_error_book, "field 'myErrorBook'", LinearLayout.class);
    myErrorBookViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.keshijuan_iv, "field 'keshijuanIv' and method 'onViewClicked'");
    target.keshijuanIv = finder.castView(view, R.id.keshijuan_iv, "field 'keshijuanIv'", ImageView.class);
    keshijuanIvViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // keshijuanIv2 and banIv have no listener, unlike keshijuanIv just above, even though all
    // three are ImageViews.
    target.keshijuanIv2 = finder.findRequiredViewAsType(source, R.id.keshijuan_iv2, "field 'keshijuanIv2'", ImageView.class);
    target.banIv = finder.findRequiredViewAsType(source, R.id.ban_iv, "field 'banIv'", ImageView.class);
    view = finder.findRequiredView(source, R.id.my_good_book, "field 'myGoodBook' and method 'onViewClicked'");
    target.myGoodBook = finder.castView(view, R.id.my_good_book, "field 'myGoodBook'", LinearLayout.class);
    myGoodBookViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // keshijuanIv4 likewise is bound with no listener or ViewRef.
    target.keshijuanIv4 = finder.findRequiredViewAsType(source, R.id.keshijuan_iv4, "field 'keshijuanIv4'", ImageView.class);
    // Resource ids are case-sensitive, so R.id.my_VIP must match the layout's id exactly, mixed
    // case included.
    view = finder.findRequiredView(source, R.id.my_VIP, "field 'myVIP' and method 'onViewClicked'");
    target.myVIP = finder.castView(view, R.id.my_VIP, "field 'myVIP'", LinearLayout.class);
    myVIPViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // sheIv is the last ImageView with a listener, and like the others its click reaches
    // onViewClicked as the ImageView itself, not its parent.
    view = finder.findRequiredView(source, R.id.she_iv, "field 'sheIv' and method 'onViewClicked'");
    target.sheIv = finder.castView(view, R.id.she_iv, "field 'sheIv'", ImageView.class);
    sheIvViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // my_report and my_report2 keep their underscored names as fields, and their ViewRefs follow
    // those names.
    view = finder.findRequiredView(source, R.id.my_report, "field 'my_report' and method 'onViewClicked'");
    target.my_report = finder.castView(view, R.id.my_report, "field 'my_report'", RelativeLayout.class);
    my_reportViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_report2, "field 'my_report2' and method 'onViewClicked'");
    target.my_report2 = finder.castView(view, R.id.my_report2, "field 'my_report2'", RelativeLayout.class);
    my_report2ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // refresh is bound last and without a click listener, so only its reference is stored.
    target.refresh = finder.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Reads target once into a local so the check and all field writes use the same reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All 36 fragment fields are nulled, including the nine that never had a listener, so
    // MyFragment stops referencing these views.
    target.toolbar = null;
    target.headimg = null;
    target.username = null;
    target.tvGrade = null;
    target.star = null;
    target.fragMyIm = null;
    target.grade = null;
    target.stars = null;
    target.progressBar = null;
    target.myAnswer = null;
    target.xingTv = null;
    target.xingIv = null;
    target.myAward = null;
    target.keshiIv = null;
    target.myConsume = null;
    target.myCoupon = null;
    target.mySet = null;
    target.myShare = null;
    target.mySetGrade = null;
    target.inform = null;
    target.informs = null;
    target.myExam = null;
    // tuiIv and the other views bound without listeners are only nulled, since they have no
    // ViewRef to detach.
    target.tuiIv = null;
    target.myReel = null;
    target.xiaoIv = null;
    target.myErrorBook = null;
    target.keshijuanIv = null;
    target.keshijuanIv2 = null;
    target.banIv = null;
    target.myGoodBook = null;
    target.keshijuanIv4 = null;
    target.myVIP = null;
    target.sheIv = null;
    target.my_report = null;
    target.my_report2 = null;
    target.refresh = null;

    // Listeners are removed through the ViewRef fields because target's fields were nulled just
    // above, and going through target.headimg here would dereference null.
    headimgViewRef.setOnClickListener(null);
    headimgViewRef = null;
    usernameViewRef.setOnClickListener(null);
    usernameViewRef = null;
    tvGradeViewRef.setOnClickListener(null);
    tvGradeViewRef = null;
    fragMyImViewRef.setOnClickListener(null);
    fragMyImViewRef = null;
    gradeViewRef.setOnClickListener(null);
    gradeViewRef = null;
    myAnswerViewRef.setOnClickListener(null);
    myAnswerViewRef = null;
    xingTvViewRef.setOnClickListener(null);
    xingTvViewRef = null;
    xingIvViewRef.setOnClickListener(null);
    xingIvViewRef = null;
    myAwardViewRef.setOnClickListener(null);
    myAwardViewRef = null;
    keshiIvViewRef.setOnClickListener(null);
    keshiIvViewRef = null;
    // Each pair detaches the listener first and then drops the reference, and the reverse order
    // would call setOnClickListener on null.
    myConsumeViewRef.setOnClickListener(null);
    myConsumeViewRef = null;
    myCouponViewRef.setOnClickListener(null);
    myCouponViewRef = null;
    mySetViewRef.setOnClickListener(null);
    mySetViewRef = null;
    myShareViewRef.setOnClickListener(null);
    myShareViewRef = null;
    mySetGradeViewRef.setOnClickListener(null);
    mySetGradeViewRef = null;
    informViewRef.setOnClickListener(null);
    informViewRef = null;
    informsViewRef.setOnClickListener(null);
    informsViewRef = null;
    myExamViewRef.setOnClickListener(null);
    myExamViewRef = null;
    myReelViewRef.setOnClickListener(null);
    myReelViewRef = null;
    xiaoIvViewRef.setOnClickListener(null);
    xiaoIvViewRef = null;
    myErrorBookViewRef.setOnClickListener(null);
    myErrorBookViewRef = null;
    keshijuanIvViewRef.setOnClickListener(null);
    keshijuanIvViewRef = null;
    myGoodBookViewRef.setOnClickListener(null);
    myGoodBookViewRef = null;
    myVIPViewRef.setOnClickListener(null);
    myVIPViewRef = null;
    sheIvViewRef.setOnClickListener(null);
    sheIvViewRef = null;
    // These two refs close the 27 listener removals, and a ViewRef added in the constructor needs
    // its own pair here too.
    my_reportViewRef.setOnClickListener(null);
    my_reportViewRef = null;
    my_report2ViewRef.setOnClickListener(null);
    my_report2ViewRef = null;

    // Clearing target makes a second unbind fail at the check above. Without that check, the
    // already-null ViewRefs would throw NullPointerException at the first setOnClickListener call.
    this.target = null;
  }
}
