/*
 * Lets the user choose an EYES interval with four radio buttons and set four boolean switches, and
 * saves each choice through PreferencesUtil. rb1, rb2 and rb3 store 1800, 3600 and 7200, and rb4
 * stores -1. onCreate binds the views, then initView restores the saved values into the widgets
 * and attaches listeners. A radio change saves the interval and passes the stored value to
 * startTimer. A switch change saves its flag under a key named after that switch.
 */
package com.jalvobex.nw.activity;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;

import butterknife.ButterKnife;

import com.jalvobex.nw.R;
import com.jalvobex.nw.base.BaseActivity;
import com.jalvobex.nw.utils.PreferencesUtil;

public class SystemSettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    ImageView ivFinish;
    Switch switch1;
    Switch switch2;
    Switch switch3;
    Switch switch4;
    RadioButton rb1;
    RadioButton rb2;
    RadioButton rb3;
    RadioButton rb4;
    RadioGroup rg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_setting);
        ButterKnife.bind(this);
        initView();




    }

    private void initView() {
        // -1 is both the default when nothing is saved and the value rb4 saves, so a first launch
        // and an explicit rb4 choice both select rb4.
        Integer EYES = (Integer) PreferencesUtil.getInstance().getParam("EYES", -1);
        if (EYES!=-1){
            switch (EYES){
                case 3600:
                    rb2.setChecked(true);
                    break;
                case 7200:
                    rb3.setChecked(true);
                    break;
                // Any saved value other than 3600, 7200 or -1 lands here, so 1800 and an unknown
                // value such as 900 both check rb1.
                case 1800:
                default:
                    rb1.setChecked(true);
                    break;
            }
        }else {
            rb4.setChecked(true);
        }
        // A missing key reads as false, so every switch starts unchecked until it has been saved
        // once.
        switch1.setChecked((boolean)PreferencesUtil.getInstance().getParam("switch1",false));
        switch2.setChecked((boolean)PreferencesUtil.getInstance().getParam("switch2",false));
        switch3.setChecked((boolean)PreferencesUtil.getInstance().getParam("switch3",false));
        switch4.setChecked((boolean)PreferencesUtil.getInstance().getParam("switch4",false));
        // Listeners are attached only after the restore above, so the setChecked calls there
        // neither re-save values nor call startTimer.
        setListener();
    }

    private void setListener() {
        rg.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb1:
                    PreferencesUtil.getInstance().saveParam("EYES", 1800);
                    break;
                case R.id.rb2:
                    PreferencesUtil.getInstance().saveParam("EYES", 3600);
                    break;
                case R.id.rb3:
                    PreferencesUtil.getInstance().saveParam("EYES", 7200);
                    break;
                case R.id.rb4:
                    PreferencesUtil.getInstance().saveParam("EYES", -1);
                    break;
            }
            // The value is read back from preferences instead of being taken from the case, so an
            // id outside rb1 to rb4 saves nothing and restarts the previous interval.
            startTimer((Integer) PreferencesUtil.getInstance().getParam("EYES", -1));
        });

        switch1.setOnCheckedChangeListener(this);
        switch2.setOnCheckedChangeListener(this);
        switch3.setOnCheckedChangeListener(this);
        switch4.setOnCheckedChangeListener(this);
    }

    /**
     * Called by the view binding when ivFinish is tapped.
     */
    public void onClick() {
        finish();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The key follows the view id, so each switch saves under the same key initView reads for
        // it.
        switch (buttonView.getId()) {
            case R.id.switch1:
                PreferencesUtil.getInstance().saveParam("switch1", isChecked);
                break;
            case R.id.switch2:
                PreferencesUtil.getInstance().saveParam("switch2", isChecked);
                break;
            case R.id.switch3:
                PreferencesUtil.getInstance().saveParam("switch3", isChecked);
                break;
            case R.id.switch4:
                PreferencesUtil.getInstance().saveParam("switch4", isChecked);
                break;
        }
    }
}
