/*
 * On a click, hides the controller's center indicator, but only when the controller holds a center
 * card callback; when there is no callback, the click does nothing.
 */
package com.ixnevan.games.songbai.cangkulan.customviews;

import android.view.View;

final class CenterCardClickListener implements View.OnClickListener {
    final GameCardControllerCangKuLan controller;

    CenterCardClickListener(GameCardControllerCangKuLan controller) {
        this.controller = controller;
    }

    public final void onClick(View view) {
        if(controller.centerCardCallback!=null){
			controller.centerIndicator.setVisibility(View.INVISIBLE);
		}
    }
}
