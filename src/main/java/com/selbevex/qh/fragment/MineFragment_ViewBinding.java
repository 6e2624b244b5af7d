/*
 * Connects MineFragment to its inflated layout. The constructor looks each id up in the source
 * view, casts it and stores it in the fragment's fields, then attaches click listeners that
 * forward to the fragment's handlers. The views that got listeners are kept in fields here so that
 * unbind can detach them later. unbind works once per binding, and after it the fragment's view
 * fields are null.
 */
package com.selbevex.qh.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selbevex.qh.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being filled in; unbind sets it to null, which marks the binding as cleared.
   */
  private MineFragment target;

  /**
   * Views holding a click listener, kept only so unbind can remove it.
   */
  private View conCleanAccountView;

  private View conMineView;

  private View conExitView;

  private View imageSettingsView;

  private View wrongConView;

  private View adviseConView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the id to exist and have the given type; the quoted description names
    // the field or method in the error raised when it does not.
    target.imageIcon = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'imageIcon'", CircleImageView.class);
    target.textPhone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'textPhone'", TextView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'nickName'", TextView.class);
    target.imageTop = Utils.findRequiredViewAsType(source, R.id.image_top, "field 'imageTop'", ImageView.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    target.imgCleanAccount = Utils.findRequiredViewAsType(source, R.id.img_clean_account, "field 'imgCleanAccount'", ImageView.class);
    target.textCleanAccount = Utils.findRequiredViewAsType(source, R.id.text_clean_account, "field 'textCleanAccount'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // Rows bound both as a field and as a click target are fetched once as a View and then cast,
    // so the same instance fills the field and gets the listener.
    view = Utils.findRequiredView(source, R.id.con_clean_account, "field 'conCleanAccount' and method 'onClick'");
    target.conCleanAccount = Utils.castView(view, R.id.con_clean_account, "field 'conCleanAccount'", ConstraintLayout.class);
    conCleanAccountView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding the clicked view to
    // onClick, which MineFragment switches on by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgMine = Utils.findRequiredViewAsType(source, R.id.img_mine, "field 'imgMine'", ImageView.class);
    target.textMine = Utils.findRequiredViewAsType(source, R.id.text_mine, "field 'textMine'", TextView.class);
    target.rowIv = Utils.findRequiredViewAsType(source, R.id.row_iv, "field 'rowIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.con_mine, "field 'conMine' and method 'onClick'");
    target.conMine = Utils.castView(view, R.id.con_mine, "field 'conMine'", ConstraintLayout.class);
    conMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgExit = Utils.findRequiredViewAsType(source, R.id.img_exit, "field 'imgExit'", ImageView.class);
    target.texExit = Utils.findRequiredViewAsType(source, R.id.tex_exit, "field 'texExit'", TextView.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    view = Utils.findRequiredView(source, R.id.con_exit, "field 'conExit' and method 'onClick'");
    target.conExit = Utils.castView(view, R.id.con_exit, "field 'conExit'", ConstraintLayout.class);
    conExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // image_settings, wrong_con and advise_con are click targets only, with no fragment field; the
    // latter two call the no-argument handlers onViewClicked and onClicked.
    view = Utils.findRequiredView(source, R.id.image_settings, "method 'onClick'");
    imageSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wrong_con, "method 'onViewClicked'");
    wrongConView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.advise_con, "method 'onClicked'");
    adviseConView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageIcon = null;
    target.textPhone = null;
    target.nickName = null;
    target.imageTop = null;
    target.tvAgreement = null;
    target.imgCleanAccount = null;
    target.textCleanAccount = null;
    target.view = null;
    target.conCleanAccount = null;
    target.imgMine = null;
    target.textMine = null;
    target.rowIv = null;
    target.conMine = null;
    target.imgExit = null;
    target.texExit = null;
    target.view1 = null;
    target.conExit = null;

    // Removing the listeners drops their references to the fragment, so the old views cannot call
    // into it after unbinding.
    conCleanAccountView.setOnClickListener(null);
    conCleanAccountView = null;
    conMineView.setOnClickListener(null);
    conMineView = null;
    conExitView.setOnClickListener(null);
    conExitView = null;
    imageSettingsView.setOnClickListener(null);
    imageSettingsView = null;
    wrongConView.setOnClickListener(null);
    wrongConView = null;
    adviseConView.setOnClickListener(null);
    adviseConView = null;
  }
}
