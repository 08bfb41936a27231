package com.ads.api.beans.common;

/**
 * Stand-in for the host program's audit bean: only the creator that the plug-in sets.
 */
public class AuditHistory {

	private String createdBy;

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}
}
