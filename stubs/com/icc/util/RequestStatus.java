package com.icc.util;

/**
 * Stand-in for the host program's request outcome: whether it succeeded, and a message that says
 * what happened or why it was refused.
 */
public class RequestStatus {

	private final boolean requestSuccess;
	private final String statusMessage;

	public RequestStatus(boolean requestSuccess, String statusMessage) {
		this.requestSuccess = requestSuccess;
		this.statusMessage = statusMessage;
	}

	public boolean isRequestSuccess() {
		return requestSuccess;
	}

	public String getStatusMessage() {
		return statusMessage;
	}
}
