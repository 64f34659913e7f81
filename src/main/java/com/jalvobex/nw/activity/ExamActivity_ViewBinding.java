/*
 * Connects the views of an ExamActivity layout to that activity's fields and sends all their
 * clicks to its single onClick(View) handler, then undoes this on unbind. The constructor finds
 * each view in source through the Finder and stores it in the matching field of target. For each
 * of the 24 clickable views it also keeps its own reference and attaches a debouncing click
 * listener. unbind() must run at most once after construction: it nulls every target field,
 * detaches each listener through the references kept here, and drops target, so a second call
 * fails.
 */
package com.jalvobex.nw.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.donkingliang.labels.LabelsView;
import com.jalvobex.nw.R;
import com.jalvobex.nw.view.HalfProgressBar;
import com.jalvobex.nw.view.HtmlView;

/**
 * T only has to extend ExamActivity, so a subclass of it can be the target. Every field of target
 * is written directly from this class, so none of them can be private.
 */
public class ExamActivity_ViewBinding<T extends ExamActivity> implements Unbinder {
  /**
   * Set in the constructor and held until unbind(), which sets it back to null. unbind() treats
   * null here as proof that the bindings were already cleared.
   */
  protected T target;

  /**
   * Each of these 24 fields keeps one clickable view, the one that got a listener in the
   * constructor. They do not depend on the target's fields, so unbind() can still reach every view
   * to remove its listener after it has nulled the target's field for that view.
   */
  private View view2131296601;

  private View view2131296600;

  private View view2131296389;

  private View view2131296395;

  private View view2131296405;

  private View view2131296399;

  private View view2131296393;

  private View view2131296504;

  private View view2131296413;

  private View view2131296403;

  private View view2131296404;

  private View view2131296397;

  private View view2131296398;

  private View view2131296391;

  private View view2131296402;

  private View view2131296392;

  private View view2131296624;

  private View view2131296618;

  private View view2131296611;

  private View view2131296605;

  private View view2131296406;

  private View view2131296400;

  private View view2131296394;

  private View view2131296414;

  /**
   * Binds the fields in statement order. source is passed unchanged to every Finder lookup. target
   * is final because each anonymous listener captures it. A missing view makes findRequiredView
   * throw, and a view of the wrong class makes castView throw; either stops binding at that
   * statement. Fields bound before that point stay set on target, and their listeners stay
   * attached.
   */
  public ExamActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable lookup. It holds the untyped View only long enough to cast it into
    // a target field, keep it in a private field and attach its listener.
    View view;
    // Clickable views are first looked up untyped, so the same View object can be cast into the
    // target field and also kept here for unbind(). The description names both the field and the
    // onClick method, so a failed lookup reports both.
    view = finder.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onClick'");
    target.ivClose = finder.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    view2131296601 = view;
    // DebouncingOnClickListener only passes on clicks it does not drop as rapid repeats, so a
    // quick double tap reaches onClick once, not twice. Every listener in this class calls the
    // same target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that was clicked. Because one handler serves all 24 views, onClick has
        // only p0 (for example its id, R.id.ivClose here) to tell which view it came from.
        target.onClick(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call. No reference to them is kept here, so unbind() only nulls their target fields.
    target.tvTimeCountDown = finder.findRequiredViewAsType(source, R.id.tvTimeCountDown, "field 'tvTimeCountDown'", TextView.class);
    target.tvNow = finder.findRequiredViewAsType(source, R.id.tvNow, "field 'tvNow'", TextView.class);
    target.tvTotal = finder.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    // ivCard follows the same pattern as ivClose: cast into its field, kept in view2131296600, and
    // wired to the shared onClick.
    view = finder.findRequiredView(source, R.id.ivCard, "field 'ivCard' and method 'onClick'");
    target.ivCard = finder.castView(view, R.id.ivCard, "field 'ivCard'", ImageView.class);
    view2131296600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btnContinue and btnExit are cast to Button, so their target fields must be a type that a
    // Button can be assigned to.
    view = finder.findRequiredView(source, R.id.btnContinue, "field 'btnContinue' and method 'onClick'");
    target.btnContinue = finder.castView(view, R.id.btnContinue, "field 'btnContinue'", Button.class);
    view2131296389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnExit, "field 'btnExit' and method 'onClick'");
    target.btnExit = finder.castView(view, R.id.btnExit, "field 'btnExit'", Button.class);
    view2131296395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The Single, Multi and Empty content views are bound as HtmlView, not TextView.
    // tvSingleContent, tvMultiContent and tvEmptyContent must therefore be declared with a type
    // that HtmlView can be assigned to.
    target.tvSingleContent = finder.findRequiredViewAsType(source, R.id.tvSingleContent, "field 'tvSingleContent'", HtmlView.class);
    // lvSingle and lvMulti are LabelsView widgets from the labels library. The Empty group has a
    // TextView, tvEmptyEx, instead of a LabelsView.
    target.lvSingle = finder.findRequiredViewAsType(source, R.id.lvSingle, "field 'lvSingle'", LabelsView.class);
    // Each of the three groups (Single, Multi, Empty) has its own next-test button, and all three
    // go to the same onClick.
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
    // exam_exit, exam_type1 to exam_type3, exam_loading, exam_mark and exam_result are bound as
    // plain container layouts with no listener.
    target.examExit = finder.findRequiredViewAsType(source, R.id.exam_exit, "field 'examExit'", LinearLayout.class);
    target.examType1 = finder.findRequiredViewAsType(source, R.id.exam_type1, "field 'examType1'", RelativeLayout.class);
    target.examType2 = finder.findRequiredViewAsType(source, R.id.exam_type2, "field 'examType2'", RelativeLayout.class);
    target.examType3 = finder.findRequiredViewAsType(source, R.id.exam_type3, "field 'examType3'", RelativeLayout.class);
    target.rvCard = finder.findRequiredViewAsType(source, R.id.rvCard, "field 'rvCard'", RecyclerView.class);
    // exam_card is a LinearLayout, yet it gets the shared click handler. It is the only exam_
    // container in this class that does.
    view = finder.findRequiredView(source, R.id.exam_card, "field 'examCard' and method 'onClick'");
    target.examCard = finder.castView(view, R.id.exam_card, "field 'examCard'", LinearLayout.class);
    view2131296504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_edit keeps its underscore in both the field name and the id. Whatever the spelling, the
    // field name here must match the one declared in ExamActivity exactly, or this class will not
    // compile.
    target.ll_edit = finder.findRequiredViewAsType(source, R.id.ll_edit, "field 'll_edit'", LinearLayout.class);
    target.examLoading = finder.findRequiredViewAsType(source, R.id.exam_loading, "field 'examLoading'", LinearLayout.class);
    target.examMark = finder.findRequiredViewAsType(source, R.id.exam_mark, "field 'examMark'", LinearLayout.class);
    target.tvExamResult = finder.findRequiredViewAsType(source, R.id.tvExamResult, "field 'tvExamResult'", TextView.class);
    // btn_result gets its own listener and its own kept view field, view2131296413, just like the
    // other clickable views.
    view = finder.findRequiredView(source, R.id.btn_result, "field 'btnResult' and method 'onClick'");
    target.btnResult = finder.castView(view, R.id.btn_result, "field 'btnResult'", Button.class);
    view2131296413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The Simple, Multi and Empty answer groups each bind a rate view, two answer views, an
    // HtmlView explanation and a correct-answer view. None of them has a listener.
    target.tvSimpleRate = finder.findRequiredViewAsType(source, R.id.tvSimpleRate, "field 'tvSimpleRate'", TextView.class);
    target.tvSimpleAns1 = finder.findRequiredViewAsType(source, R.id.tvSimpleAns1, "field 'tvSimpleAns1'", TextView.class);
    target.tvSimpleAns2 = finder.findRequiredViewAsType(source, R.id.tvSimpleAns2, "field 'tvSimpleAns2'", TextView.class);
    target.tvSimpleExplain = finder.findRequiredViewAsType(source, R.id.tvSimpleExplain, "field 'tvSimpleExplain'", HtmlView.class);
    target.tvSimpleCorrectAns = finder.findRequiredViewAsType(source, R.id.tvSimpleCorrectAns, "field 'tvSimpleCorrectAns'", TextView.class);
    view = finder.findRequiredView(source, R.id.btnSimpleAdd, "field 'btnSimpleAdd' and method 'onClick'");
    // btnSimpleAdd and btnSimpleLearn are cast to TextView, not Button. The same is true of the
    // Multi and Empty Add and Learn views. Their target fields must therefore accept a TextView,
    // and castView fails if the layout's view is not one.
    target.btnSimpleAdd = finder.castView(view, R.id.btnSimpleAdd, "field 'btnSimpleAdd'", TextView.class);
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnSimpleLearn, "field 'btnSimpleLearn' and method 'onClick'");
    target.btnSimpleLearn = finder.castView(view, R.id.btnSimpleLearn, "field 'btnSimpleLearn'", TextView.class);
    view2131296404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llSimpleA, llMulti and llEmpty are LinearLayout containers, one for each answer group. Each
    // is bound right after the views of its group.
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
    view = finder.findRequiredView(source, R.id.btnEmptyAdd, "field 'btnEmptyAdd' and method 'onClick'");
    target.btnEmptyAdd = finder.castView(view, R.id.btnEmptyAdd, "field 'btnEmptyAdd'", TextView.class);
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btnReTest is a Button that uses the shared handler. Lookups do not depend on each other, so
    // their order only decides which fields are already set if a later lookup throws.
    view = finder.findRequiredView(source, R.id.btnReTest, "field 'btnReTest' and method 'onClick'");
    target.btnReTest = finder.castView(view, R.id.btnReTest, "field 'btnReTest'", Button.class);
    view2131296402 = view;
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
    target.llEmpty = finder.findRequiredViewAsType(source, R.id.ll_Empty, "field 'llEmpty'", LinearLayout.class);
    // progressbar is cast to HalfProgressBar, so the field must accept that class. A plain
    // ProgressBar in the layout would fail castView.
    target.progressbar = finder.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", HalfProgressBar.class);
    target.tvResult = finder.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
    target.tvResultTotal = finder.findRequiredViewAsType(source, R.id.tvResultTotal, "field 'tvResultTotal'", TextView.class);
    target.tvResultName = finder.findRequiredViewAsType(source, R.id.tvResultName, "field 'tvResultName'", TextView.class);
    target.tvResultTime = finder.findRequiredViewAsType(source, R.id.tvResultTime, "field 'tvResultTime'", TextView.class);
    target.tvResultNum = finder.findRequiredViewAsType(source, R.id.tvResultNum, "field 'tvResultNum'", TextView.class);
    target.tvResultWin = finder.findRequiredViewAsType(source, R.id.tvResultWin, "field 'tvResultWin'", TextView.class);
    target.tvResultPer = finder.findRequiredViewAsType(source, R.id.tvResultPer, "field 'tvResultPer'", TextView.class);
    // ivResult is bound as a RecyclerView despite its prefix, so code that uses it must treat it
    // as a RecyclerView, not an ImageView.
    target.ivResult = finder.findRequiredViewAsType(source, R.id.ivResult, "field 'ivResult'", RecyclerView.class);
    target.examResult = finder.findRequiredViewAsType(source, R.id.exam_result, "field 'examResult'", RelativeLayout.class);
    // iv_back and the three Problem image views below each get the shared onClick, each with its
    // own kept view field.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_title is matched to the field tvTitle. The field name and the id spelling differ; this
    // class is what connects the two.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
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
    // ivStar1 to ivStar3 are plain ImageViews with no listener, so only their target fields are
    // set.
    target.ivStar1 = finder.findRequiredViewAsType(source, R.id.ivStar1, "field 'ivStar1'", ImageView.class);
    target.ivStar2 = finder.findRequiredViewAsType(source, R.id.ivStar2, "field 'ivStar2'", ImageView.class);
    target.ivStar3 = finder.findRequiredViewAsType(source, R.id.ivStar3, "field 'ivStar3'", ImageView.class);
    target.tvExitName = finder.findRequiredViewAsType(source, R.id.tvExitName, "field 'tvExitName'", TextView.class);
    // The ISZG and Xq containers for each of the three groups are bound as LinearLayouts. Use the
    // field and id names as written here, because the layout and the activity must use the same
    // spellings.
    target.llSIMPLEISZG = finder.findRequiredViewAsType(source, R.id.llSIMPLE_ISZG, "field 'llSIMPLEISZG'", LinearLayout.class);
    target.lltop = finder.findRequiredViewAsType(source, R.id.lltop, "field 'lltop'", LinearLayout.class);
    target.llMutiISZG = finder.findRequiredViewAsType(source, R.id.llMuti_ISZG, "field 'llMutiISZG'", LinearLayout.class);
    target.llEMPTYISZG = finder.findRequiredViewAsType(source, R.id.llEMPTY_ISZG, "field 'llEMPTYISZG'", LinearLayout.class);
    target.llsimpleXq = finder.findRequiredViewAsType(source, R.id.llsimple_xq, "field 'llsimpleXq'", LinearLayout.class);
    target.llmutiXq = finder.findRequiredViewAsType(source, R.id.llmuti_xq, "field 'llmutiXq'", LinearLayout.class);
    target.llemptyXq = finder.findRequiredViewAsType(source, R.id.llempty_xq, "field 'llemptyXq'", LinearLayout.class);
    // Each group's submit button also goes to the shared onClick. btnSingleSumbit, btnMultiSumbit
    // and btnEmptySubmit are separate fields, and onClick receives the button itself.
    view = finder.findRequiredView(source, R.id.btnSingleSumbit, "field 'btnSingleSumbit' and method 'onClick'");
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
    // btnfinish is the last of the 24 clickable views. Its kept field, view2131296414, is also the
    // last one that unbind() clears.
    view = finder.findRequiredView(source, R.id.btnfinish, "field 'btnfinish' and method 'onClick'");
    target.btnfinish = finder.castView(view, R.id.btnfinish, "field 'btnfinish'", Button.class);
    view2131296414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must be called at most once. After it returns, the target's view fields are null, and neither
   * the target nor this class still holds any of the views bound in the constructor.
   */
  @Override
  public void unbind() {
    // Copies the field into a local, so the null check and all the clearing below use one
    // reference even though this.target is set to null at the end.
    T target = this.target;
    // A second call throws here, before the listener fields are used. Those fields are already
    // null after the first call, so without this check a second call would fail with a
    // NullPointerException on the first setOnClickListener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The target's view fields are cleared first, so any activity code that reads one of them
    // after unbind() gets null. This does not affect the private view fields, which is why the
    // listener removal below still works.
    target.ivClose = null;
    target.tvTimeCountDown = null;
    target.tvNow = null;
    target.tvTotal = null;
    target.ivCard = null;
    target.btnContinue = null;
    target.btnExit = null;
    target.tvSingleContent = null;
    target.lvSingle = null;
    target.btnSingleNextTest = null;
    target.tvMultiContent = null;
    target.lvMulti = null;
    target.btnMultiNextTest = null;
    target.tvEmptyContent = null;
    target.tvEmptyEx = null;
    target.btnEmptyNextTest = null;
    target.examExit = null;
    target.examType1 = null;
    target.examType2 = null;
    target.examType3 = null;
    target.rvCard = null;
    target.examCard = null;
    target.ll_edit = null;
    target.examLoading = null;
    target.examMark = null;
    target.tvExamResult = null;
    target.btnResult = null;
    target.tvSimpleRate = null;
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
    target.btnEmptyAdd = null;
    target.btnReTest = null;
    target.btnEmptyLearn = null;
    target.llEmpty = null;
    target.progressbar = null;
    target.tvResult = null;
    target.tvResultTotal = null;
    target.tvResultName = null;
    target.tvResultTime = null;
    target.tvResultNum = null;
    target.tvResultWin = null;
    target.tvResultPer = null;
    target.ivResult = null;
    target.examResult = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivSimpleProblem = null;
    target.ivMultiProblem = null;
    target.ivEmptyProblem = null;
    target.ivStar1 = null;
    target.ivStar2 = null;
    target.ivStar3 = null;
    target.tvExitName = null;
    target.llSIMPLEISZG = null;
    target.lltop = null;
    target.llMutiISZG = null;
    target.llEMPTYISZG = null;
    target.llsimpleXq = null;
    target.llmutiXq = null;
    target.llemptyXq = null;
    target.btnSingleSumbit = null;
    target.btnMultiSumbit = null;
    target.btnEmptySubmit = null;
    target.btnfinish = null;

    // Removes the listener from each of the 24 clickable views, so no view still holds a listener
    // that captures target, and then drops the reference this class kept. The pairs follow the
    // same order as the constructor.
    view2131296601.setOnClickListener(null);
    view2131296601 = null;
    view2131296600.setOnClickListener(null);
    view2131296600 = null;
    view2131296389.setOnClickListener(null);
    view2131296389 = null;
    view2131296395.setOnClickListener(null);
    view2131296395 = null;
    view2131296405.setOnClickListener(null);
    view2131296405 = null;
    view2131296399.setOnClickListener(null);
    view2131296399 = null;
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
    view2131296504.setOnClickListener(null);
    view2131296504 = null;
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
    view2131296398.setOnClickListener(null);
    view2131296398 = null;
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131296402.setOnClickListener(null);
    view2131296402 = null;
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
    view2131296624.setOnClickListener(null);
    view2131296624 = null;
    view2131296618.setOnClickListener(null);
    view2131296618 = null;
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
    view2131296605.setOnClickListener(null);
    view2131296605 = null;
    view2131296406.setOnClickListener(null);
    view2131296406 = null;
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131296414.setOnClickListener(null);
    view2131296414 = null;

    // Clearing target last means any later unbind() call fails at the null check instead of
    // running again.
    this.target = null;
  }
}
