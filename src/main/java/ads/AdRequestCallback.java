/*
 * Turns the HTTP response of an ad call into an ad element and reports the outcome to a load
 * listener, logging each outcome through the event logger. The constructor sets the listener,
 * logger, deadline and format type that both OkHttp callbacks use. A transport failure is logged
 * as a timeout or an error and passed on through notifyFailure, unless the call was cancelled. A
 * non-empty body is parsed with the time left before the deadline, and the response is classified
 * as direct, mediation or RTB. Each parsing exception gets its own log entries before the listener
 * hears of the failure.
 */
package ads;

import android.content.Context;

import com.smartadserver.android.library.components.remotelogger.SASRemoteLogger;
import com.smartadserver.android.library.exception.SASAdTimeoutException;
import com.smartadserver.android.library.exception.SASInvalidFormatTypeException;
import com.smartadserver.android.library.exception.SASInvalidJSONException;
import com.smartadserver.android.library.exception.SASNoAdToDeliverException;
import com.smartadserver.android.library.exception.SASVASTParsingException;
import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.model.SASFormatType;

import java.io.IOException;
import java.net.SocketTimeoutException;

import com.smartadserver.android.library.coresdkdisplay.util.logging.SCSLog;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;

import parser.AdResponseParser;

/**
* {@link Callback} that parses the response of an ad call and notifies the listener of the result.
*/
public abstract class AdRequestCallback implements Callback
{
	public static final String TAG = "b";

	public com.smartadserver.android.library.ui.AdViewBase.AdLoadListener listener;
	public com.smartadserver.android.library.components.remotelogger.AdEventLogger logger;

	public Context context;
	/**
	 * Absolute time in epoch milliseconds, because onResponse subtracts System.currentTimeMillis()
	 * from it to get the parser's time budget.
	 */
	public long deadline;
	public SASFormatType formatType;

	public AdRequestCallback(Context context, com.smartadserver.android.library.ui.AdViewBase.AdLoadListener listener, long deadline,
			com.smartadserver.android.library.components.remotelogger.AdEventLogger logger, SASFormatType formatType)
	{
		this.context = context;
		this.listener = listener;
		this.deadline = deadline;
		this.logger = logger;
		this.formatType = formatType;
	}

	public final void notifyFailure(Exception e)
	{
		// Notify listener that ad call failed
		SCSLog.getSharedInstance().logDebug("Ad call failed with exception: " + e.toString());
		listener.adLoadingFailed(e);
	}

	@Override
	public void onFailure(Call call, IOException ex)
	{
		// Cancelled calls are dropped silently, so neither the logger nor the listener hears of
		// them.
		if (!call.isCanceled())
		{
			if (ex instanceof SocketTimeoutException)
			{
				logger.logAdCallTimeout(ex, null, null);
			}
			else
			{
				logger.logAdCallError(ex, null, null);
			}
			/*
			pass exception to the listener
			 */
			notifyFailure(ex);
		}
	}

	@Override
	public void onResponse(Call call, Response response) throws IOException
	{
		SASAdElement adElement = null;
		String adResponseString = null;
		try
		{
			if (!call.isCanceled())
			{
				/*
				Compute the time remaining until the deadline
				 */
				long remainingTime = deadline - System.currentTimeMillis();

				/*
				Get the string response and parse it to an SASAdElement
				 */
				ResponseBody responseBody = response.body();
				// A missing body becomes an empty string, so adElement stays null and the no-ad
				// branch runs. From here on the string is non-null, which the catch blocks rely on
				// when they measure it.
				adResponseString = responseBody != null ? responseBody.string() : "";
				if (adResponseString.length() > 0)
				{
					SCSLog.getSharedInstance().logDebug(TAG, "onSuccess:\n" + adResponseString);
					SCSLog.getSharedInstance().logDebug(TAG, "remainingTime:" + remainingTime);
					adElement = AdResponseParser.parse(adResponseString, remainingTime, logger, formatType);

					// if no insertion Id in response, use X-Header insertion Id
					if (adElement.getInsertionId() < 0)
					{
						// A missing header gives null, and Integer.parseInt(null) throws
						// NumberFormatException, so the negative insertion id is kept.
						String insertionIdHeader = response.headers().get("X-SMRT-I");
						try
						{
							adElement.setInsertionId(Integer.parseInt(insertionIdHeader));
						}
						catch (NumberFormatException e)
						{
							// do nothing
						}
					}
				}

				if (adElement != null)
				{
					// Notify listener that ad call succeeded
					SCSLog.getSharedInstance().logDebug("Ad call succeeded with response: " + adResponseString);
					// RTB is checked after mediation, so it wins: an element with candidate
					// mediation ads and an "rtb" extra parameter is logged as RTB.
					int channelType = SASRemoteLogger.ChannelType.DIRECT.getValue();
					if (adElement.getCandidateMediationAds() != null && adElement.getCandidateMediationAds().length > 0)
					{
						channelType = SASRemoteLogger.ChannelType.MEDIATION.getValue();
					}

					// rtb?
					if (adElement.getExtraParameterMap() != null && adElement.getExtraParameterMap().get("rtb") != null)
					{
						channelType = SASRemoteLogger.ChannelType.RTB.getValue();
					}

					// The logged size is in bytes of the platform default charset, not in
					// characters.
					logger.logAdCallResponse(adElement, adResponseString.getBytes().length, SASRemoteLogger.ChannelType.fromValue(channelType));
					listener.adLoadingCompleted(adElement);
				}
				else
				{
					// An empty body also ends here, because no parse was attempted.
					SCSLog.getSharedInstance().logWarning("There is no ad to deliver on this placement. Please check tha ad request parameters (in the loadAd method) and the ad programming on the manage interface.");
					logger.logAdCallResponse(null, adResponseString.getBytes().length, SASRemoteLogger.ChannelType.NOAD);
					listener.adLoadingFailed(new SASNoAdToDeliverException("No ad to deliver or invalid ad request parameters"));
				}
			}
		}
		catch (SASAdTimeoutException e)
		{
			logger.logAdCallTimeout(e, null, null);
			notifyFailure(e);
		}
		catch (JSONException e)
		{
			SASInvalidJSONException ex = new SASInvalidJSONException("An error occurred when parsing JSON ad content. " + e.getMessage());
			// These exceptions come from parsing, which only starts after adResponseString was
			// assigned, so it is not null here.
			logger.logAdCallResponse(null, adResponseString.getBytes().length, SASRemoteLogger.ChannelType.UNKNOWN);
			logger.logAdResponseJsonParsingError(ex, null, null, null, adResponseString);
			notifyFailure(ex);
		}
		catch (SASInvalidFormatTypeException e)
		{
			logger.logAdCallResponse(null, adResponseString.getBytes().length, SASRemoteLogger.ChannelType.UNKNOWN);
			logger.logAdResponseInvalidFormatError(e, formatType, null, SASRemoteLogger.ChannelType.UNKNOWN, adResponseString);
			notifyFailure(e);
		}
		catch (SASVASTParsingException e)
		{
			logger.logAdCallResponse(null, adResponseString.getBytes().length, SASRemoteLogger.ChannelType.UNKNOWN);
			notifyFailure(e);
		}
		finally
		{
			// Runs on every path, including cancelled calls and exceptions that propagate. It
			// releases the response, and a failing close is swallowed so it cannot replace the
			// outcome already reported.
			try
			{
				response.close();
			}
			catch (Exception e)
			{
				//no op
			}
		}
	}

}
