/*
 * Passes requests on to an in-process GameServer as JSON strings. It parses each server answer and
 * posts its delivery to the main looper, where every registered listener receives it. The listener
 * list is shared static state and is touched only under the class lock.
 */
package com.ixnevan.network.client;

import android.os.Handler;
import android.os.Looper;

import com.ixnevan.network.NetworkListener;
import com.ixnevan.network.model.NetworkResponse;
import com.ixnevan.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import gameserver.GameServer;

/**
 * Sends requests to the game server and hands its answers, events and messages to every listener
 * on the main thread.
 */
public final class NetworkManager {

	private static final ArrayList<NetworkListener> listeners = new ArrayList<NetworkListener>();
	private static final Handler handler = new Handler(Looper.getMainLooper());
	private static final GameServer server = new GameServer();

	public static synchronized void addListener(NetworkListener listener) {
		listeners.add(listener);
	}

	public static synchronized void removeListener(NetworkListener listener) {
		listeners.remove(listener);
	}

	public static void send(JSONObject request) {
		server.receive(request.toString());
	}

	/**
	 * Takes one answer of the server: {"type":"state","name","settled","state"},
	 * {"type":"event","event","player"} or {"type":"message","text","own"}.
	 */
	public static void receive(String answer) {
		try {
			final JSONObject json = new JSONObject(answer);
			final String type = json.getString("type");
			// Only a state answer builds a NetworkResponse. Any type other than state or event
			// falls through to onMessage.
			final NetworkResponse response = type.equals("state")
					? new NetworkResponse(json.getString("name"), json.getJSONArray("state"), json.getBoolean("settled"))
					: null;
			handler.post(new Runnable() {
				@Override
				public void run() {
					// The loop runs over a copy taken under the lock, so a listener may add or
					// remove listeners while it is being called.
					for (NetworkListener listener : snapshot()) {
						if (response != null) {
							listener.onResponse(response);
						} else if (type.equals("event")) {
							// The opt reads give an empty string or 0 for missing fields, whereas
							// the get reads of a state answer throw.
							listener.onEvent(json.optString("event"), json.optInt("player"));
						} else {
							listener.onMessage(json.optString("text"), json.optInt("own"));
						}
					}
				}
			});
		} catch (JSONException e) {
			// A malformed answer, or one missing its type or a state field, is logged and reaches
			// no listener.
			LogUtil.logError("NetworkManager", "Error:" + e.getMessage(), e);
		}
	}

	private static synchronized ArrayList<NetworkListener> snapshot() {
		return new ArrayList<NetworkListener>(listeners);
	}
}
