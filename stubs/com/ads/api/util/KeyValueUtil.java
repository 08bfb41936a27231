package com.ads.api.util;

import java.util.ArrayList;
import java.util.List;

import com.ads.api.beans.common.Node;
import com.ads.api.beans.kv.KeyValue;
import com.icc.util.RequestStatus;

/**
 * Stand-in for the host program's key-value API: attaches key values to a mapping version of the
 * in-memory repository.
 */
public class KeyValueUtil {

	private final MappingManagerUtil repository;

	public KeyValueUtil(MappingManagerUtil repository) {
		this.repository = repository;
	}

	public RequestStatus addKeyValues(List<KeyValue> keyValues, Node.NodeType nodeType, int nodeId) {
		if (!repository.holdsMapping(nodeId)) {
			return new RequestStatus(false, "Mapping id " + nodeId + " does not exist");
		}
		repository.keyValues.computeIfAbsent(nodeId, id -> new ArrayList<KeyValue>()).addAll(keyValues);
		return new RequestStatus(true, keyValues.size() + " key value(s) added to mapping id " + nodeId);
	}
}
