package com.ads.api.beans.mm;

import com.ads.api.beans.common.AuditHistory;

/**
 * Stand-in for the host program's subject bean. A parent subject id of -1 makes a top-level
 * subject of the project.
 */
public class Subject {

	private int subjectId;
	private String subjectName;
	private String subjectDescription;
	private AuditHistory auditHistory;
	private int projectId;
	private String considerUserDefinedFlag;
	private int parentSubjectId;

	public int getSubjectId() {
		return subjectId;
	}

	public void setSubjectId(int subjectId) {
		this.subjectId = subjectId;
	}

	public String getSubjectName() {
		return subjectName;
	}

	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}

	public void setSubjectDescription(String subjectDescription) {
		this.subjectDescription = subjectDescription;
	}

	public void setAuditHistory(AuditHistory auditHistory) {
		this.auditHistory = auditHistory;
	}

	public int getProjectId() {
		return projectId;
	}

	public void setProjectId(int projectId) {
		this.projectId = projectId;
	}

	public void setConsiderUserDefinedFlag(String considerUserDefinedFlag) {
		this.considerUserDefinedFlag = considerUserDefinedFlag;
	}

	public int getParentSubjectId() {
		return parentSubjectId;
	}

	public void setParentSubjectId(int parentSubjectId) {
		this.parentSubjectId = parentSubjectId;
	}
}
