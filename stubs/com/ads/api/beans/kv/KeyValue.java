package com.ads.api.beans.kv;

/**
 * Stand-in for the host program's key-value bean, with exactly the properties that the job writes.
 */
public class KeyValue {

	private String key;
	private String value;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
