package com.quarazo.cfx.connectors.inf.rev.v2;

import com.ads.api.beans.common.Node;
import com.ads.api.beans.mm.MappingSpecificationRow;
import com.ads.api.util.KeyValueUtil;
import com.ads.api.util.MappingManagerUtil;
import com.icc.util.RequestStatus;

import java.util.ArrayList;

/**
 * Makes the next version of an existing mapping for the "incremental" load type. The key values
 * are added by the caller, to the id returned here.
 */
public class CreateMappingVersion {

		/**
		 * Returns "status##newMappingId" when the host made the new version, or the host's
		 * message alone, without "##", when it refused.
		 */
		public static String creatingMapVersionForIncremental(int projectId,String mapName,int subjectId,ArrayList<MappingSpecificationRow> mapspecList,MappingManagerUtil mappingManagerUtil,KeyValueUtil keyValueUtil) {
			int mappingId = getMappingId(projectId, mapName, subjectId, mappingManagerUtil);
			RequestStatus requestStatus = mappingManagerUtil.createNewMappingVersion(mappingId, mapspecList);
			if(!requestStatus.isRequestSuccess()) {
				return requestStatus.getStatusMessage();
			}
			return requestStatus.getStatusMessage()+"##"+getMappingId(projectId, mapName, subjectId, mappingManagerUtil);
		}

		// Under the subject, or under the project when there is no subject.
		private static int getMappingId(int projectId,String mapName,int subjectId,MappingManagerUtil mappingManagerUtil) {
			if(subjectId > 0) {
				return mappingManagerUtil.getMappingId(subjectId, mapName,Node.NodeType.MM_SUBJECT);
			}
			return mappingManagerUtil.getMappingId(projectId, mapName,Node.NodeType.MM_PROJECT);
		}
}
