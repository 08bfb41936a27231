package com.ads.api.beans.mm;

/**
 * Stand-in for the host program's specification row bean, with exactly the properties that the
 * job writes.
 */
public class MappingSpecificationRow {

	private String sourceTableName;
	private String sourceColumnName;
	private String targetTableName;
	private String targetColumnName;
	private String targetColumnDatatype;
	private String businessRule;

	public String getSourceTableName() {
		return sourceTableName;
	}

	public void setSourceTableName(String sourceTableName) {
		this.sourceTableName = sourceTableName;
	}

	public String getSourceColumnName() {
		return sourceColumnName;
	}

	public void setSourceColumnName(String sourceColumnName) {
		this.sourceColumnName = sourceColumnName;
	}

	public String getTargetTableName() {
		return targetTableName;
	}

	public void setTargetTableName(String targetTableName) {
		this.targetTableName = targetTableName;
	}

	public String getTargetColumnName() {
		return targetColumnName;
	}

	public void setTargetColumnName(String targetColumnName) {
		this.targetColumnName = targetColumnName;
	}

	public String getTargetColumnDatatype() {
		return targetColumnDatatype;
	}

	public void setTargetColumnDatatype(String targetColumnDatatype) {
		this.targetColumnDatatype = targetColumnDatatype;
	}

	public String getBusinessRule() {
		return businessRule;
	}

	public void setBusinessRule(String businessRule) {
		this.businessRule = businessRule;
	}
}
