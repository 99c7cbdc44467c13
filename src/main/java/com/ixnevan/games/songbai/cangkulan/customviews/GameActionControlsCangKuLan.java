/*
 * Control bar that binds seven ButtonProgress views from its layout and shows only the buttons
 * that the current game state needs. Each button has a listener that disables it and reports its
 * own numeric action code. setControlState first hides and re-enables every button, then shows the
 * buttons for one state, so each call replaces the previous layout rather than adding to it.
 * bindViews fills the fields that setControlState and bindListeners use, so it has to run before
 * either of them.
 */
package com.ixnevan.games.songbai.cangkulan.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ixnevan.customviews.ButtonProgress;
import com.ixnevan.customviews.base.GameActionControls;
import com.ixnevan.utils.LogUtil;
import com.rajakartu.developing.R;

public class GameActionControlsCangKuLan extends GameActionControls {

    /**
     * Filled by bindViews; playButton and quickPlayButton are public, and the other buttons are
     * reachable only from this package and from subclasses.
     */
    protected ButtonProgress readyButton;
    protected ButtonProgress unreadyButton;
    protected ButtonProgress startButton;
    public ButtonProgress playButton;
    protected ButtonProgress continueButton;
    protected ButtonProgress arrangeButton;
    public ButtonProgress quickPlayButton;

    /**
     * These protected constructors let a subclass supply its own content layout id, while the
     * public ones pass game_controls_cangkulan.
     */
    protected GameActionControlsCangKuLan(int contentLayoutId, Context context, AttributeSet attrs) {
        super(contentLayoutId, context, attrs);
    }

    protected GameActionControlsCangKuLan(int contentLayoutId, Context context, AttributeSet attrs, int style) {
        super(contentLayoutId, context, attrs, style);
    }

    public GameActionControlsCangKuLan(Context context, AttributeSet attrs) {
        this(R.layout.game_controls_cangkulan, context, attrs);
    }

    public GameActionControlsCangKuLan(Context context, AttributeSet attrs, int style) {
        this(R.layout.game_controls_cangkulan, context, attrs, style);
    }

    @Override
    protected final void bindViews() {
        readyButton = (ButtonProgress) findViewById(R.id.sansang);
        unreadyButton = (ButtonProgress) findViewById(R.id.bosansang);
        startButton = (ButtonProgress) findViewById(R.id.batdau);
        playButton = (ButtonProgress) findViewById(R.id.danh);
        continueButton = (ButtonProgress) findViewById(R.id.tieptuc);
        arrangeButton = (ButtonProgress) findViewById(R.id.tuxepbai);
        quickPlayButton = (ButtonProgress) findViewById(R.id.chonnhanh);
    }

    /**
     * Example: calling with 6 hides all seven buttons, enables them, then shows only continue. A
     * state with no case, or state 3, leaves every button hidden, and states 4 and 8 both show
     * play and quick play.
     */
    @Override
    public final void setControlState(int state) {
        // while the continue button is shown, the in-turn state is ignored
        if(continueButton.getVisibility() == View.VISIBLE && state == 4) return;
        // Every call hides all buttons first, so only the buttons chosen by the switch below are
        // visible afterwards.
        readyButton.setVisibility(View.GONE);
        unreadyButton.setVisibility(View.GONE);
        startButton.setVisibility(View.GONE);
        playButton.setVisibility(View.GONE);
        continueButton.setVisibility(View.GONE);
        arrangeButton.setVisibility(View.GONE);
        quickPlayButton.setVisibility(View.GONE);

        // All buttons are enabled again here, which undoes the setEnabled(false) each click
        // listener applies before it reports its action.
        quickPlayButton.setEnabled(true);
        readyButton.setEnabled(true);
        unreadyButton.setEnabled(true);
        startButton.setEnabled(true);
        playButton.setEnabled(true);
        continueButton.setEnabled(true);
        arrangeButton.setEnabled(true);

        switch (state){
            case 0:
                LogUtil.log("View", "setControlState:   CONTROLSTATE_READIED");
                unreadyButton.setVisibility(View.VISIBLE);
                break;

            case 1:
                LogUtil.log("View", "setControlState:   CONTROLSTATE_UNREADIED");
                readyButton.setVisibility(View.VISIBLE);
                break;

            case 2:
                LogUtil.log("View", "setControlState:   CONTROLSTATE_MASTER");
                startButton.setVisibility(View.VISIBLE);
                break;

            case 4:
                LogUtil.log("View", "setControlState:   CONTROLSTATE_IN_TURN");
                playButton.setVisibility(View.VISIBLE);
                quickPlayButton.setVisibility(View.VISIBLE);
                break;

            case 6:
                LogUtil.log("View", "setControlState:   CONTROLSTATE_END_ROUND");
                continueButton.setVisibility(View.VISIBLE);
                break;
            // The reset above has already hidden every button, so only the log line runs.
            case 3:
                LogUtil.log("View", "setControlState:   CONTROLSTATE_OUT_TURN");
                break;
            case 8:
                LogUtil.log("View", "setControlState:   CONTROLSTATE_DABOC_CHUADANH");
                playButton.setVisibility(View.VISIBLE);
                quickPlayButton.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Each listener disables its button, then sends an action code: ready 0, unready 1, start 2,
     * play 3, continue 4, arrange 5, quick play 7. These codes are numbered separately from the
     * states in setControlState.
     */
    @Override
    protected final void bindListeners() {
        readyButton.setOnClickListener(new ReadyButtonClickListener(this));
        unreadyButton.setOnClickListener(new UnreadyButtonClickListener(this));
        startButton.setOnClickListener(new StartButtonClickListener(this));
        playButton.setOnClickListener(new PlayButtonClickListener(this));
        continueButton.setOnClickListener(new ContinueButtonClickListener(this));
        arrangeButton.setOnClickListener(new ArrangeButtonClickListener(this));
        quickPlayButton.setOnClickListener(new QuickPlayButtonClickListener(this));
    }

}
