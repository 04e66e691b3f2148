/*
 * Holds the pluggable parts of the access layer in one process-wide enum singleton: endpoint,
 * credential validator, access data provider, protocol, UI controller, purchase callback,
 * information observable, request processor and header provider. Each is a plain field with a
 * getter and setter pair and no validation or synchronization. A getter returns null until its
 * setter has run, and a later set replaces the earlier value. CCIApplication.initHeaderProvider
 * fills the header provider during init.
 */
package com.valtalia.enews.authentication;

import com.valtalia.enews.api.CCIHeaderProvider;

public enum CCIAccessProtocolManager {
    /**
     * The single enum constant gives one shared instance per class loader, created by the JVM on
     * first access.
     */
    INSTANCE;

    private IAuthenticationEndPoint cciAuthenticationEndPoint;
    private ICredentialValidator cciCredentialValidator;
    private IAccessDataProvider iAccessDataProvider;
    private CCIAccessProtocol cciAccessProtocol;
    private CCIAccessUIController cciAccessUIController;
    private CCIAccessRequestHandlerCallback inAppPurchaseCallback;
    private CCIAccessInformationObservable cciAccessInformationObservable;
    private CCIAccessRequestProcessor accessRequestProcessor;
    /**
     * Set by CCIApplication.init through initHeaderProvider; null before that runs.
     */
    private CCIHeaderProvider headerProvider;

    public IAuthenticationEndPoint getCciAuthenticationEndPoint() {
        return cciAuthenticationEndPoint;
    }

    public ICredentialValidator getCciCredentialValidator() {
        return cciCredentialValidator;
    }

    public CCIAccessProtocol getAccessProtocol() {
        return cciAccessProtocol;
    }

    public void setCciAuthenticationEndPoint(IAuthenticationEndPoint cciAuthenticationEndPoint) {
        this.cciAuthenticationEndPoint = cciAuthenticationEndPoint;
    }

    public void setCciCredentialValidator(ICredentialValidator cciCredentialValidator) {
        this.cciCredentialValidator = cciCredentialValidator;
    }

    public void setAccessProtocol(CCIAccessProtocol accessProtocol) {
        this.cciAccessProtocol = accessProtocol;
    }

    public CCIAccessUIController getCCIAccessUIController() {
        return cciAccessUIController;
    }

    public void setCCIAccessUIController(CCIAccessUIController cciAccessUIController) {
        this.cciAccessUIController = cciAccessUIController;
    }

    public CCIAccessRequestProcessor getAccessRequestProcessor() {
        return accessRequestProcessor;
    }

    public void setAccessRequestProcessor(CCIAccessRequestProcessor cciAccessRequestProcessor) {
        this.accessRequestProcessor = cciAccessRequestProcessor;
    }

    public CCIAccessRequestHandlerCallback getInAppPurchaseCallback() {
        return inAppPurchaseCallback;
    }

    public void setInAppPurchaseCallback(CCIAccessRequestHandlerCallback inAppPurchaseCallback) {
        this.inAppPurchaseCallback = inAppPurchaseCallback;
    }

    public CCIAccessInformationObservable getCciAccessInformationObservable() {
        return cciAccessInformationObservable;
    }

    public void setCciAccessInformationObservable(CCIAccessInformationObservable cciAccessInformationObservable) {
        this.cciAccessInformationObservable = cciAccessInformationObservable;
    }

    public void setAccessDataProvider(IAccessDataProvider iAccessDataProvider) {
        this.iAccessDataProvider = iAccessDataProvider;
    }

    public IAccessDataProvider getAccessDataProvider() {
        return iAccessDataProvider;
    }

    public CCIHeaderProvider getHeaderProvider() {
        return headerProvider;
    }

    /**
     * Replaces any earlier provider without checks, so passing null clears it.
     */
    public void setHeaderProvider(CCIHeaderProvider headerProvider) {
        this.headerProvider = headerProvider;
    }
}
