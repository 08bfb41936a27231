package com.ads.api.beans.common;

/**
 * Stand-in for the host program's node types of its mapping repository.
 */
public class Node {

	public enum NodeType {
		MM_PROJECT, MM_SUBJECT, MM_MAPPING
	}
}
