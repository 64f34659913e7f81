/*
 * Connects KnowledgeExamActivity to the views of its layout and routes their clicks back to it.
 * The constructor looks up each view by id through the ButterKnife Finder, casts it to the field's
 * declared type and stores it on the target activity. For each clickable view it also keeps the
 * view in a private field and attaches a debouncing listener that forwards to target.onClick.
 * unbind may succeed once after construction: it clears the target fields, detaches each stored
 * listener and drops the target, so the activity must not use these fields afterwards.
 */
package com.jalvobex.nw.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.donkingliang.labels.LabelsView;
import com.jalvobex.nw.R;
import com.jalvobex.nw.view.HalfProgressBar;
import com.jalvobex.nw.view.HtmlView;
import com.jalvobex.nw.view.JzvdStdShowShareButtonAfterFullscreen;

/**
 * Generic over T so the same binding serves KnowledgeExamActivity or any subclass. It assigns the
 * target's fields directly, so each field named here must stay accessible from this package (not
 * private) with a type the cast result can be assigned to.
 */
public class KnowledgeExamActivity_ViewBinding<T extends KnowledgeExamActivity> implements Unbinder {
  /**
   * The activity being bound. It is non-null from the constructor until unbind finishes, and
   * unbind checks it for null to refuse a second call.
   */
  protected T target;

  /**
   * Holds the ivClose view so unbind can remove its click listener.
   */
  private View view2131296601;

  /**
   * Holds the iv_resultBack view for listener removal in unbind.
   */
  private View view2131296641;

  /**
   * Holds the ivCard view for listener removal in unbind.
   */
  private View view2131296600;

  /**
   * Holds the btnSingleNextTest view for listener removal in unbind.
   */
  private View view2131296405;

  /**
   * Holds the btnMultiNextTest view for listener removal in unbind.
   */
  private View view2131296399;

  /**
   * Holds the btnEmptyNextTest view for listener removal in unbind.
   */
  private View view2131296393;

  /**
   * Holds the clickable examCard container for listener removal in unbind.
   */
  private View view2131296504;

  /**
   * Holds the btnSimpleAdd view for listener removal in unbind.
   */
  private View view2131296403;

  /**
   * Holds the btnSimpleLearn view for listener removal in unbind.
   */
  private View view2131296404;

  /**
   * Holds the btnMultiAdd view for listener removal in unbind.
   */
  private View view2131296397;

  /**
   * Holds the btnMultiLearn view for listener removal in unbind.
   */
  private View view2131296398;

  /**
   * Holds the tvReTest view for listener removal in unbind.
   */
  private View view2131297081;

  /**
   * Holds the btnEmptyAdd view for listener removal in unbind.
   */
  private View view2131296391;

  /**
   * Holds the btnReTest view for listener removal in unbind.
   */
  private View view2131296402;

  /**
   * Holds the btnVideoNextTest view for listener removal in unbind.
   */
  private View view2131296410;

  /**
   * Holds the btnEmptyLearn view for listener removal in unbind.
   */
  private View view2131296392;

  /**
   * Holds the btnVideoAddStar view for listener removal in unbind.
   */
  private View view2131296409;

  /**
   * Holds the ivSimpleProblem view for listener removal in unbind.
   */
  private View view2131296618;

  /**
   * Holds the ivMultiProblem view for listener removal in unbind.
   */
  private View view2131296611;

  /**
   * Holds the ivEmptyProblem view for listener removal in unbind.
   */
  private View view2131296605;

  /**
   * Holds the tvaddCourse view for listener removal in unbind.
   */
  private View view2131297171;

  /**
   * Holds the btnDongNext view for listener removal in unbind.
   */
  private View view2131296390;

  /**
   * Holds the tvVideoAdd view for listener removal in unbind.
   */
  private View view2131297112;

  /**
   * Holds the ivVideoProblem view for listener removal in unbind.
   */
  private View view2131296623;

  /**
   * Holds the ivprint view for listener removal in unbind.
   */
  private View view2131296651;

  /**
   * Holds the btnSingleSumbit view for listener removal in unbind.
   */
  private View view2131296406;

  /**
   * Holds the btnMultiSumbit view for listener removal in unbind.
   */
  private View view2131296400;

  /**
   * Holds the btnEmptySubmit view for listener removal in unbind.
   */
  private View view2131296394;

  /**
   * Holds the btnfinish view for listener removal in unbind.
   */
  private View view2131296414;

  /**
   * Holds the ivDongProblem view, which has no field on the activity, so this is the binding's
   * only reference to it.
   */
  private View view2131296604;

  /**
   * Runs every lookup eagerly, in the order written, with source passed to each Finder call as the
   * root to search. The first id that is absent or has the wrong type throws, so every view listed
   * must exist in whatever source holds when this runs.
   */
  public KnowledgeExamActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view: it carries the found view to the cast, the private field and
    // setOnClickListener, then the next lookup overwrites it.
    View view;
    // findRequiredView throws IllegalStateException when the id is absent. The third argument only
    // feeds that message, naming the field and method that needed the view.
    view = finder.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onClick'");
    // castView checks the same view against ImageView and throws IllegalStateException if the
    // layout supplies another type, so the layout element and the field type must agree.
    target.ivClose = finder.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    // Stored apart from target.ivClose because unbind nulls the target field first and still needs
    // this reference to detach the listener.
    view2131296601 = view;
    // DebouncingOnClickListener passes the click to doClick and suppresses rapid repeat clicks.
    // The anonymous class captures the final target, so the view keeps the activity reachable
    // until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view here calls the same onClick with the tapped view, so the activity
        // has to tell them apart from that view, for instance ivClose from ivCard.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_resultBack, "field 'iv_resultBack' and method 'onClick'");
    target.iv_resultBack = finder.castView(view, R.id.iv_resultBack, "field 'iv_resultBack'", ImageView.class);
    view2131296641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType folds the lookup and the cast into one call and attaches nothing.
    // This is the pattern for views that are only displayed or updated.
    target.tvNow = finder.findRequiredViewAsType(source, R.id.tvNow, "field 'tvNow'", TextView.class);
    view = finder.findRequiredView(source, R.id.ivCard, "field 'ivCard' and method 'onClick'");
    target.ivCard = finder.castView(view, R.id.ivCard, "field 'ivCard'", ImageView.class);
    view2131296600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cast succeeds only if the view under tvSingleContent is an HtmlView or a subclass of it.
    target.tvSingleContent = finder.findRequiredViewAsType(source, R.id.tvSingleContent, "field 'tvSingleContent'", HtmlView.class);
    // lvSingle and lvCard are LabelsView instances from the labels library. No listener is
    // attached to them in this binding.
    target.lvSingle = finder.findRequiredViewAsType(source, R.id.lvSingle, "field 'lvSingle'", LabelsView.class);
    target.lvCard = finder.findRequiredViewAsType(source, R.id.lvCard, "field 'lvCard'", LabelsView.class);
    view = finder.findRequiredView(source, R.id.btnSingleNextTest, "field 'btnSingleNextTest' and method 'onClick'");
    target.btnSingleNextTest = finder.castView(view, R.id.btnSingleNextTest, "field 'btnSingleNextTest'", Button.class);
    view2131296405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMultiContent = finder.findRequiredViewAsType(source, R.id.tvMultiContent, "field 'tvMultiContent'", HtmlView.class);
    target.lvMulti = finder.findRequiredViewAsType(source, R.id.lvMulti, "field 'lvMulti'", LabelsView.class);
    view = finder.findRequiredView(source, R.id.btnMultiNextTest, "field 'btnMultiNextTest' and method 'onClick'");
    target.btnMultiNextTest = finder.castView(view, R.id.btnMultiNextTest, "field 'btnMultiNextTest'", Button.class);
    view2131296399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEmptyContent = finder.findRequiredViewAsType(source, R.id.tvEmptyContent, "field 'tvEmptyContent'", HtmlView.class);
    target.tvCard2Name = finder.findRequiredViewAsType(source, R.id.tvCard2Name, "field 'tvCard2Name'", TextView.class);
    target.tvEmptyEx = finder.findRequiredViewAsType(source, R.id.tvEmptyEx, "field 'tvEmptyEx'", TextView.class);
    view = finder.findRequiredView(source, R.id.btnEmptyNextTest, "field 'btnEmptyNextTest' and method 'onClick'");
    target.btnEmptyNextTest = finder.castView(view, R.id.btnEmptyNextTest, "field 'btnEmptyNextTest'", Button.class);
    view2131296393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field and id names differ here: examType1 is filled from exam_type4, and on the next
    // line examType2 from exam_type5. Renaming either side means changing its partner too.
    target.examType1 = finder.findRequiredViewAsType(source, R.id.exam_type4, "field 'examType1'", RelativeLayout.class);
    target.examType2 = finder.findRequiredViewAsType(source, R.id.exam_type5, "field 'examType2'", RelativeLayout.class);
    // Of these three, only examType6 has a field name that matches its id.
    target.examType6 = finder.findRequiredViewAsType(source, R.id.exam_type6, "field 'examType6'", RelativeLayout.class);
    // A LinearLayout container is made clickable here, so taps inside examCard that its children
    // do not consume also reach onClick.
    view = finder.findRequiredView(source, R.id.exam_card, "field 'examCard' and method 'onClick'");
    target.examCard = finder.castView(view, R.id.exam_card, "field 'examCard'", LinearLayout.class);
    view2131296504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_edit = finder.findRequiredViewAsType(source, R.id.ll_edit, "field 'll_edit'", LinearLayout.class);
    target.tvSimpleRate = finder.findRequiredViewAsType(source, R.id.tvSimpleRate, "field 'tvSimpleRate'", TextView.class);
    target.tvMultiTitle = finder.findRequiredViewAsType(source, R.id.tvMultiTitle, "field 'tvMultiTitle'", TextView.class);
    target.tvSimpleTitle = finder.findRequiredViewAsType(source, R.id.tvSimpleTitle, "field 'tvSimpleTitle'", TextView.class);
    target.tvSimpleAns1 = finder.findRequiredViewAsType(source, R.id.tvSimpleAns1, "field 'tvSimpleAns1'", TextView.class);
    target.tvSimpleAns2 = finder.findRequiredViewAsType(source, R.id.tvSimpleAns2, "field 'tvSimpleAns2'", TextView.class);
    target.tvSimpleExplain = finder.findRequiredViewAsType(source, R.id.tvSimpleExplain, "field 'tvSimpleExplain'", HtmlView.class);
    target.tvSimpleCorrectAns = finder.findRequiredViewAsType(source, R.id.tvSimpleCorrectAns, "field 'tvSimpleCorrectAns'", TextView.class);
    view = finder.findRequiredView(source, R.id.btnSimpleAdd, "field 'btnSimpleAdd' and method 'onClick'");
    // Although named like a button, btnSimpleAdd is cast to TextView, so the target field must be
    // declared as TextView or a supertype of it.
    target.btnSimpleAdd = finder.castView(view, R.id.btnSimpleAdd, "field 'btnSimpleAdd'", TextView.class);
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnSimpleLearn, "field 'btnSimpleLearn' and method 'onClick'");
    // Uses the same TextView typing as btnSimpleAdd, as do the btnMulti and btnEmpty add and learn
    // views below.
    target.btnSimpleLearn = finder.castView(view, R.id.btnSimpleLearn, "field 'btnSimpleLearn'", TextView.class);
    view2131296404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSimpleA = finder.findRequiredViewAsType(source, R.id.ll_SimpleA, "field 'llSimpleA'", LinearLayout.class);
    target.tvMultiCorrectRate = finder.findRequiredViewAsType(source, R.id.tvMultiCorrectRate, "field 'tvMultiCorrectRate'", TextView.class);
    target.tvMultiAns1 = finder.findRequiredViewAsType(source, R.id.tvMultiAns1, "field 'tvMultiAns1'", TextView.class);
    target.tvMultiAns2 = finder.findRequiredViewAsType(source, R.id.tvMultiAns2, "field 'tvMultiAns2'", TextView.class);
    target.tvMultiExplain = finder.findRequiredViewAsType(source, R.id.tvMultiExplain, "field 'tvMultiExplain'", HtmlView.class);
    target.tvMultiCorrectAns = finder.findRequiredViewAsType(source, R.id.tvMultiCorrectAns, "field 'tvMultiCorrectAns'", TextView.class);
    view = finder.findRequiredView(source, R.id.btnMultiAdd, "field 'btnMultiAdd' and method 'onClick'");
    target.btnMultiAdd = finder.castView(view, R.id.btnMultiAdd, "field 'btnMultiAdd'", TextView.class);
    view2131296397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnMultiLearn, "field 'btnMultiLearn' and method 'onClick'");
    target.btnMultiLearn = finder.castView(view, R.id.btnMultiLearn, "field 'btnMultiLearn'", TextView.class);
    view2131296398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llMulti = finder.findRequiredViewAsType(source, R.id.ll_Multi, "field 'llMulti'", LinearLayout.class);
    target.tvEmptyCorrectRate = finder.findRequiredViewAsType(source, R.id.tvEmptyCorrectRate, "field 'tvEmptyCorrectRate'", TextView.class);
    target.tvEmptyAns1 = finder.findRequiredViewAsType(source, R.id.tvEmptyAns1, "field 'tvEmptyAns1'", TextView.class);
    target.tvEmptyAns2 = finder.findRequiredViewAsType(source, R.id.tvEmptyAns2, "field 'tvEmptyAns2'", TextView.class);
    target.tvEmptyExplain = finder.findRequiredViewAsType(source, R.id.tvEmptyExplain, "field 'tvEmptyExplain'", HtmlView.class);
    target.tvEmptyCorrectAns = finder.findRequiredViewAsType(source, R.id.tvEmptyCorrectAns, "field 'tvEmptyCorrectAns'", TextView.class);
    // tvReTest here and btnReTest a few lines below are two separate clickable views, a TextView
    // and a Button, and the one onClick handles both.
    view = finder.findRequiredView(source, R.id.tvReTest, "field 'tvReTest' and method 'onClick'");
    target.tvReTest = finder.castView(view, R.id.tvReTest, "field 'tvReTest'", TextView.class);
    view2131297081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnEmptyAdd, "field 'btnEmptyAdd' and method 'onClick'");
    target.btnEmptyAdd = finder.castView(view, R.id.btnEmptyAdd, "field 'btnEmptyAdd'", TextView.class);
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnReTest, "field 'btnReTest' and method 'onClick'");
    target.btnReTest = finder.castView(view, R.id.btnReTest, "field 'btnReTest'", Button.class);
    view2131296402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnVideoNextTest, "field 'btnVideoNextTest' and method 'onClick'");
    target.btnVideoNextTest = finder.castView(view, R.id.btnVideoNextTest, "field 'btnVideoNextTest'", Button.class);
    view2131296410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnEmptyLearn, "field 'btnEmptyLearn' and method 'onClick'");
    target.btnEmptyLearn = finder.castView(view, R.id.btnEmptyLearn, "field 'btnEmptyLearn'", TextView.class);
    view2131296392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnVideoAddStar, "field 'btnVideoAddStar' and method 'onClick'");
    target.btnVideoAddStar = finder.castView(view, R.id.btnVideoAddStar, "field 'btnVideoAddStar'", Button.class);
    view2131296409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llEmpty = finder.findRequiredViewAsType(source, R.id.ll_Empty, "field 'llEmpty'", LinearLayout.class);
    // progressbar must be the project's HalfProgressBar type, so a stock ProgressBar in the layout
    // would fail the cast.
    target.progressbar = finder.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", HalfProgressBar.class);
    target.tvResult = finder.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
    target.tvResultTotal = finder.findRequiredViewAsType(source, R.id.tvResultTotal, "field 'tvResultTotal'", TextView.class);
    target.tvResultName = finder.findRequiredViewAsType(source, R.id.tvResultName, "field 'tvResultName'", TextView.class);
    target.tvResultTime = finder.findRequiredViewAsType(source, R.id.tvResultTime, "field 'tvResultTime'", TextView.class);
    target.tvVideoDes = finder.findRequiredViewAsType(source, R.id.tvVideoDes, "field 'tvVideoDes'", HtmlView.class);
    // Despite its prefix, ivResult is a RecyclerView. No adapter or layout manager is set here.
    target.ivResult = finder.findRequiredViewAsType(source, R.id.ivResult, "field 'ivResult'", RecyclerView.class);
    // examResult is read from the exam_result2 id as a ScrollView.
    target.examResult = finder.findRequiredViewAsType(source, R.id.exam_result2, "field 'examResult'", ScrollView.class);
    view = finder.findRequiredView(source, R.id.ivSimpleProblem, "field 'ivSimpleProblem' and method 'onClick'");
    target.ivSimpleProblem = finder.castView(view, R.id.ivSimpleProblem, "field 'ivSimpleProblem'", ImageView.class);
    view2131296618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivMultiProblem, "field 'ivMultiProblem' and method 'onClick'");
    target.ivMultiProblem = finder.castView(view, R.id.ivMultiProblem, "field 'ivMultiProblem'", ImageView.class);
    view2131296611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivEmptyProblem, "field 'ivEmptyProblem' and method 'onClick'");
    target.ivEmptyProblem = finder.castView(view, R.id.ivEmptyProblem, "field 'ivEmptyProblem'", ImageView.class);
    view2131296605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvaddCourse, "field 'tvaddCourse' and method 'onClick'");
    target.tvaddCourse = finder.castView(view, R.id.tvaddCourse, "field 'tvaddCourse'", TextView.class);
    view2131297171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEmptyTitle = finder.findRequiredViewAsType(source, R.id.tvEmptyTitle, "field 'tvEmptyTitle'", TextView.class);
    target.exam_video = finder.findRequiredViewAsType(source, R.id.exam_video, "field 'exam_video'", RelativeLayout.class);
    // examLoading2 comes from the exam_loading2 id.
    target.examLoading2 = finder.findRequiredViewAsType(source, R.id.exam_loading2, "field 'examLoading2'", RelativeLayout.class);
    target.htmlDong = finder.findRequiredViewAsType(source, R.id.htmlDong, "field 'htmlDong'", HtmlView.class);
    target.examDong = finder.findRequiredViewAsType(source, R.id.exam_dong, "field 'examDong'", RelativeLayout.class);
    // The field webview is typed as LinearLayout, so the view under that id is a layout container,
    // not a WebView, and code using it must treat it as one.
    target.webview = finder.findRequiredViewAsType(source, R.id.webview, "field 'webview'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.btnDongNext, "field 'btnDongNext' and method 'onClick'");
    target.btnDongNext = finder.castView(view, R.id.btnDongNext, "field 'btnDongNext'", Button.class);
    view2131296390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // jzVideo must be a JzvdStdShowShareButtonAfterFullscreen or a subclass of it, or the cast
    // throws.
    target.jzVideo = finder.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", JzvdStdShowShareButtonAfterFullscreen.class);
    view = finder.findRequiredView(source, R.id.tvVideoAdd, "field 'tvVideoAdd' and method 'onClick'");
    target.tvVideoAdd = finder.castView(view, R.id.tvVideoAdd, "field 'tvVideoAdd'", TextView.class);
    view2131297112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivVideoProblem, "field 'ivVideoProblem' and method 'onClick'");
    target.ivVideoProblem = finder.castView(view, R.id.ivVideoProblem, "field 'ivVideoProblem'", ImageView.class);
    view2131296623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivprint, "field 'ivprint' and method 'onClick'");
    target.ivprint = finder.castView(view, R.id.ivprint, "field 'ivprint'", ImageView.class);
    view2131296651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAddName = finder.findRequiredViewAsType(source, R.id.tvAddName, "field 'tvAddName'", TextView.class);
    target.llwhite = finder.findRequiredViewAsType(source, R.id.llwhite, "field 'llwhite'", LinearLayout.class);
    // tvTitle comes from the tv_title id. Below, the ids for llBottomBot, llMarkTop, llMark, llMid
    // and llRv also use underscores and casing that differ from their fields.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.include = finder.findRequiredViewAsType(source, R.id.include, "field 'include'", RelativeLayout.class);
    target.llBottomBot = finder.findRequiredViewAsType(source, R.id.ll_Bottom_bot, "field 'llBottomBot'", LinearLayout.class);
    target.video_bottom = finder.findRequiredViewAsType(source, R.id.video_bottom, "field 'video_bottom'", LinearLayout.class);
    target.llMarkTop = finder.findRequiredViewAsType(source, R.id.ll_Mark_Top, "field 'llMarkTop'", LinearLayout.class);
    target.ivTop = finder.findRequiredViewAsType(source, R.id.ivTop, "field 'ivTop'", ImageView.class);
    target.llMark = finder.findRequiredViewAsType(source, R.id.ll_mark, "field 'llMark'", LinearLayout.class);
    target.llMid = finder.findRequiredViewAsType(source, R.id.ll_Mid, "field 'llMid'", LinearLayout.class);
    // TextView1 keeps the capitalised name of its id, and the activity field has to match that
    // spelling exactly.
    target.TextView1 = finder.findRequiredViewAsType(source, R.id.TextView1, "field 'TextView1'", TextView.class);
    target.llRv = finder.findRequiredViewAsType(source, R.id.ll_rv, "field 'llRv'", LinearLayout.class);
    // llsimple, llmuti and llempty are separate ids from llSimpleA, llMulti and llEmpty bound
    // earlier. The two sets differ only in case and spelling, so check which one a change is meant
    // for.
    target.llsimple = finder.findRequiredViewAsType(source, R.id.llsimple, "field 'llsimple'", LinearLayout.class);
    target.llmuti = finder.findRequiredViewAsType(source, R.id.llmuti, "field 'llmuti'", LinearLayout.class);
    target.llempty = finder.findRequiredViewAsType(source, R.id.llempty, "field 'llempty'", LinearLayout.class);
    target.lltitle = finder.findRequiredViewAsType(source, R.id.lltitle, "field 'lltitle'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.btnSingleSumbit, "field 'btnSingleSumbit' and method 'onClick'");
    // The Sumbit spelling is shared by id and field for both btnSingleSumbit and btnMultiSumbit,
    // while btnEmptySubmit below uses Submit. Keep each spelling as it is, or rename the layout id
    // and the field together.
    target.btnSingleSumbit = finder.castView(view, R.id.btnSingleSumbit, "field 'btnSingleSumbit'", Button.class);
    view2131296406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnMultiSumbit, "field 'btnMultiSumbit' and method 'onClick'");
    target.btnMultiSumbit = finder.castView(view, R.id.btnMultiSumbit, "field 'btnMultiSumbit'", Button.class);
    view2131296400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnEmptySubmit, "field 'btnEmptySubmit' and method 'onClick'");
    target.btnEmptySubmit = finder.castView(view, R.id.btnEmptySubmit, "field 'btnEmptySubmit'", Button.class);
    view2131296394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnfinish, "field 'btnfinish' and method 'onClick'");
    target.btnfinish = finder.castView(view, R.id.btnfinish, "field 'btnfinish'", Button.class);
    view2131296414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // touming is fetched as a plain View with no cast and no listener, so any view type in the
    // layout satisfies it.
    target.touming = finder.findRequiredView(source, R.id.touming, "field 'touming'");
    // The description names only the method because ivDongProblem sets no activity field. It still
    // has to be present, or this lookup throws like the others.
    view = finder.findRequiredView(source, R.id.ivDongProblem, "method 'onClick'");
    view2131296604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Undoes the constructor in three steps: clear each target field, detach and drop each stored
   * clickable view, then drop the target itself.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // After one successful unbind the target is null, so a second call throws here instead of
    // reaching the views below. For example, unbind followed by another unbind fails at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls each target field set in the constructor so the activity no longer holds its views.
    // Reading any of them afterwards gives null.
    target.ivClose = null;
    target.iv_resultBack = null;
    target.tvNow = null;
    target.ivCard = null;
    target.tvSingleContent = null;
    target.lvSingle = null;
    target.lvCard = null;
    target.btnSingleNextTest = null;
    target.tvMultiContent = null;
    target.lvMulti = null;
    target.btnMultiNextTest = null;
    target.tvEmptyContent = null;
    target.tvCard2Name = null;
    target.tvEmptyEx = null;
    target.btnEmptyNextTest = null;
    target.examType1 = null;
    target.examType2 = null;
    target.examType6 = null;
    target.examCard = null;
    target.ll_edit = null;
    target.tvSimpleRate = null;
    target.tvMultiTitle = null;
    target.tvSimpleTitle = null;
    target.tvSimpleAns1 = null;
    target.tvSimpleAns2 = null;
    target.tvSimpleExplain = null;
    target.tvSimpleCorrectAns = null;
    target.btnSimpleAdd = null;
    target.btnSimpleLearn = null;
    target.llSimpleA = null;
    target.tvMultiCorrectRate = null;
    target.tvMultiAns1 = null;
    target.tvMultiAns2 = null;
    target.tvMultiExplain = null;
    target.tvMultiCorrectAns = null;
    target.btnMultiAdd = null;
    target.btnMultiLearn = null;
    target.llMulti = null;
    target.tvEmptyCorrectRate = null;
    target.tvEmptyAns1 = null;
    target.tvEmptyAns2 = null;
    target.tvEmptyExplain = null;
    target.tvEmptyCorrectAns = null;
    target.tvReTest = null;
    target.btnEmptyAdd = null;
    target.btnReTest = null;
    target.btnVideoNextTest = null;
    target.btnEmptyLearn = null;
    target.btnVideoAddStar = null;
    target.llEmpty = null;
    target.progressbar = null;
    target.tvResult = null;
    target.tvResultTotal = null;
    target.tvResultName = null;
    target.tvResultTime = null;
    target.tvVideoDes = null;
    target.ivResult = null;
    target.examResult = null;
    target.ivSimpleProblem = null;
    target.ivMultiProblem = null;
    target.ivEmptyProblem = null;
    target.tvaddCourse = null;
    target.tvEmptyTitle = null;
    target.exam_video = null;
    target.examLoading2 = null;
    target.htmlDong = null;
    target.examDong = null;
    target.webview = null;
    target.btnDongNext = null;
    target.jzVideo = null;
    target.tvVideoAdd = null;
    target.ivVideoProblem = null;
    target.ivprint = null;
    target.tvAddName = null;
    target.llwhite = null;
    target.tvTitle = null;
    target.include = null;
    target.llBottomBot = null;
    target.video_bottom = null;
    target.llMarkTop = null;
    target.ivTop = null;
    target.llMark = null;
    target.llMid = null;
    target.TextView1 = null;
    target.llRv = null;
    target.llsimple = null;
    target.llmuti = null;
    target.llempty = null;
    target.lltitle = null;
    target.btnSingleSumbit = null;
    target.btnMultiSumbit = null;
    target.btnEmptySubmit = null;
    target.btnfinish = null;
    // This is the last target field. Listener removal follows and uses the private copies, because
    // these fields are now null.
    target.touming = null;

    // Passing null to setOnClickListener removes the debouncing listener along with its captured
    // reference to the activity. The private reference is then dropped.
    view2131296601.setOnClickListener(null);
    view2131296601 = null;
    view2131296641.setOnClickListener(null);
    view2131296641 = null;
    view2131296600.setOnClickListener(null);
    view2131296600 = null;
    view2131296405.setOnClickListener(null);
    view2131296405 = null;
    view2131296399.setOnClickListener(null);
    view2131296399 = null;
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
    view2131296504.setOnClickListener(null);
    view2131296504 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
    view2131296398.setOnClickListener(null);
    view2131296398 = null;
    view2131297081.setOnClickListener(null);
    view2131297081 = null;
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131296402.setOnClickListener(null);
    view2131296402 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
    view2131296409.setOnClickListener(null);
    view2131296409 = null;
    view2131296618.setOnClickListener(null);
    view2131296618 = null;
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
    view2131296605.setOnClickListener(null);
    view2131296605 = null;
    view2131297171.setOnClickListener(null);
    view2131297171 = null;
    view2131296390.setOnClickListener(null);
    view2131296390 = null;
    view2131297112.setOnClickListener(null);
    view2131297112 = null;
    view2131296623.setOnClickListener(null);
    view2131296623 = null;
    view2131296651.setOnClickListener(null);
    view2131296651 = null;
    view2131296406.setOnClickListener(null);
    view2131296406 = null;
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131296414.setOnClickListener(null);
    view2131296414 = null;
    // ivDongProblem has no target field to clear, so this pair is the only cleanup its view
    // receives.
    view2131296604.setOnClickListener(null);
    view2131296604 = null;

    // Marks the binding as cleared, which the null check at the top of this method relies on.
    this.target = null;
  }
}
