/*
 * Connects a ClassRankingActivity to its layout. The constructor looks up each required view by
 * id, stores it in the matching activity field and makes the back button call onClick, and unbind
 * reverses all of this. The back button view is kept in its own field so that unbind can remove
 * the listener.
 */
package com.jalvobex.nw.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jalvobex.nw.R;
import com.jalvobex.nw.view.MyCircleImageView;

public class ClassRankingActivity_ViewBinding<T extends ClassRankingActivity> implements Unbinder {
  protected T target;

  private View view2131296624;

  public ClassRankingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup fails at once if the layout lacks the id, and the description text names
    // the field and method in that error.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296624 = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so rapid taps do not call onClick repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rank = finder.findRequiredViewAsType(source, R.id.rank, "field 'rank'", TextView.class);
    target.avatar = finder.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", MyCircleImageView.class);
    target.nicename = finder.findRequiredViewAsType(source, R.id.nicename, "field 'nicename'", TextView.class);
    target.levelName = finder.findRequiredViewAsType(source, R.id.level_name, "field 'levelName'", TextView.class);
    target.zpoint = finder.findRequiredViewAsType(source, R.id.zpoint, "field 'zpoint'", TextView.class);
    target.answerAmount = finder.findRequiredViewAsType(source, R.id.answer_amount, "field 'answerAmount'", TextView.class);
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.rank = null;
    target.avatar = null;
    target.nicename = null;
    target.levelName = null;
    target.zpoint = null;
    target.answerAmount = null;
    target.rv = null;

    // Removing the listener drops the anonymous listener's reference to target along with the
    // view.
    view2131296624.setOnClickListener(null);
    view2131296624 = null;

    this.target = null;
  }
}
