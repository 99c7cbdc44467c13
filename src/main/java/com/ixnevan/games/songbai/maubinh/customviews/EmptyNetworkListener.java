/*
 * Listener added to NetworkManager by MauBinhUserCard.registerListener on the first card touch
 * after attach, and removed in onDetachedFromWindow; its response, event and message callbacks
 * ignore their arguments.
 */
package com.ixnevan.games.songbai.maubinh.customviews;

import com.ixnevan.network.NetworkListener;
import com.ixnevan.network.model.NetworkResponse;

final class EmptyNetworkListener implements NetworkListener {

    final MauBinhUserCard userCard;

    EmptyNetworkListener(MauBinhUserCard userCard) {
        this.userCard = userCard;
    }

    @Override
    public final void onResponse(NetworkResponse response) {
    }

    @Override
    public final void onEvent(String eventType, int playerId) {
    }

    @Override
    public final void onMessage(String message, int isCurrentUser) {
    }
}
