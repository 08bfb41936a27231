package com.ads.api.beans.mm;

import java.util.ArrayList;

import com.ads.api.beans.common.AuditHistory;

/**
 * Stand-in for the host program's mapping bean: one version of a mapping with its specification
 * rows.
 */
public class Mapping {

	private int mappingId;
	private String mappingName;
	private int subjectId;
	private int projectId;
	private float mappingVersion;
	private AuditHistory auditHistory;
	private boolean updateSourceMetadata;
	private boolean updateTargetMetadata;
	private ArrayList<MappingSpecificationRow> mappingSpecifications = new ArrayList<MappingSpecificationRow>();

	public int getMappingId() {
		return mappingId;
	}

	public void setMappingId(int mappingId) {
		this.mappingId = mappingId;
	}

	public String getMappingName() {
		return mappingName;
	}

	public void setMappingName(String mappingName) {
		this.mappingName = mappingName;
	}

	public int getSubjectId() {
		return subjectId;
	}

	public void setSubjectId(int subjectId) {
		this.subjectId = subjectId;
	}

	public int getProjectId() {
		return projectId;
	}

	public void setProjectId(int projectId) {
		this.projectId = projectId;
	}

	public float getMappingVersion() {
		return mappingVersion;
	}

	public void setMappingVersion(float mappingVersion) {
		this.mappingVersion = mappingVersion;
	}

	public void setAuditHistory(AuditHistory auditHistory) {
		this.auditHistory = auditHistory;
	}

	public void setUpdateSourceMetadata(boolean updateSourceMetadata) {
		this.updateSourceMetadata = updateSourceMetadata;
	}

	public void setUpdateTargetMetadata(boolean updateTargetMetadata) {
		this.updateTargetMetadata = updateTargetMetadata;
	}

	public ArrayList<MappingSpecificationRow> getMappingSpecifications() {
		return mappingSpecifications;
	}

	public void setMappingSpecifications(ArrayList<MappingSpecificationRow> mappingSpecifications) {
		this.mappingSpecifications = mappingSpecifications;
	}
}
