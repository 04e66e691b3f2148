package parser;

import com.smartadserver.android.library.components.remotelogger.AdEventLogger;
import com.smartadserver.android.library.exception.SASAdTimeoutException;
import com.smartadserver.android.library.exception.SASInvalidFormatTypeException;
import com.smartadserver.android.library.exception.SASVASTParsingException;
import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.model.SASFormatType;

import org.json.JSONException;

/**
 * Stand-in for the Smart AdServer SDK (not served by any registry): the parser of an ad call's response. The ad
 * service is not rebuilt: no response is read as an ad, so every parse gives no ad element (null).
 */
public final class AdResponseParser {
    private AdResponseParser() {
    }

    public static SASAdElement parse(String adResponse, long remainingTime, AdEventLogger logger, SASFormatType formatType)
            throws JSONException, SASAdTimeoutException, SASInvalidFormatTypeException, SASVASTParsingException {
        return null;
    }
}
