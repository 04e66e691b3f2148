/*
 * Assembles the JSON body of a request for one session type. The constructor snapshots
 * configuration, debug mode, session identifiers, privacy setting, device information and stats.
 * Each add method then puts one section into the shared payload object and returns the builder for
 * chaining. build adds the protocol version and returns that same object. Calling an add method
 * twice replaces the earlier section under the same key.
 */
package de.daltalix.lib;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RequestPayloadBuilder {

	public final Context context;
	public final IOLConfig config;
	public final boolean debugMode;
	public final String offerIdentifier;
	public final String sessionIdentifier;
	public final String sessionKey;
	public final IOLStats statsCounter;
	public final String privacySetting;
	public final DeviceInfo deviceInfo;

	public final JSONObject payload;
	public final IOLSessionType sessionType;

	public RequestPayloadBuilder(Context context, IOLSessionType sessionType) {
		this.context = context.getApplicationContext();
		this.config = IOLConfig.getConfig(this.context, sessionType);
		this.debugMode = SessionManager.isDebugEnabled();
		// SessionManager.getManager(sessionType) is dereferenced without a check, so the manager
		// for this type must exist before a builder is created.
		this.offerIdentifier = SessionManager.getManager(sessionType).getOfferIdentifier();
		this.sessionIdentifier = SessionManager.getManager(sessionType).getHybridIdentifier();
		this.sessionKey = SessionManager.getManager(sessionType).getCustomerData();
		final IOLSessionPrivacySetting pset = SessionManager.getManager(sessionType).getPrivacySetting();
		this.deviceInfo = new DeviceInfo(this.context, pset, config.getClientConfig());
		this.statsCounter = IOLStats.loadStats(this.context, sessionType);
		// A missing privacy setting becomes an empty string, so the library section still carries
		// a privacySetting entry.
		this.privacySetting = (pset != null) ? pset.privacyType : "";
		this.sessionType = sessionType;

		payload = new JSONObject();
	}

	public RequestPayloadBuilder addApplication() throws JSONException {
		JSONObject app = new JSONObject();
		app.put("bundleIdentifier", deviceInfo.packageName);
		app.put("bundleVersion", deviceInfo.versionCode);
		payload.put("application", app);
		return this;
	}

	public RequestPayloadBuilder addLibrary() throws JSONException {
		payload.put("library", buildLibrary());
		return this;
	}

	public RequestPayloadBuilder addStats() throws JSONException {
		JSONObject stats = new JSONObject();
		stats.put("overallDroppedEvents", statsCounter.getOverallDroppedEvents());
		if(debugMode) {
			// Only in debug mode, the config expiry is added as epoch seconds; for example, an
			// expiry at 1500000 ms is written as 1500.
			stats.put("IOLConfigTTL",  ConfigLoader.ConfigExpiry.readExpiryDate(context, sessionType).getTime()/1000);
		}
		payload.put("stats", stats);
		return this;
	}

	public RequestPayloadBuilder addEvents(JSONArray events) throws JSONException {
		payload.put("events", events);
		return this;
	}

	public RequestPayloadBuilder addClient() throws JSONException {
		payload.put("client", buildClient());
		return this;
	}

	public JSONObject build() throws JSONException {
		payload.put("protocolVersion", 1);
		// Returns the builder's own object rather than a copy, so later add calls still change a
		// payload that was already returned.
		return payload;
	}

	public final JSONObject buildClient() throws JSONException {
		JSONObject client = new JSONObject();

		client.put("osIdentifier", "android");
		client.put("", new JSONObject(deviceInfo.identifiers));

		JSONObject screen = new JSONObject();
		screen.put("resolution", deviceInfo.screenSize);
		screen.put("dpi", deviceInfo.densityDpi);
		screen.put("size", deviceInfo.screenLayout);
		client.put("screen", screen);

		client.put("language", deviceInfo.language);
		client.put("country", deviceInfo.country);

		client.put("osVersion", deviceInfo.osVersion);
		client.put("platform", deviceInfo.deviceModel);
		client.put("carrier", deviceInfo.operatorName);

		final NetworkStatus.NetworkType type = NetworkStatus.getNetworkType(context);
		// The network entry is left out when there is no connection or the type is unknown.
		// Otherwise it carries the NetworkType value, for example 2 for WIFI.
		if (type != NetworkStatus.NetworkType.NONE && type != NetworkStatus.NetworkType.UNKNOWN) {
			client.put("network", type.getValue());
		}

		return client;
	}

	public final JSONObject buildLibrary() throws JSONException {
		JSONObject library = new JSONObject();
		library.put("libVersion", "2.4.0");
		library.put("configVersion", config.getConfigVersion());
		library.put("privacySetting", privacySetting);
		library.put("offerIdentifier", offerIdentifier);

		if (debugMode) {
			library.put("debug", true);
		}
		return library;
	}
}
